/*
 * A binding for the red-packet award layout that finds six views by id and evaluates no
 * expressions. mapBindings fills a seven-slot array, the root at 0 and the six views at the
 * indexes set in sViewsWithIds, and the private constructor casts each slot to its field. Dirty
 * flags start at -1, invalidateAll sets one bit and asks for a rebind, and executeBindings only
 * clears them.
 */
package app.core.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding for layout lib_common_red_packet_award (res/layout/lib_common_red_packet_award.xml); the views it binds are looked up by id. */
public class OpenPackData extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indexes 1 to 6 have to match the casts in the private constructor; swapping two would
        // cast a view to the wrong class and throw ClassCastException.
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.ivClose, 1);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.tvMoney, 2);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.tvAmount, 3);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.progressView, 4);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.tvCount, 5);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.btnConfirm, 6);
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final com.mc.cpyr.lib_common.widgets.CashProgressLayout progressView;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView btnConfirm;

    private long mDirtyFlags = -1L;

    public OpenPackData(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: slot 0 for the root plus one slot for each id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OpenPackData(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivClose = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.tvMoney = (android.widget.TextView) bindings[2];
        this.tvAmount = (android.widget.TextView) bindings[3];
        this.progressView = (com.mc.cpyr.lib_common.widgets.CashProgressLayout) bindings[4];
        this.tvCount = (android.widget.TextView) bindings[5];
        this.btnConfirm = (android.widget.TextView) bindings[6];
        // The root's layout tag is cleared after mapping, then setRootTag stores this binding on
        // the root, where DataBindingUtil.getBinding finds it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static OpenPackData inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Null is passed as the component, so no binding component is used, unlike inflate methods
        // that pass DataBindingUtil.getDefaultComponent().
        return ViewDataBinding.inflateInternal(inflater, R.layout.lib_common_red_packet_award, root, attachToRoot, null);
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
        // No observable fields are bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }
}
