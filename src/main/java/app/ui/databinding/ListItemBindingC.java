// Generated-style data binding for res/layout/detail_card.xml (a feed ad row) and, by inflate, res/layout/list_item_c.xml (the native ad drawn in it).
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.deandroidwk.daectstech.R;

/**
 * Keeps direct references to the row's views and the native-ad views. It observes nothing and
 * binds no expressions, so it only saves repeated findViewById calls.
 */
public class ListItemBindingC extends ViewDataBinding {
    public final FrameLayout attachContainer;
    public final View clickArea;
    public final TextView footerText;
    public final LinearLayout hiddenContainer;
    public final ImageView previewImage;
    public final TextView titleText;
    public final FrameLayout container;
    public final ImageView imageView;
    public final TextView titleView;
    public final View ctaView;
    public final TextView bodyView;
    public final FrameLayout mediaContainer;

    public ListItemBindingC(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observable local fields, so the runtime never calls onFieldChange
        // for this binding.
        super(bindingComponent, root, 0);
        // Each lookup searches the whole tree under root. A field is therefore null whenever the
        // inflated layout has no view with that id, and callers must check before use.
        this.attachContainer = root.findViewById(R.id.attach_container);
        this.clickArea = root.findViewById(R.id.click_area);
        this.footerText = root.findViewById(R.id.footer_text);
        this.hiddenContainer = root.findViewById(R.id.hidden_container);
        this.previewImage = root.findViewById(R.id.preview_image);
        this.titleText = root.findViewById(R.id.title_text);
        this.container = root.findViewById(R.id.container);
        this.imageView = root.findViewById(R.id.image_view);
        this.titleView = root.findViewById(R.id.title_view);
        this.ctaView = root.findViewById(R.id.cta_view);
        this.bodyView = root.findViewById(R.id.body_view);
        this.mediaContainer = root.findViewById(R.id.media_container);
        // Storing the binding as the root's tag lets DataBindingUtil.getBinding(root) return this
        // same instance later.
        setRootTag(root);
    }

    /** Inflates the native-ad view that this binding also covers (views it lacks stay null). */
    public static ListItemBindingC inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_c, parent, attachToParent);
        // With attachToParent true, LayoutInflater returns the parent rather than the new view, so
        // the view just added is taken as the parent's last child. In that case parent must be
        // non-null.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new ListItemBindingC(null, root);
    }

    @Override
    public void invalidateAll() {
        // There are no dirty flags, so this only schedules a rebind whose executeBindings has
        // nothing to do.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because the binding holds no state that can go stale.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is ever reported.
        return false;
    }
}
