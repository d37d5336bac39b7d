/*
 * Abstract binding for the timing-box dialog. Its static inflate hands the layout id to
 * DataBindingUtil, which creates the concrete subclass registered for that layout. The subclass
 * passes in the amount view, reward button, close image and countdown text, which become public
 * final fields that callers use directly.
 */
package app.ui.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.R;

/** Binding of layout dialog_timing_box: the timing-box dialog (amount, watch button, close icon, countdown). */
public abstract class DialogTimingBoxBinding extends ViewDataBinding {
    public final com.lc.main.widgets.MoneyAnimView tbMoneyView;
    public final android.widget.TextView tbRewardBtn;
    public final android.widget.ImageView tbCloseImg;
    public final android.widget.TextView tbCountDownTv;

    protected DialogTimingBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lc.main.widgets.MoneyAnimView tbMoneyView
        , android.widget.TextView tbRewardBtn
        , android.widget.ImageView tbCloseImg
        , android.widget.TextView tbCountDownTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tbMoneyView = tbMoneyView;
        this.tbRewardBtn = tbRewardBtn;
        this.tbCloseImg = tbCloseImg;
        this.tbCountDownTv = tbCountDownTv;
    }

    public static DialogTimingBoxBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, root must be non-null, and the binding still covers the
        // inflated dialog view.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_timing_box, root, attachToRoot);
    }
}
