/*
 * Inflates a layout with a TextToolbar, a TextView, an AppCompatButton and a FrameLayout, and
 * keeps sleepTime in step with a SleepViewModel2's time LiveData. That text is pushed directly,
 * not through a binding pass: setModel moves a forever observer from the old model to the new one,
 * showTime writes each value it receives, and unbind detaches the observer through setModel(null).
 * The dirty-flag methods play no part in that path, and executeBindings only clears flags.
 */
package health.app.feature.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding for layout new_sleep_fragment_home (res/layout/new_sleep_fragment_home.xml); the views it binds are looked up by id. */
public class NewSleepFragmentHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.toolbar, 1);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.sleepTime, 2);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.signInBtn, 3);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.adContainer, 4);
    }

    @NonNull
    public final com.mc.cpyr.running.common.widgets.TextToolbar toolbar;
    @NonNull
    public final android.widget.TextView sleepTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton signInBtn;
    @NonNull
    public final android.widget.FrameLayout adContainer;
    @Nullable
    private app.sleep.vm2.SleepViewModel2 mModel;
    /**
     * Kept in one field so that the instance passed to removeObserver is the same one that was
     * added, which LiveData needs in order to find and remove it.
     */
    private final androidx.lifecycle.Observer<String> timeObserver = this::showTime;

    private long mDirtyFlags = -1L;

    public NewSleepFragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NewSleepFragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (com.mc.cpyr.running.common.widgets.TextToolbar) bindings[1];
        this.sleepTime = (android.widget.TextView) bindings[2];
        this.signInBtn = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.adContainer = (android.widget.FrameLayout) bindings[4];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static NewSleepFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.new_sleep_fragment_home, root, attachToRoot, null);
    }

    /** The page's view model: its time text shows in sleepTime. */
    public void setModel(@Nullable app.sleep.vm2.SleepViewModel2 model) {
        // Detaches from the previous model first. Otherwise its LiveData would keep writing into
        // sleepTime after the model is replaced.
        if (mModel != null) {
            mModel.getTimeText().removeObserver(timeObserver);
        }
        mModel = model;
        if (model != null) {
            // A forever observer has no lifecycle, so it stays until removed. LiveData delivers
            // the current value at once if it holds one, and requires this call on the main
            // thread.
            model.getTimeText().observeForever(timeObserver);
        }
    }

    /**
     * Called by LiveData on the main thread. A null value leaves the text empty.
     */
    private void showTime(String text) {
        sleepTime.setText(text);
    }

    @Nullable
    public app.sleep.vm2.SleepViewModel2 getModel() {
        return mModel;
    }

    @Override
    public void unbind() {
        // Dropping the model first removes the forever observer, so the LiveData no longer holds a
        // reference to this binding or its views.
        setModel(null);
        super.unbind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The time text bypasses this pass, so clearing the flags is all that remains to do.
            mDirtyFlags = 0;
        }
    }
}
