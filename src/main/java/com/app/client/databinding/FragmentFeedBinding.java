/*
 * Binds the feed layout by hand: inflate inflates the layout with the LayoutInflater, finds the
 * bound root, maps the views with ids into slots and passes them to the private constructor. The
 * layout has no variables, so all the rebinding hooks do nothing and nothing is ever dirty.
 */
package com.app.client.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding for layout fragment_feed (res/layout/fragment_feed.xml): the views that its page uses. */
public class FragmentFeedBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private FragmentFeedBinding(View root, Object[] bindings) {
        // No component, and a local field count of 0, because nothing in the layout is observed.
        super((DataBindingComponent) null, root, 0);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        // setRootTag stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
    }

    @NonNull
    public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_feed, root, attachToRoot);
        // When attaching, LayoutInflater returns the parent, so the new layout is taken as the
        // parent's last child; root must not be null in that case.
        View bound = attachToRoot ? root.getChildAt(root.getChildCount() - 1) : view;
        // 3 slots: the root at 0, the title at 1 and the list at 2, following the table above.
        return new FragmentFeedBinding(bound, mapBindings(null, bound, 3, null, sViewsWithIds));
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
