/*
 * Holds the five views of the popup_scenes_pre layout, found once by id at inflation. Nothing in
 * the layout is bound to data. The binding has no component and no watched fields, and its rebind
 * hooks do nothing, so it never reports pending work.
 */
package app.startup2.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding for layout popup_scenes_pre (res/layout/popup_scenes_pre.xml): the views that its page uses. */
public class ViewBinding11 extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_container, 1);
        sViewsWithIds.put(R.id.image_scene, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.text_message, 4);
        sViewsWithIds.put(R.id.button_action, 5);
    }

    @NonNull
    public final android.view.ViewGroup layoutContainer;
    @NonNull
    public final android.widget.ImageView imageScene;
    @NonNull
    public final android.widget.TextView textTitle;
    @NonNull
    public final android.widget.TextView textMessage;
    @NonNull
    public final android.widget.TextView buttonAction;

    /**
     * Private, so instances come only from inflate.
     */
    private ViewBinding11(View root, Object[] bindings) {
        super((DataBindingComponent) null, root, 0);
        this.layoutContainer = (android.view.ViewGroup) bindings[1];
        this.imageScene = (android.widget.ImageView) bindings[2];
        this.textTitle = (android.widget.TextView) bindings[3];
        this.textMessage = (android.widget.TextView) bindings[4];
        this.buttonAction = (android.widget.TextView) bindings[5];
        // Records this binding on the root view. Unlike the constructors above, the root's own tag
        // is not cleared first.
        setRootTag(root);
    }

    @NonNull
    public static ViewBinding11 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.popup_scenes_pre, root, attachToRoot);
        // When attaching, inflate returns the parent rather than the new view, so the new view is
        // taken as the parent's last child. For example, a parent with 3 children after inflating
        // holds it at index 2.
        View bound = attachToRoot ? root.getChildAt(root.getChildCount() - 1) : view;
        // 6 slots, covering the indices 1 to 5 in sViewsWithIds.
        return new ViewBinding11(bound, mapBindings(null, bound, 6, null, sViewsWithIds));
    }

    /**
     * No expressions are bound, so there is nothing to invalidate. hasPendingBindings always
     * answers false.
     */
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
