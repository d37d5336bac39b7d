// Generated-style data binding for res/layout/fragment_random_redpack.xml: the red pack's opening animation and its progress.
package app.ui.redpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import net.deandroidwk.daectstech.R;

/**
 * Keeps direct references to the animation, progress bar and progress text. It watches no
 * observables and binds no expressions.
 */
public class FragmentRandomRedpackBinding extends ViewDataBinding {

    public final LottieAnimationView openIv;
    public final ProgressBar openProgress;
    public final TextView openProgressTv;

    public FragmentRandomRedpackBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 observable local fields means onFieldChange is never called by the runtime.
        super(bindingComponent, root, 0);
        // An id missing from the inflated view leaves its field null.
        openIv = root.findViewById(R.id.open_iv);
        openProgress = root.findViewById(R.id.open_progress);
        openProgressTv = root.findViewById(R.id.open_progress_tv);
        setRootTag(root);
    }

    public static FragmentRandomRedpackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // This passes inflate's result straight to the constructor. With attachToParent true,
        // LayoutInflater returns parent, so the ids are then searched under parent and the binding
        // is stored as parent's tag.
        return new FragmentRandomRedpackBinding(null, inflater.inflate(R.layout.fragment_random_redpack, parent, attachToParent));
    }

    @Override
    public void invalidateAll() {
        // There are no dirty flags, so this only schedules a rebind that does nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because the binding holds nothing that can go stale.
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
