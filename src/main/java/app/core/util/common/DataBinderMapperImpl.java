/*
 * Turns a layout resource id and its inflated root view into the matching binding object for six
 * shared layouts. getDataBinder first maps the resource id to a private case number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root's tag against that layout's expected tag
 * string before it builds the binding. getLayoutId runs the other way, from tag string to resource
 * id, through InnerLayoutIdLookup. Both tables must list the same six layouts with the same tags,
 * or a layout found one way fails the other.
 */
package app.core.util.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * Bindings of the common game widgets' and dialogs' layouts. (The common library's own mapper,
 * com.mc.cpyr.lib_common.DataBinderMapperImpl, compares the view tags with hidden strings, which
 * no layout can match.)
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Case numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
     * "not one of these layouts".
     */
    private static final int LAYOUT_LIBCOMMONHEADERTOOLBAR = 1;
    private static final int LAYOUT_LIBCOMMONWALLETVIEW = 2;
    private static final int LAYOUT_LIBCOMMONCASHPROGRESS = 3;
    private static final int LAYOUT_LIBCOMMONWITHDRAWCASH = 4;
    private static final int LAYOUT_LIBCOMMONREDPACKETAWARD = 5;
    private static final int LAYOUT_LIBCOMMONAWARDDIALOG = 6;

    /**
     * Keyed by layout resource id and valued by the case numbers above; sized for its six entries.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(net.deandroidwk.daectstech.R.layout.lib_common_header_toolbar, LAYOUT_LIBCOMMONHEADERTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(net.deandroidwk.daectstech.R.layout.lib_common_wallet_view, LAYOUT_LIBCOMMONWALLETVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(net.deandroidwk.daectstech.R.layout.lib_common_cash_progress, LAYOUT_LIBCOMMONCASHPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(net.deandroidwk.daectstech.R.layout.lib_common_withdraw_cash, LAYOUT_LIBCOMMONWITHDRAWCASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(net.deandroidwk.daectstech.R.layout.lib_common_red_packet_award, LAYOUT_LIBCOMMONREDPACKETAWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(net.deandroidwk.daectstech.R.layout.lib_common_award_dialog, LAYOUT_LIBCOMMONAWARDDIALOG);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, the id of lib_common_wallet_view gives 2 and leads to the wallet case. Any
        // id not in the table gives 0 and falls through to the null at the end.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view of one of these layouts without a tag is an error, not a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_LIBCOMMONHEADERTOOLBAR:
                    // The tag must be this exact string. A different suffix or layout name throws
                    // rather than returning a binding of the wrong type.
                    if ("layout/lib_common_header_toolbar_0".equals(tag)) {
                        return new app.core.util.common.databinding.HeaderToolbarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lib_common_header_toolbar is invalid. Received: " + tag);
                case LAYOUT_LIBCOMMONWALLETVIEW:
                    if ("layout/lib_common_wallet_view_0".equals(tag)) {
                        return new app.core.util.common.databinding.WalletViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lib_common_wallet_view is invalid. Received: " + tag);
                case LAYOUT_LIBCOMMONCASHPROGRESS:
                    if ("layout/lib_common_cash_progress_0".equals(tag)) {
                        return new app.ui.binding2.ProgressLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lib_common_cash_progress is invalid. Received: " + tag);
                case LAYOUT_LIBCOMMONWITHDRAWCASH:
                    if ("layout/lib_common_withdraw_cash_0".equals(tag)) {
                        return new app.ui.binding2.WithdrawCashBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lib_common_withdraw_cash is invalid. Received: " + tag);
                case LAYOUT_LIBCOMMONREDPACKETAWARD:
                    if ("layout/lib_common_red_packet_award_0".equals(tag)) {
                        return new app.core.lib.common.databinding.OpenPackData(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lib_common_red_packet_award is invalid. Received: " + tag);
                case LAYOUT_LIBCOMMONAWARDDIALOG:
                    if ("layout/lib_common_award_dialog_0".equals(tag)) {
                        return new app.core.util.common.binding.ErrorState(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lib_common_award_dialog is invalid. Received: " + tag);
            }
        }
        // Null means this mapper does not know the layout id.
        return null;
    }

    /**
     * Layouts whose root spans several views are not handled here; the result is always null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0, never an exception.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Nested holder, so the map is built the first time getLayoutId reads it, not when the mapper
     * class loads.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Capacity 6 matches the six tags.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(6);

        static {
            sKeys.put("layout/lib_common_header_toolbar_0", net.deandroidwk.daectstech.R.layout.lib_common_header_toolbar);
            sKeys.put("layout/lib_common_wallet_view_0", net.deandroidwk.daectstech.R.layout.lib_common_wallet_view);
            sKeys.put("layout/lib_common_cash_progress_0", net.deandroidwk.daectstech.R.layout.lib_common_cash_progress);
            sKeys.put("layout/lib_common_withdraw_cash_0", net.deandroidwk.daectstech.R.layout.lib_common_withdraw_cash);
            sKeys.put("layout/lib_common_red_packet_award_0", net.deandroidwk.daectstech.R.layout.lib_common_red_packet_award);
            sKeys.put("layout/lib_common_award_dialog_0", net.deandroidwk.daectstech.R.layout.lib_common_award_dialog);
        }
    }
}
