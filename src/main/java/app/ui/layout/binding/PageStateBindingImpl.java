/*
 * Fills five of PageStateBinding's seventeen view slots from the chat home layout and passes null
 * for the rest, so those superclass fields stay null. mapBindings builds a six-slot array keyed by
 * sViewsWithIds. The private constructor casts slots 1 to 5, clears the root tag, stores the
 * binding on the root and marks everything dirty. setVm stores the view model and sets the one
 * dirty bit, while executeBindings reads nothing from it and only clears the flags.
 */
package app.ui.layout.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chat.list.viewmodel.ChatListViewModel;

import com.mc.cpyr.chat.R;

/** Binding of layout chat_fragment_home: the group-chat home (coins, withdraw icon, state page with the message list). */
public class PageStateBindingImpl extends PageStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices follow the cast order in the private constructor: ImageView, StateLayout,
        // TextView, LottieAnimationView, RecyclerView. The array size 6 covers slots 0 to 5.
        sViewsWithIds.put(R.id.iv_withdraw, 1);
        sViewsWithIds.put(R.id.state_layout, 2);
        sViewsWithIds.put(R.id.tv_coin, 3);
        sViewsWithIds.put(R.id.lottie_view, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    private long mDirtyFlags = -1L;

    public PageStateBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PageStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each null fills a superclass slot for a view this layout does not map, so reading that
        // field gives null.
        super(bindingComponent, root, 0
            , null
            , (android.widget.ImageView) bindings[1]
            , (com.vellafen.baselib.view.state.StateLayout) bindings[2]
            , null
            , null
            , null
            , null
            , (android.widget.TextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , null
            , null
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , null
            , null
            , null
            , null
            );
        // Clearing the layout tag first leaves the binding as the root's tag after setRootTag.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVm(@Nullable ChatListViewModel viewModel) {
        // viewModel is a superclass field. It is assigned outside the lock, before the dirty bit
        // is set.
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps any bits already set. With a single flag this is the same as setting 0x1.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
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
            mDirtyFlags = 0;
        }
    }
}
