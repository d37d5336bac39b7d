package com.game.core.login.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.deandroidwk.daectstech.R;

/** Binding of layout fragment_login (the RPG login page). */
public abstract class AdRequest extends ViewDataBinding {
    public final android.widget.CheckBox agreementCheckBox;
    public final android.widget.TextView agreementLink;
    public final android.widget.Button wechatLoginButton;
    public final android.widget.Button phoneLoginButton;

    protected AdRequest(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox agreementCheckBox
        , android.widget.TextView agreementLink
        , android.widget.Button wechatLoginButton
        , android.widget.Button phoneLoginButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementCheckBox = agreementCheckBox;
        this.agreementLink = agreementLink;
        this.wechatLoginButton = wechatLoginButton;
        this.phoneLoginButton = phoneLoginButton;
    }

    public static AdRequest inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_login, root, attachToRoot);
    }
}
