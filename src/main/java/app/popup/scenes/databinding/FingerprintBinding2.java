/*
 * Finds six views of layout popup_scenes_fingerprint by id and exposes them as typed fields for
 * the scene page to fill. It binds no variables, so rebinding and field changes do nothing.
 * inflate inflates the layout, picks the view to bind, maps its ids into an array and then casts
 * each slot into its field.
 */
package app.popup.scenes.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding for layout popup_scenes_fingerprint (res/layout/popup_scenes_fingerprint.xml): the views that the app-install scene's page uses. */
public class FingerprintBinding2 extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 6 follow the order below, and slot 0 is kept for the root, which is why
        // inflate asks mapBindings for 7 slots.
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.description_text, 3);
        sViewsWithIds.put(R.id.app_icon, 4);
        sViewsWithIds.put(R.id.app_description_text, 5);
        sViewsWithIds.put(R.id.action_button, 6);
    }

    @NonNull
    public final android.view.ViewGroup contentLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.ImageView appIcon;
    @NonNull
    public final android.widget.TextView appDescriptionText;
    @NonNull
    public final android.widget.TextView actionButton;

    /**
     * Each cast assumes its id sits on a view of the declared type; a different widget type there
     * throws ClassCastException in this constructor.
     */
    private FingerprintBinding2(View root, Object[] bindings) {
        super((DataBindingComponent) null, root, 0);
        this.contentLayout = (android.view.ViewGroup) bindings[1];
        this.titleText = (android.widget.TextView) bindings[2];
        this.descriptionText = (android.widget.TextView) bindings[3];
        this.appIcon = (android.widget.ImageView) bindings[4];
        this.appDescriptionText = (android.widget.TextView) bindings[5];
        this.actionButton = (android.widget.TextView) bindings[6];
        setRootTag(root);
    }

    @NonNull
    public static FingerprintBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.popup_scenes_fingerprint, root, attachToRoot);
        // When attaching, LayoutInflater returns root itself, so the just-added layout is taken as
        // root's last child; otherwise the inflated view is used.
        View bound = attachToRoot ? root.getChildAt(root.getChildCount() - 1) : view;
        return new FingerprintBinding2(bound, mapBindings(null, bound, 7, null, sViewsWithIds));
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
