/*
 * Holds the views of a dialog layout inflated through Android data binding, and offers static
 * factories that inflate that layout. The inflate call passes a default component to
 * inflateWithComponent. That method has ViewDataBinding.inflateInternal inflate the layout id
 * ChatConstants.dialogActions and casts the result to this type. The constructor receives every
 * view but keeps only some: the View and ImageView parameters are accepted and not stored.
 */
package app.ui.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.feed.settings.ChatConstants;

public abstract class DialogActionsBinding extends ViewDataBinding {
    public final Button confirmButton;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView messageText;

    public final TextView cancelText;

    public final ConstraintLayout rootLayout;

    public final TextView actionText;

    /**
     * Views arrive by position: button becomes confirmButton, and the four TextViews before the
     * ConstraintLayout fill title, subtitle, message and cancel in that order. The int is the
     * local field count handed to ViewDataBinding.
     */
    public DialogActionsBinding(Object obj, View view, int i, Button button, View view2, TextView textView, ImageView imageView, TextView textView2, TextView textView3, TextView textView4, ConstraintLayout constraintLayout, TextView textView5) {
        super(obj, view, i);
        this.confirmButton = button;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.messageText = textView3;
        this.cancelText = textView4;
        this.rootLayout = constraintLayout;
        this.actionText = textView5;
    }


    @Deprecated
    public static DialogActionsBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z is attachToParent. The cast holds only if the layout id is generated with this binding
        // type.
        return (DialogActionsBinding) ViewDataBinding.inflateInternal(layoutInflater, ChatConstants.dialogActions, viewGroup, z, obj);
    }

    public static DialogActionsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the shared default component, so callers need not supply one.
        return inflateWithComponent(layoutInflater, viewGroup, z, viewType.binding.BindingDefaults.getDefaultComponent());
    }
}
