/*
 * Abstract base that keeps final references to the home screen's five views, which a subclass
 * constructor passes in after looking them up. It adds no binding logic of its own. The fields are
 * public so screens read the views straight from the binding.
 */
package app.ui.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lc.main.widgets.ProgressRedHub;
import com.lc.main.widgets.TimingBoxView;
import com.lc.main.widgets.TopWithdrawalView;

/**
 * Binding of layout fragment_home (the video-money home): the balance, the rotating red packet, a
 * Lottie view, the timing box and the frame that holds the video feed.
 */
public abstract class BaseBinding extends ViewDataBinding {
    public final TopWithdrawalView GetMoneyView;
    public final ProgressRedHub ProgressRedHub;
    public final LottieAnimationView lottieView;
    public final TimingBoxView SmallTimingBoxView;
    public final FrameLayout frameLayout;

    protected BaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TopWithdrawalView GetMoneyView
        , ProgressRedHub ProgressRedHub
        , LottieAnimationView lottieView
        , TimingBoxView SmallTimingBoxView
        , FrameLayout frameLayout
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields a subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.GetMoneyView = GetMoneyView;
        this.ProgressRedHub = ProgressRedHub;
        this.lottieView = lottieView;
        this.SmallTimingBoxView = SmallTimingBoxView;
        this.frameLayout = frameLayout;
    }
}
