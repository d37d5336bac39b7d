/*
 * Binds a web page layout that includes a header. It resolves nine slots from the root: the root
 * at 0, the header's binding at 1 and seven views at 2 to 8. The header is observed as local field
 * 0, and rebinding, invalidation, pending checks and the lifecycle owner are passed on to it. In
 * dirtyFlags, bit value 1 marks a header change and bit value 2 marks a full invalidation.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.news.impl.LayoutIds;
import app.news.impl.PageType;
import app.news.impl.ToolbarIds;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class WebPageBinding extends WebPageBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdIndexMap;

    public long dirtyFlags = -1L;

    static {
        // Size 9 equals the slot count given to mapBindings; the include inside slot 0, named
        // header_layout, puts its binding in slot 1 using LayoutIds.headerLayout.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0
                , new String[]{"header_layout"}
                , new int[]{1}
                , new int[]{LayoutIds.headerLayout});
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(PageType.rightLayout, 2);
        viewIdIndexMap.put(PageType.toolbarIcon, 3);
        viewIdIndexMap.put(PageType.backIcon, 4);
        viewIdIndexMap.put(PageType.titleText, 5);
        viewIdIndexMap.put(PageType.progressBar, 6);
        viewIdIndexMap.put(PageType.contentFrame, 7);
        viewIdIndexMap.put(PageType.webView, 8);

    }

    
    public WebPageBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent , root, 9, includedLayouts, viewIdIndexMap));

    }

    public WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // localFieldCount is 1 for the observed header; arguments follow the superclass order, so
        // closeIcon takes slot 3 and backIcon slot 4.
        super(bindingComponent, root, 1
                    , (FrameLayout) bindings[7]
                    , (HeaderBinding) bindings[1]
                    , (ImageView) bindings[3]
                    , (ImageView) bindings[4]
                    , (ConstraintLayout) bindings[2]
                    , (TextView) bindings[5]
                    , (ConstraintLayout) bindings[0]
                    , (WebView) bindings[8]
                    , (ProgressBar) bindings[6]
                );

        // Makes the header a child of this binding, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.headerBinding);
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();

    }

    @Override
    public void executeBindings() {

        synchronized(this) {

            this.dirtyFlags = 0L;

        }

        // Runs the header's bindings after the flags are cleared, so one rebind of the page also
        // updates the header.
        ViewDataBinding.executeBindingsOn(this.headerBinding);

    }


    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {

            if ((dirtyFlags != 0L)) {

                return true;

            }

        }

        // A header that is dirty on its own still makes this page report pending work.
        if (this.headerBinding.hasPendingBindings()) {

            return true;

        }

        return false;

    }


    @Override
    public void invalidateAll() {

        synchronized(this) {

            // Sets only bit value 2, which drops any header-change bit; the header is then
            // invalidated separately.
            dirtyFlags = 2L;

        }

        headerBinding.invalidateAll();

        requestRebind();

    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch(localFieldId) {

            case 0:

                return onItemChanged((HeaderBinding) object, fieldId);

            default:

                return false;

        }

    }


    public final boolean onItemChanged(HeaderBinding object, int fieldId) {

        // Only a whole-object notification (ToolbarIds._all) marks this binding dirty; other
        // fieldIds return false.
        if (fieldId != ToolbarIds._all) {

            return false;

        }

        synchronized(this) {

            // ORs in bit value 1 so a pending full invalidation survives: 2 | 1 gives 3.
            dirtyFlags |= 1L;
            return true;

        }

    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {

        super.setLifecycleOwner(lifecycleOwner);

        // The header gets the same owner, so any lifecycle-aware data it observes follows this
        // page's lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);

    }

}
