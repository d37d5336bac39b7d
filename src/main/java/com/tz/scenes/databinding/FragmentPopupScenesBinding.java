/*
 * Hand-built binding for fragment_popup_scenes. inflate finds five views by id into a bindings
 * array, and the constructor casts them into fields. The layout has no variables, so the binding
 * callbacks do nothing.
 */
package com.tz.scenes.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding for layout fragment_popup_scenes (res/layout/fragment_popup_scenes.xml): the scene host's pages, ad card, loading view and close buttons. */
public class FragmentPopupScenesBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 index the bindings array. Slot 0 is the root, so the array has six entries.
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.ad_container, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
        sViewsWithIds.put(R.id.close_button, 4);
        sViewsWithIds.put(R.id.close_button_secondary, 5);
    }

    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final android.widget.ProgressBar loadingView;
    @NonNull
    public final android.widget.TextView closeButton;
    @NonNull
    public final android.widget.TextView closeButtonSecondary;

    private FragmentPopupScenesBinding(View root, Object[] bindings) {
        // A null component and zero local fields, because nothing here is observed or rebound.
        super((DataBindingComponent) null, root, 0);
        // A view of another type under one of these ids makes its cast fail with
        // ClassCastException.
        this.fragmentContainer = (android.widget.FrameLayout) bindings[1];
        this.adContainer = (android.widget.FrameLayout) bindings[2];
        this.loadingView = (android.widget.ProgressBar) bindings[3];
        this.closeButton = (android.widget.TextView) bindings[4];
        this.closeButtonSecondary = (android.widget.TextView) bindings[5];
        // setRootTag stores this binding on the root view, where DataBindingUtil.getBinding can
        // find it later.
        setRootTag(root);
    }

    @NonNull
    public static FragmentPopupScenesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_popup_scenes, root, attachToRoot);
        // With attachToRoot the inflater returns the parent, so the layout's own root is taken as
        // the parent's last child. Passing attachToRoot with a null parent throws
        // NullPointerException here.
        View bound = attachToRoot ? root.getChildAt(root.getChildCount() - 1) : view;
        return new FragmentPopupScenesBinding(bound, mapBindings(null, bound, 6, null, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
