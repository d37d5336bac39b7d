/*
 * Resolves data-binding requests for two layouts. A layout id is first mapped to a local constant,
 * then the view's root tag must equal that layout's expected tag before the matching binding is
 * built. getLayoutId maps a tag back to its layout id. Both tables list the same layouts, so
 * adding a layout means changing both.
 */
package com.running.app.wallet.purse;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * Bindings of the wallet tab's layouts. (The purse module's own mapper,
 * com.mc.cpyr.running.module_purse.DataBinderMapperImpl, compares the view tags with hidden
 * strings, which no layout can match.)
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The constants start at 1 because SparseIntArray.get returns 0 for an id it lacks, and 0
     * marks an unknown layout.
     */
    private static final int LAYOUT_PURSEFRAGMENTWALLET = 1;
    private static final int LAYOUT_PURSEWALLETCONTENT = 2;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purse_fragment_wallet, LAYOUT_PURSEFRAGMENTWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purse_wallet_content, LAYOUT_PURSEWALLETCONTENT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Layouts that are not listed fall through and return null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // An untagged root can't be matched, so the call fails at once instead of returning
            // null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_PURSEFRAGMENTWALLET:
                    if ("layout/purse_fragment_wallet_0".equals(tag)) {
                        return new app.ui.databinding2.ScrollLayoutBinding(component, view);
                    }
                    // A listed layout with any other tag counts as an error rather than a miss, so
                    // the call throws instead of returning null.
                    throw new IllegalArgumentException("The tag for purse_fragment_wallet is invalid. Received: " + tag);
                case LAYOUT_PURSEWALLETCONTENT:
                    if ("layout/purse_wallet_content_0".equals(tag)) {
                        return new app.ui.databinding2.CardLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for purse_wallet_content is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Neither layout is bound from several root views, so this form always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * As a nested holder, its map is filled only when getLayoutId first reaches it.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(2);

        static {
            sKeys.put("layout/purse_fragment_wallet_0", R.layout.purse_fragment_wallet);
            sKeys.put("layout/purse_wallet_content_0", R.layout.purse_wallet_content);
        }
    }
}
