/*
 * Maps the five layouts of the wallet and login pages to their binding classes. getDataBinder
 * turns an R.layout id into a local id 1–5. It then requires the root view's tag to be exactly
 * "layout/<name>_0" before building the matching binding. getLayoutId maps such a tag back to the
 * R.layout id, with 0 for a null or unknown tag. The SparseIntArray, the switch and
 * InnerLayoutIdLookup must list the same layouts for the two directions to agree.
 */
package com.game.core.feature.wallet;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import net.deandroidwk.daectstech.R;

/** Bindings of the RPG pages' layouts (login, wallet and its options, withdraw history and its rows). */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Starts at 1 because SparseIntArray.get gives 0 for a missing key, which getDataBinder treats
     * as not handled.
     */
    private static final int LAYOUT_FRAGMENTLOGIN = 1;
    private static final int LAYOUT_FRAGMENTWITHDRAWHISTORY = 2;
    private static final int LAYOUT_ITEMSUMMARY = 3;
    private static final int LAYOUT_FRAGMENTWALLET = 4;
    private static final int LAYOUT_ITEMSTAT = 5;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_history, LAYOUT_FRAGMENTWITHDRAWHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_summary, LAYOUT_ITEMSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stat, LAYOUT_ITEMSTAT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.item_stat gives 5, and a root tagged "layout/item_stat_0" yields
        // RetrofitApiImpl; an unlisted layout gives 0 and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // A root of a listed layout without a tag cannot be matched, so this throws
                // instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_FRAGMENTLOGIN:
                    if ("layout/fragment_login_0".equals(tag)) {
                        // fragment_login's binding class lives in a login package, though this
                        // mapper serves it.
                        return new com.game.core.login.main.databinding.AdRequestImpl(component, view);
                    }
                    // Any other tag on a view of this layout throws, and the message carries the
                    // tag received.
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTWITHDRAWHISTORY:
                    if ("layout/fragment_withdraw_history_0".equals(tag)) {
                        return new com.game.core.feature.wallet.databinding.WithdrawHisBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_withdraw_history is invalid. Received: " + tag);
                case LAYOUT_ITEMSUMMARY:
                    if ("layout/item_summary_0".equals(tag)) {
                        return new app.main.client.mobile.base.databinding.TransactionsResponseImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_summary is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTWALLET:
                    if ("layout/fragment_wallet_0".equals(tag)) {
                        return new app.rpg.core.main.feature.databinding.FragmentWalletBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
                case LAYOUT_ITEMSTAT:
                    if ("layout/item_stat_0".equals(tag)) {
                        return new app.main.client.mobile.base.databinding.RetrofitApiImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_stat is invalid. Received: " + tag);
            }
        }
        // Reached for layout ids that are not in the table.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Bindings from several root views are never built here; every layout gets null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // For example, "layout/fragment_wallet_0" gives R.layout.fragment_wallet; an unknown tag
        // gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Nested holder, so the map is built on the first getLayoutId call rather than when the mapper
     * loads.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(5);

        static {
            sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
            sKeys.put("layout/fragment_withdraw_history_0", R.layout.fragment_withdraw_history);
            sKeys.put("layout/item_summary_0", R.layout.item_summary);
            sKeys.put("layout/fragment_wallet_0", R.layout.fragment_wallet);
            sKeys.put("layout/item_stat_0", R.layout.item_stat);
        }
    }
}
