// Generated-style data binding for res/layout/virun_fragment_step_redpack.xml: the red-pack popup page's views that its page uses.
package com.dn.virunscenes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.deandroidwk.daectstech.R;

/**
 * Looks up its three views by id once, in the constructor, so a view missing from the layout
 * leaves its field null.
 */
public class VirunFragmentStepRedpackBinding extends ViewDataBinding {

    public final FrameLayout containerLayout;
    public final FrameLayout adLayout;
    public final ImageView scenesClose1Iv;

    public VirunFragmentStepRedpackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        containerLayout = root.findViewById(R.id.container_layout);
        adLayout = root.findViewById(R.id.ad_layout);
        scenesClose1Iv = root.findViewById(R.id.scenes_close1_iv);
        // setRootTag stores this binding on the root view, which is how DataBindingUtil.getBinding
        // finds it later.
        setRootTag(root);
    }

    public static VirunFragmentStepRedpackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns the parent, so the binding's root and
        // its id lookups become the parent rather than the layout's top view.
        return new VirunFragmentStepRedpackBinding(null, inflater.inflate(R.layout.virun_fragment_step_redpack, parent, attachToParent));
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, since this binding has no expressions to evaluate.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
