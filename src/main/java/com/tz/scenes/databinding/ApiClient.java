/*
 * Hand-built binding for popup_scenes_result. inflate inflates the layout and finds its three
 * views by id into a bindings array, and the constructor keeps them as fields. The layout has no
 * variables, so every binding callback does nothing.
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

/** Binding for layout popup_scenes_result (res/layout/popup_scenes_result.xml): the views that its page uses. */
public class ApiClient extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The numbers are slots in the bindings array. Slot 0 is the root, so four slots are
        // mapped.
        sViewsWithIds.put(R.id.extra_text, 1);
        sViewsWithIds.put(R.id.footer_text, 2);
        sViewsWithIds.put(R.id.lottie_view, 3);
    }

    @NonNull
    public final android.widget.TextView extraText;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieView;

    private ApiClient(View root, Object[] bindings) {
        // No binding component is passed, and the local field count is 0 because nothing is
        // observed.
        super((DataBindingComponent) null, root, 0);
        this.extraText = (android.widget.TextView) bindings[1];
        this.footerText = (android.widget.TextView) bindings[2];
        // A view of another type under one of these ids makes its cast fail with
        // ClassCastException.
        this.lottieView = (com.airbnb.lottie.LottieAnimationView) bindings[3];
        setRootTag(root);
    }

    @NonNull
    public static ApiClient inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.popup_scenes_result, root, attachToRoot);
        // With attachToRoot the inflater returns the parent, so the layout's own root is the
        // parent's last child. Passing attachToRoot with a null root throws NullPointerException
        // here.
        View bound = attachToRoot ? root.getChildAt(root.getChildCount() - 1) : view;
        return new ApiClient(bound, mapBindings(null, bound, 4, null, sViewsWithIds));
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
