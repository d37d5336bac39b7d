/*
 * Abstract binding for the new-user benefit dialog. Its static inflate goes through
 * DataBindingUtil, which creates the concrete subclass registered for the layout. The returned
 * binding's two public fields then already hold the amount view and the button, filled in by that
 * subclass's constructor.
 */
package app.ui.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.R;

/** Binding of layout dialog_new_user_benefit: the new-user benefit dialog (the amount and the take button). */
public abstract class DialogNewUserBenefitBinding extends ViewDataBinding {
    public final com.lc.main.widgets.MoneyAnimView nubMoneyView;
    public final android.widget.TextView nubGetMoneyBtn;

    protected DialogNewUserBenefitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lc.main.widgets.MoneyAnimView nubMoneyView
        , android.widget.TextView nubGetMoneyBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nubMoneyView = nubMoneyView;
        this.nubGetMoneyBtn = nubGetMoneyBtn;
    }

    public static DialogNewUserBenefitBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, root must be non-null, and DataBindingUtil still binds the
        // inflated dialog view rather than root.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_new_user_benefit, root, attachToRoot);
    }
}
