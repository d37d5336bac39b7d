/*
 * Ties a layout to a GetUpEarlyViewModel through dirty flags and a binding pass. Replacing the
 * model, a full invalidate, or a change in either of the model's LiveData strings sets a bit and
 * schedules a rebind. executeBindings then reads the current model, registers its two LiveData
 * objects under local ids 0 and 1, copies their values into the text views and sets the click
 * listener. Each pass rewrites all three views regardless of which bit caused it.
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
import androidx.lifecycle.LiveData;

import app.signin.getup.vm.GetUpEarlyViewModel;
import net.deandroidwk.daectstech.R;

/** Binding for layout new_sign_in_fragment_home (res/layout/new_sign_in_fragment_home.xml): the
 * clock (viewModel.timeText), the tip (viewModel.resultText) and the sign-in button (viewModel.onSignClick). */
public class NewSignInFragmentHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvTime, 2);
        sViewsWithIds.put(R.id.tvTips, 3);
        sViewsWithIds.put(R.id.btnSignIn, 4);
        sViewsWithIds.put(R.id.adContainer, 5);
    }

    @NonNull
    public final com.mc.cpyr.running.common.widgets.TextToolbar toolbar;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTips;
    @NonNull
    public final android.widget.TextView btnSignIn;
    @NonNull
    public final android.widget.FrameLayout adContainer;

    /**
     * Null until setViewModel is called. While it is null, a binding pass clears both texts and
     * removes the click listener.
     */
    @Nullable
    private GetUpEarlyViewModel mViewModel;

    /**
     * Bits: 0x1 is the timeText change, 0x2 the resultText change, 0x4 a new view model and 0x8 a
     * full invalidate. For example, a resultText update sets 0x2, and the pass that follows clears
     * it back to 0.
     */
    private long mDirtyFlags = -1L;

    public NewSignInFragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NewSignInFragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local field ids 0 and 1 for the two LiveData registrations made in
        // executeBindings.
        super(bindingComponent, root, 2);
        this.toolbar = (com.mc.cpyr.running.common.widgets.TextToolbar) bindings[1];
        this.tvTime = (android.widget.TextView) bindings[2];
        this.tvTips = (android.widget.TextView) bindings[3];
        this.btnSignIn = (android.widget.TextView) bindings[4];
        this.adContainer = (android.widget.FrameLayout) bindings[5];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static NewSignInFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.new_sign_in_fragment_home, root, attachToRoot, null);
    }

    public void setViewModel(@Nullable GetUpEarlyViewModel viewModel) {
        // The field is stored before the bit is set, so the rebind that follows reads the new
        // model. The views change only in that later pass, not in this call.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Nullable
    public GetUpEarlyViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        synchronized (this) {
            // Id 0 is the timeText registration and any other id is resultText. Returning true
            // makes the base class schedule a rebind.
            mDirtyFlags |= (localFieldId == 0 ? 0x1L : 0x2L);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared first, so a change that arrives during the pass sets a fresh bit
            // and gets a pass of its own.
            mDirtyFlags = 0;
        }
        GetUpEarlyViewModel viewModel = mViewModel;
        String time = null;
        String tips = null;
        if (viewModel != null) {
            LiveData<String> timeText = viewModel.getTimeText();
            // Replaces whatever was registered under id 0. The base class observes a registered
            // LiveData only once a lifecycle owner has been set on the binding.
            updateLiveDataRegistration(0, timeText);
            // getValue is null until the LiveData holds a value, and setText(null) shows empty
            // text.
            time = timeText.getValue();
            LiveData<String> resultText = viewModel.getResultText();
            updateLiveDataRegistration(1, resultText);
            tips = resultText.getValue();
        }
        tvTime.setText(time);
        tvTips.setText(tips);
        // A new listener is built on each pass and is bound to the model read at the start of that
        // pass.
        btnSignIn.setOnClickListener(viewModel == null ? null : viewModel::onSignClick);
    }
}
