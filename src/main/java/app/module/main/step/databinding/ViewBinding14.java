/*
 * Abstract binding for item_online_red_packet that holds an ImageView, a LottieAnimationView and
 * an AppCompatTextView in public final fields filled by a subclass constructor. inflate asks
 * DataBindingUtil, which chooses the concrete class from the inflated root's tag.
 */
package app.module.main.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding of layout item_online_red_packet: one online red packet (picture, claim animation, label). */
public abstract class ViewBinding14 extends ViewDataBinding {
    public final android.widget.ImageView ivItemRp;
    public final com.airbnb.lottie.LottieAnimationView lottieViewRed;
    public final androidx.appcompat.widget.AppCompatTextView tvItemRp;

    /**
     * Takes the three views already found and stores them unchanged; nothing is checked, so a null
     * view stays null.
     */
    protected ViewBinding14(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivItemRp
        , com.airbnb.lottie.LottieAnimationView lottieViewRed
        , androidx.appcompat.widget.AppCompatTextView tvItemRp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItemRp = ivItemRp;
        this.lottieViewRed = lottieViewRed;
        this.tvItemRp = tvItemRp;
    }

    public static ViewBinding14 inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_online_red_packet, root, attachToRoot);
    }
}
