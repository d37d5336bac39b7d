/*
 * Inflates popup_scenes_picker and holds its five views with ids as fields, found by mapBindings
 * in a six-slot array whose slot 0 is the root. It keeps no dirty flag: invalidateAll and
 * executeBindings do nothing and hasPendingBindings always answers false. So the binding never
 * schedules work of its own.
 */
package app.scenes.popup.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding for layout popup_scenes_picker (res/layout/popup_scenes_picker.xml): the views that the unused-APK scene's page (PickerFragment) uses. */
public class HttpResponse2 extends ViewDataBinding {

    /**
     * Slot numbers decide the fields: 1 content, 2 title, 3 description, 4 list, 5 confirm.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.description_view, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.confirm_button, 5);
    }

    @NonNull
    public final android.view.ViewGroup contentLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView descriptionView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView confirmButton;

    private HttpResponse2(View root, Object[] bindings) {
        super((DataBindingComponent) null, root, 0);
        this.contentLayout = (android.view.ViewGroup) bindings[1];
        this.titleView = (android.widget.TextView) bindings[2];
        this.descriptionView = (android.widget.TextView) bindings[3];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.confirmButton = (android.widget.TextView) bindings[5];
        // Ties this binding to the bound view so it can be looked up from that view later.
        setRootTag(root);
    }

    @NonNull
    public static HttpResponse2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.popup_scenes_picker, root, attachToRoot);
        // When attached, inflate returns the parent rather than the new view, so the new view is
        // taken as the parent's last child. This needs root to be non-null whenever attachToRoot
        // is true.
        View bound = attachToRoot ? root.getChildAt(root.getChildCount() - 1) : view;
        return new HttpResponse2(bound, mapBindings(null, bound, 6, null, sViewsWithIds));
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
