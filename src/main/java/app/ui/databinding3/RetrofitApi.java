/*
 * Abstract data binding for the layout_check_item layout, keeping direct references to the title,
 * detail and amount text, a check box and an icon. A subclass passes every view of the layout to
 * the constructor, which keeps those five in final fields. Callers inflate the layout through the
 * static methods, which delegate to ViewDataBinding.inflateInternal with the layout id and a
 * binding component.
 */
package app.ui.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import app.ui.R;

public abstract class RetrofitApi extends ViewDataBinding {

    /**
     * Set only from the constructor's titleView argument.
     */
    public final TextView titleView;

    public final TextView detailView;

    public final TextView amountView;

    /**
     * 选择器
     */
    public final AppCompatCheckBox checkBox;

    public final ImageView icon;

    /**
     * Arguments must arrive in this order, because the views are matched to fields by position.
     */
    public RetrofitApi(Object _bindingComponent, View _root, int _localFieldCount, TextView promptView, AppCompatCheckBox checkBox, TextView descriptionView, ImageView icon, ImageView issueView, TextView titleView, TextView statementView, TextView detailView, TextView amountView, TextView noteView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.icon = icon;
        this.titleView = titleView;
        this.detailView = detailView;
        this.amountView = amountView;
    }

    public static RetrofitApi inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Obtains the component from a static call and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, o0oOoo00.oO0oooO0.oo00o00O_2.o0oOoo00());
    }

    @Deprecated
    public static RetrofitApi inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_check_item, root, attachToRoot, component);
    }
}
