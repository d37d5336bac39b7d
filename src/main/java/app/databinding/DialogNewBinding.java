/*
 * Declares the view fields of layout dialog_new. A subclass's constructor fills them once, and
 * inflate hands back whatever binding DataBindingUtil creates for the layout, typed as this class.
 * There are no data variables, only views: three Lottie animations, the title text, the finger
 * image and the ad container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding of layout dialog_new: the new user's red-packet dialog (lights, title, packet animation, finger hint, ad slot). */
public abstract class DialogNewBinding extends ViewDataBinding {
    public final com.airbnb.lottie.LottieAnimationView ltNewLightBack;
    public final android.widget.TextView clNewTitle;
    public final com.airbnb.lottie.LottieAnimationView ltNewAnimationArea;
    public final android.widget.ImageView ltCashRewardDialogFinger;
    public final com.airbnb.lottie.LottieAnimationView ltNewLightFont;
    public final android.widget.FrameLayout adContainer;

    /**
     * _localFieldCount is the number of observed fields handed to ViewDataBinding; the shown
     * subclass passes 0.
     */
    protected DialogNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView ltNewLightBack
        , android.widget.TextView clNewTitle
        , com.airbnb.lottie.LottieAnimationView ltNewAnimationArea
        , android.widget.ImageView ltCashRewardDialogFinger
        , com.airbnb.lottie.LottieAnimationView ltNewLightFont
        , android.widget.FrameLayout adContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ltNewLightBack = ltNewLightBack;
        this.clNewTitle = clNewTitle;
        this.ltNewAnimationArea = ltNewAnimationArea;
        this.ltCashRewardDialogFinger = ltCashRewardDialogFinger;
        this.ltNewLightFont = ltNewLightFont;
        this.adContainer = adContainer;
    }

    /**
     * With attachToRoot false the view is returned unattached, and root only supplies its layout
     * parameters.
     */
    public static DialogNewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_new, root, attachToRoot);
    }
}
