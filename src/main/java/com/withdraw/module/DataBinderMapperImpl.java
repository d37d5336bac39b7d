/*
 * Lets data binding build the right binding for each withdraw-related layout. getDataBinder turns
 * a layout resource id into a local id through the sparse table, checks the root view's tag and
 * creates the matching binding class, some from other packages. getLayoutId goes the other way,
 * from a tag string to the resource id. Both tables list the same six layouts and must be changed
 * together.
 */
package com.withdraw.module;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import net.deandroidwk.daectstech.R;

/** Bindings of the withdraw pages' layouts (coin withdrawal, its watch-video card, history). */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 here
     * means the layout is not in this table.
     */
    private static final int LAYOUT_WITHDRAWCOINFRAGMENT = 1;
    private static final int LAYOUT_WITHDRAWCOINCONTENT = 2;
    private static final int LAYOUT_WITHDRAWHISTORY = 3;
    private static final int LAYOUT_VIEWCOMMONWITHDRAW = 4;
    private static final int LAYOUT_ITEMWITHDRAWOPTION = 5;
    private static final int LAYOUT_JSITEMTOGGLE = 6;

    /**
     * Keyed by layout resource id and sized for the six entries.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.withdraw_coin_fragment, LAYOUT_WITHDRAWCOINFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.withdraw_coin_content, LAYOUT_WITHDRAWCOINCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.withdraw_history, LAYOUT_WITHDRAWHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_common_withdraw, LAYOUT_VIEWCOMMONWITHDRAW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_option, LAYOUT_ITEMWITHDRAWOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.js_item_toggle, LAYOUT_JSITEMTOGGLE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, withdraw_history gives 3, the tag must then be layout/withdraw_history_0,
        // and a WithdrawHistoryBindingImpl is returned.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // A root without a tag cannot be matched, so the call throws instead of returning
            // null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_WITHDRAWCOINFRAGMENT:
                    // Each tag must equal the exact string for its layout; any other tag throws
                    // with the tag received, so each layout file and this table must agree.
                    if ("layout/withdraw_coin_fragment_0".equals(tag)) {
                        return new com.withdraw.module.databinding.WithDrawCoinBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for withdraw_coin_fragment is invalid. Received: " + tag);
                case LAYOUT_WITHDRAWCOINCONTENT:
                    if ("layout/withdraw_coin_content_0".equals(tag)) {
                        return new com.withdraw.module.databinding.WithdrawCoinContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for withdraw_coin_content is invalid. Received: " + tag);
                case LAYOUT_WITHDRAWHISTORY:
                    if ("layout/withdraw_history_0".equals(tag)) {
                        return new app.withdraw.resources.databinding.WithdrawHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for withdraw_history is invalid. Received: " + tag);
                case LAYOUT_VIEWCOMMONWITHDRAW:
                    if ("layout/view_common_withdraw_0".equals(tag)) {
                        return new app.core.util.main.ui.databinding.TransactionsResponseImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_common_withdraw is invalid. Received: " + tag);
                case LAYOUT_ITEMWITHDRAWOPTION:
                    if ("layout/item_withdraw_option_0".equals(tag)) {
                        // Both item layouts use classes named ItemBindingImpl from different
                        // packages, hence the fully qualified names.
                        return new app.base.res.databinding.ItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_withdraw_option is invalid. Received: " + tag);
                case LAYOUT_JSITEMTOGGLE:
                    if ("layout/js_item_toggle_0".equals(tag)) {
                        return new com.reward.client.android.main.databinding.ItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for js_item_toggle is invalid. Received: " + tag);
            }
        }
        // Layouts outside the table give null rather than an error.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Always null: no layout here is bound from several root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0, the same no-layout value as a missing table entry.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * A nested class, so this map is built only when getLayoutId first needs it.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(6);

        static {
            sKeys.put("layout/withdraw_coin_fragment_0", R.layout.withdraw_coin_fragment);
            sKeys.put("layout/withdraw_coin_content_0", R.layout.withdraw_coin_content);
            sKeys.put("layout/withdraw_history_0", R.layout.withdraw_history);
            sKeys.put("layout/view_common_withdraw_0", R.layout.view_common_withdraw);
            sKeys.put("layout/item_withdraw_option_0", R.layout.item_withdraw_option);
            sKeys.put("layout/js_item_toggle_0", R.layout.js_item_toggle);
        }
    }
}
