/*
 * Binds the reward_ad layout. Its six views are found once by id when the binding is built, and
 * only clockTime is driven by data. Setting a ClockPresenter marks the binding dirty and requests
 * a rebind. executeBindings then watches the presenter's timeText LiveData and copies its value
 * into clockTime. Each later LiveData change flags the binding again, so the clock text follows
 * the presenter.
 */
package app.startup2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.time.ticker.ClockPresenter;
import net.deandroidwk.daectstech.R;

/** Binding for layout reward_ad (res/layout/reward_ad.xml): the clock's time bound to viewModel and the views that the reward page uses. */
public class AdFragmentBinding2 extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. The constructor casts
     * slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.skip_button, 2);
        sViewsWithIds.put(R.id.clock_time, 3);
        sViewsWithIds.put(R.id.lottie_view, 4);
        sViewsWithIds.put(R.id.progress_text, 5);
        sViewsWithIds.put(R.id.ad_container, 6);
    }

    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.ImageView skipButton;
    @NonNull
    private final android.widget.TextView clockTime;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieView;
    @NonNull
    public final android.widget.TextView progressText;
    @NonNull
    public final android.widget.FrameLayout adContainer;

    @Nullable
    private ClockPresenter mViewModel;

    /**
     * -1 sets every bit, so a new binding counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public AdFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, leaving room for slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private AdFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched local field: the timeText LiveData, as field 0.
        super(bindingComponent, root, 1);
        this.titleView = (android.widget.TextView) bindings[1];
        this.skipButton = (android.widget.ImageView) bindings[2];
        this.clockTime = (android.widget.TextView) bindings[3];
        this.lottieView = (com.airbnb.lottie.LottieAnimationView) bindings[4];
        this.progressText = (android.widget.TextView) bindings[5];
        this.adContainer = (android.widget.FrameLayout) bindings[6];
        // Drops the layout's tag from the root, then records this binding on the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable ClockPresenter viewModel) {
        this.mViewModel = viewModel;
        // Bit 0x2 marks the view model as changed. The lock guards the flags, which
        // executeBindings reads and clears.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public ClockPresenter getViewModel() {
        return mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, so earlier bits are replaced by 0x4. The binding still counts as
            // pending.
            mDirtyFlags = 0x4L;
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
            // Field 0 maps to bit 0x1, so a timeText change sets it. Returning true asks the
            // library to rebind.
            mDirtyFlags |= (1L << localFieldId);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the view model is read, so a change that arrives during the
            // bind marks the binding dirty again.
            mDirtyFlags = 0;
        }
        ClockPresenter viewModel = mViewModel;
        CharSequence time = null;
        if (viewModel != null) {
            LiveData<CharSequence> timeText = viewModel.getTimeText();
            // Registering field 0 routes later timeText changes to onFieldChange. With a null view
            // model the clock text is set to null.
            updateLiveDataRegistration(0, timeText);
            time = timeText.getValue();
        }
        clockTime.setText(time);
    }
}
