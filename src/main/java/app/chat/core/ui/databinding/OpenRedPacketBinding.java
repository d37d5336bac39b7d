/*
 * Declares the binding type of the open-red-packet dialog: five view references fixed at
 * construction and an inflate helper. Its concrete subclass finds the views in the inflated tree
 * and passes them in, root first, to the protected constructor.
 */
package app.chat.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.chat.R;

/** Binding of layout chat_open_red_packet: the open-red-packet dialog. */
public abstract class OpenRedPacketBinding extends ViewDataBinding {
    /**
     * The layout's root view, which is also the binding's root.
     */
    public final FrameLayout rootLayout;
    public final ImageView closeButton;
    public final TextView confirmButton;
    public final ImageView avatarImage;
    public final TextView amountText;

    protected OpenRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout rootLayout
        , ImageView closeButton
        , TextView confirmButton
        , ImageView avatarImage
        , TextView amountText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.avatarImage = avatarImage;
        this.amountText = amountText;
    }

    /**
     * Returns whatever binding the registered mapper builds for chat_open_red_packet. The chat
     * mapper in app.chat builds OpenRedPacketBindingImpl when the root tag matches.
     */
    public static OpenRedPacketBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.chat_open_red_packet, root, attachToRoot);
    }
}
