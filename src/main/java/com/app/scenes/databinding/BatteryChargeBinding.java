/*
 * Binds the battery charge page's views and shows three clock texts taken from a ClockPresenter.
 * setViewModel marks the binding dirty and asks for a rebind. executeBindings then reads the
 * presenter's time, date and week LiveData, registers each in its own observed slot (0, 1, 2) and
 * writes their current values into three private text views. A later change in any of them comes
 * back through onFieldChange, which marks that slot dirty so the next pass rereads all three. Data
 * binding observes LiveData only after a lifecycle owner is set on the binding.
 */
package com.app.scenes.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.time.ticker.ClockPresenter;
import com.app.scenes.R;

/** Binding for layout battery_charge (res/layout/battery_charge.xml): the clock texts bound to
 * viewModel (timeText, dateText, weekText), the weather row and the page's views. */
public class BatteryChargeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 8 match the casts in the private constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.date_text, 2);
        sViewsWithIds.put(R.id.charge_icon, 3);
        sViewsWithIds.put(R.id.toggle_button, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.clock_time, 6);
        sViewsWithIds.put(R.id.clock_date, 7);
        sViewsWithIds.put(R.id.clock_week, 8);
    }

    @NonNull
    public final android.view.View container;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.ImageView chargeIcon;
    @NonNull
    public final android.widget.ImageView toggleButton;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * These clock views are private, so only the bound clock texts write to them.
     */
    @NonNull
    private final android.widget.TextView clockTime;
    @NonNull
    private final android.widget.TextView clockDate;
    @NonNull
    private final android.widget.TextView clockWeek;

    /**
     * A null presenter clears all three clock texts on the next pass.
     */
    @Nullable
    private ClockPresenter mViewModel;

    /**
     * Bits 0x1, 0x2 and 0x4 are the three LiveData slots, 0x8 is the presenter and 0x10 a full
     * invalidation; -1 starts with all of them set.
     */
    private long mDirtyFlags = -1L;

    public BatteryChargeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus eight views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BatteryChargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, one for each LiveData the pass registers.
        super(bindingComponent, root, 3);
        this.container = (android.view.View) bindings[1];
        this.dateText = (android.widget.TextView) bindings[2];
        this.chargeIcon = (android.widget.ImageView) bindings[3];
        this.toggleButton = (android.widget.ImageView) bindings[4];
        this.titleText = (android.widget.TextView) bindings[5];
        this.clockTime = (android.widget.TextView) bindings[6];
        this.clockDate = (android.widget.TextView) bindings[7];
        this.clockWeek = (android.widget.TextView) bindings[8];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static BatteryChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.battery_charge, root, attachToRoot);
        // When attaching, LayoutInflater.inflate returns root itself, so the binding is built on
        // root's last child, the view just added.
        return new BatteryChargeBinding(null, attachToRoot ? root.getChildAt(root.getChildCount() - 1) : view);
    }

    public void setViewModel(@Nullable ClockPresenter viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x8 is the presenter bit; the pass rereads everything whichever bit is set.
            mDirtyFlags |= 0x8L;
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
            mDirtyFlags = 0x10L;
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
            // e.g. a change in the date text (slot 1) sets 0x2; returning true makes the base
            // class schedule a rebind.
            mDirtyFlags |= (1L << localFieldId);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The mask is cleared first, so a LiveData change during the pass sets a bit again and
            // causes one more pass.
            mDirtyFlags = 0;
        }
        ClockPresenter viewModel = mViewModel;
        CharSequence time = null;
        CharSequence date = null;
        CharSequence week = null;
        // With no presenter, nothing is read and the three texts are set to null.
        if (viewModel != null) {
            LiveData<CharSequence> timeText = viewModel.getTimeText();
            // Slot 0 must match the bit onFieldChange sets for it (0x1); registering a different
            // LiveData in the same slot replaces the old one.
            updateLiveDataRegistration(0, timeText);
            // getValue is null before the LiveData is first set, and setText(null) leaves the view
            // empty.
            time = timeText.getValue();
            LiveData<CharSequence> dateText = viewModel.getDateText();
            updateLiveDataRegistration(1, dateText);
            date = dateText.getValue();
            LiveData<CharSequence> weekText = viewModel.getWeekText();
            updateLiveDataRegistration(2, weekText);
            week = weekText.getValue();
        }
        clockTime.setText(time);
        clockDate.setText(date);
        clockWeek.setText(week);
    }
}
