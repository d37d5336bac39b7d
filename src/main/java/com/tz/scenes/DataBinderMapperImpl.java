/*
 * Maps layout resource ids and view tags to generated binding classes for seventeen layouts, and
 * lists fourteen other mappers as dependencies. getLayoutId turns a view tag into a layout id
 * through TagLookup.layoutIdsByTag. The single-view getDataBinder turns a layout id into a case
 * index through layoutTypes, checks the root view's tag against an expected string, and constructs
 * the matching binding class. Both tables are filled in static initializers, so they are complete
 * before any method reads them. Every layout id stored in layoutIdsByTag is also a key put into
 * layoutTypes, so a layout id obtained from a tag is one getDataBinder recognises.
 */
package com.tz.scenes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import viewType.databinding.DataBinderMapper;
import viewType.databinding.DataBindingComponent;

import app.startup2.LayoutIds;
import app.startup2.scenes.view.AdSlot1;
import app.startup2.scenes.view.AdSlot3;
import app.startup2.scenes.view.AdSlot4;
import app.startup2.scenes.view.AdSlot5;
import app.startup2.scenes.view.AdSlot6;
import app.startup2.scenes.view.AdSlot7;
import app.startup2.scenes.view.AdSlot8;
import app.startup2.scenes.view.AdSlot2;
import app.startup2.scenes.view.Call;
import app.startup2.scenes.view.BaseFragment;
import app.startup2.scenes.view.LoginDailyData;
import app.startup2.scenes.view.Function2;
import app.startup2.scenes.view.DensityUtil;
import app.startup2.scenes.view.ListUtils;
import app.startup2.scenes.view.FragmentTransaction;
import app.startup2.scenes.view.Transaction;
import app.startup2.scenes.view.LiveDataObserver;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Layout resource id -> index of the binding case below
    public static final SparseIntArray layoutTypes = new SparseIntArray(17);

    static {
        // Case indices run from 1 to 17 and don't follow the layout names: ad_slot_2 gets 1 and
        // ad_slot_1 gets 2. Index 0 is never assigned because SparseIntArray.get returns 0 for a
        // missing key, and both getDataBinder methods read 0 as a layout they don't handle. The
        // switch in the single-view getDataBinder uses these same numbers, so changing an index
        // here without changing its case there would build the wrong binding class or none.
        layoutTypes.put(LayoutIds.ad_slot_2, 1);
        layoutTypes.put(LayoutIds.ad_slot_1, 2);
        layoutTypes.put(LayoutIds.ad_slot_3, 3);
        layoutTypes.put(LayoutIds.base_fragment, 4);
        layoutTypes.put(LayoutIds.ad_slot_5, 5);
        layoutTypes.put(LayoutIds.ad_slot_6, 6);
        layoutTypes.put(LayoutIds.function_2, 7);
        layoutTypes.put(LayoutIds.call, 8);
        layoutTypes.put(LayoutIds.density_util, 9);
        layoutTypes.put(LayoutIds.fragment_transaction, 10);
        layoutTypes.put(LayoutIds.list_utils, 11);
        layoutTypes.put(LayoutIds.login_daily_data, 12);
        layoutTypes.put(LayoutIds.ad_slot_4, 13);
        layoutTypes.put(LayoutIds.transaction, 14);
        layoutTypes.put(LayoutIds.ad_slot_8, 15);
        layoutTypes.put(LayoutIds.live_data_observer, 16);
        layoutTypes.put(LayoutIds.ad_slot_7, 17);
    }

    /**
     * Returns the layout id registered for a tag, or 0 when the tag is null or has no entry.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The Integer is unboxed only after the null test, so an unregistered tag yields 0 instead
        // of a NullPointerException.
        Integer tmpVal = TagLookup.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * A null or empty array returns null before any lookup. For a layout id found in layoutTypes,
     * views[0] must carry a non-null tag or a RuntimeException is thrown. Otherwise the method
     * returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // An unknown layout id gives 0, which skips the tag check entirely.
        int localizedLayoutId = layoutTypes.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is read; views[1] onward are not examined.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 242));
            }
        }
        return null;
    }

    /**
     * Builds a new list of fourteen mappers in a fixed order on each call; the initial capacity of
     * 14 equals the number of adds, so the backing array never grows. Every call creates fresh
     * mapper instances rather than returning shared ones.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.dn.wc.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
        result.add(new com.vellafen.openlib.DataBinderMapperImpl());
        result.add(new com.tz.abs.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.kits.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        result.add(new com.vig.ads.embed.DataBinderMapperImpl());
        return result;
    }

    /**
     * Maps layoutId to a case index, returning null for 0 without touching the view, then requires
     * a non-null tag, then constructs the binding only when the tag equals that case's expected
     * string. Example: LayoutIds.ad_slot_1 gives index 2, so a view whose tag equals the case-2
     * string yields new AdSlot1(component, view), and any other tag throws an
     * IllegalArgumentException whose message ends with the tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutTypes.get(layoutId);
        if (localizedLayoutId > 0) {
            // The view is dereferenced only for known layout ids, so a null view with an unknown
            // id returns null, while with a known id it throws a NullPointerException.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 200));
            }
            // Each case either returns or throws, so no case falls through into the next.
            // layoutTypes holds only the values 1 to 17, so no index it produces can miss every
            // case.
            switch(localizedLayoutId) {
                case 1: {
                    // equals is called on the expected string rather than on the tag, so any
                    // non-null tag object can be compared; a tag of another type, such as an
                    // Integer, never matches and leads to the exception below.
                    if (oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 229).equals(tag)) {
                        return new AdSlot2(component, view);
                    }
                    // Appending the actual tag to the message shows which tag failed to match.
                    throw new IllegalArgumentException(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 65) + tag);
                }
                case 2: {
                    if (oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 211).equals(tag)) {
                        return new AdSlot1(component, view);
                    }
                    throw new IllegalArgumentException(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 18) + tag);
                }
                case 3: {
                    if (oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 183).equals(tag)) {
                        return new AdSlot3(component, view);
                    }
                    throw new IllegalArgumentException(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 200) + tag);
                }
                // Cases differ in whether their strings come from ooOO0oO or oOooooo0, and within
                // a case the match and message strings may come from different ones, so each call
                // must keep its own class and argument when the case is edited.
                case 4: {
                    if (oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 244).equals(tag)) {
                        return new BaseFragment(component, view);
                    }
                    throw new IllegalArgumentException(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 124) + tag);
                }
                case 5: {
                    if (oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 219).equals(tag)) {
                        return new AdSlot5(component, view);
                    }
                    throw new IllegalArgumentException(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 203) + tag);
                }
                case 6: {
                    if (oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 11).equals(tag)) {
                        return new AdSlot6(component, view);
                    }
                    throw new IllegalArgumentException(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 219) + tag);
                }
                case 7: {
                    if (oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 196).equals(tag)) {
                        return new Function2(component, view);
                    }
                    throw new IllegalArgumentException(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 152) + tag);
                }
                case 8: {
                    if (oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 161).equals(tag)) {
                        return new Call(component, view);
                    }
                    throw new IllegalArgumentException(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 198) + tag);
                }
                case 9: {
                    if (oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 88).equals(tag)) {
                        return new DensityUtil(component, view);
                    }
                    throw new IllegalArgumentException(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 223) + tag);
                }
                case 10: {
                    if (oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 214).equals(tag)) {
                        return new FragmentTransaction(component, view);
                    }
                    throw new IllegalArgumentException(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 87) + tag);
                }
                case 11: {
                    if (oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 173).equals(tag)) {
                        return new ListUtils(component, view);
                    }
                    throw new IllegalArgumentException(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 220) + tag);
                }
                case 12: {
                    if (oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 85).equals(tag)) {
                        return new LoginDailyData(component, view);
                    }
                    throw new IllegalArgumentException(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 137) + tag);
                }
                case 13: {
                    if (oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 123).equals(tag)) {
                        return new AdSlot4(component, view);
                    }
                    throw new IllegalArgumentException(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 210) + tag);
                }
                case 14: {
                    if (oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 21).equals(tag)) {
                        return new Transaction(component, view);
                    }
                    throw new IllegalArgumentException(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 3) + tag);
                }
                case 15: {
                    if (oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 131).equals(tag)) {
                        return new AdSlot8(component, view);
                    }
                    throw new IllegalArgumentException(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 176) + tag);
                }
                case 16: {
                    if (oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 39).equals(tag)) {
                        return new LiveDataObserver(component, view);
                    }
                    throw new IllegalArgumentException(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 225) + tag);
                }
                case 17: {
                    if (oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 249).equals(tag)) {
                        return new AdSlot7(component, view);
                    }
                    throw new IllegalArgumentException(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 103) + tag);
                }
            }
        }
        // Reached when layoutId is not one of the seventeen ids put into layoutTypes.
        return null;
    }

    // View tag -> layout resource id
    public static class TagLookup {
        /**
         * Filled once by the static block below when TagLookup is first initialised, which at the
         * latest happens on the first getLayoutId call that gets past its null check. If two
         * helper calls returned the same string, the later put would replace the earlier layout
         * id.
         */
        public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(17);

        static {
            // Seventeen entries, one for each layout in layoutTypes. getLayoutId looks up these
            // keys, while the single-view getDataBinder compares tags against strings from
            // separate helper calls in its switch.
            layoutIdsByTag.put(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 59), LayoutIds.ad_slot_2);
            layoutIdsByTag.put(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 54), LayoutIds.ad_slot_1);
            layoutIdsByTag.put(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 112), LayoutIds.ad_slot_3);
            layoutIdsByTag.put(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 70), LayoutIds.base_fragment);
            layoutIdsByTag.put(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 42), LayoutIds.ad_slot_5);
            layoutIdsByTag.put(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 1), LayoutIds.ad_slot_6);
            layoutIdsByTag.put(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 226), LayoutIds.function_2);
            layoutIdsByTag.put(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 179), LayoutIds.call);
            layoutIdsByTag.put(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 23), LayoutIds.density_util);
            layoutIdsByTag.put(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 209), LayoutIds.fragment_transaction);
            layoutIdsByTag.put(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 10), LayoutIds.list_utils);
            layoutIdsByTag.put(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 233), LayoutIds.login_daily_data);
            layoutIdsByTag.put(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 208), LayoutIds.ad_slot_4);
            layoutIdsByTag.put(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 140), LayoutIds.transaction);
            layoutIdsByTag.put(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 248), LayoutIds.ad_slot_8);
            layoutIdsByTag.put(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 68), LayoutIds.live_data_observer);
            layoutIdsByTag.put(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 6), LayoutIds.ad_slot_7);
        }
    }
}
