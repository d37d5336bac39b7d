/*
 * Holds typed references to a card header's title text and its container view. It inflates the
 * card_header layout through the data binding runtime, using the default binding component unless
 * one is passed in.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding.ids.LayoutIds;
import viewType.binding.BindingDefaults;

public abstract class CardHeaderBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;
    /**
     * Filled from the constructor's root argument.
     */
    public final ConstraintLayout container;

    public CardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = root;
    }

    public static CardHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Looks up the default component so callers need not pass one, then uses the same
        // inflateInternal path as the other overload.
        return inflate(inflater, root, attachToRoot, BindingDefaults.getDefaultComponent());
    }

    // Inflates the layout with an explicitly given binding component.
    @Deprecated()
    public static CardHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the runtime returns a binding for card_header that
        // is not a CardHeaderBinding.
        return (CardHeaderBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.card_header, root, attachToRoot, component);
    }

}
