/*
 * Turns a layout tag string or a ListItemType value into one of nine generated binding objects,
 * and returns the sixteen dependency mappers to consult as well. Two tables drive it:
 * layoutIdsByTag maps tag strings to ListItemType values, and layoutCodes maps those values to the
 * local codes 1 through 9 that the switch in ooOO0oO branches on. Both tables are filled in static
 * initializers. Every tag and error text comes from StringDecoder or StringDecoder2 at run time.
 */
package com.mc.cpyr.running.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import o0oOoo00.oO0oooO0.oO0O0oo0;
import o0oOoo00.oO0oooO0.ooO0Oo0O_2;

import core.module.main.ui.common.ListItemType;
import core.module.main.ui.common.databinding.DensityUtil;
import core.module.main.ui.common.databinding.Function2;
import core.module.main.ui.common.databinding.LoginDailyData;
import core.module.main.ui.common.databinding.ListUtils;
import core.module.main.ui.common.databinding.Call;
import core.module.main.ui.common.databinding.BaseFragment;
import core.module.main.ui.common.databinding.AppSettingsStore;
import app.util.text.codec.strings.StringDecoder;
import app.util.text.codec.strings.StringDecoder2;

/**
 * Maps this module's layouts to their generated bindings and lists the mappers of its dependencies.
 */
public class DataBinderMapperImpl extends oO0O0oo0 {

    /**
     * Each local code is the previous one plus 1, so the codes run from 1 to 9 in declaration
     * order. Code 0 is never used, because SparseIntArray.get returns 0 for a missing key, and the
     * methods below treat 0 as a layout this module does not handle. A new layout must take the
     * next number and needs its own put and switch case.
     */
    private static final int LAYOUT_AD_SLOT2 = 1;

    private static final int LAYOUT_ERROR_STATE = LAYOUT_AD_SLOT2 + 1;

    private static final int LAYOUT_APP_SETTINGS_STORE = LAYOUT_ERROR_STATE + 1;

    private static final int LAYOUT_BASE_FRAGMENT = LAYOUT_APP_SETTINGS_STORE + 1;

    private static final int LAYOUT_LOGIN_DAILY_DATA = LAYOUT_BASE_FRAGMENT + 1;

    private static final int LAYOUT_CALL = LAYOUT_LOGIN_DAILY_DATA + 1;

    private static final int LAYOUT_DENSITY_UTIL = LAYOUT_CALL + 1;

    private static final int LAYOUT_FUNCTION2 = LAYOUT_DENSITY_UTIL + 1;

    private static final int LAYOUT_LIST_UTILS = LAYOUT_FUNCTION2 + 1;

    /**
     * Keys are ListItemType values and values are local codes. The 9 is an initial capacity
     * matching the nine puts below, and the array grows if more are added.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(9);

    static {
        // Each put pairs one ListItemType value with its local code. If two ListItemType constants
        // shared a value, the later put would overwrite the earlier one and that layout could
        // never be reached.
        layoutCodes.put(ListItemType.AD_SLOT2, LAYOUT_AD_SLOT2);
        layoutCodes.put(ListItemType.ERROR_STATE, LAYOUT_ERROR_STATE);
        layoutCodes.put(ListItemType.APP_SETTINGS_STORE, LAYOUT_APP_SETTINGS_STORE);
        layoutCodes.put(ListItemType.BASE_FRAGMENT, LAYOUT_BASE_FRAGMENT);
        layoutCodes.put(ListItemType.LOGIN_DAILY_DATA, LAYOUT_LOGIN_DAILY_DATA);
        layoutCodes.put(ListItemType.CALL, LAYOUT_CALL);
        layoutCodes.put(ListItemType.DENSITY_UTIL, LAYOUT_DENSITY_UTIL);
        layoutCodes.put(ListItemType.FUNCTION2, LAYOUT_FUNCTION2);
        layoutCodes.put(ListItemType.LIST_UTILS, LAYOUT_LIST_UTILS);
    }

    @Override
    public int oO0O0oo0(String tag) {
        // A null tag returns 0 without touching the HashMap, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // The first read of LayoutIdLookup runs its static initializer, which decodes and stores
        // all nine tags. The unboxed Integer is a ListItemType value, and a missing key yields 0.
        Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding oOoOO00O(ooO0Oo0O_2 component, View[] views, int layoutCode) {
        // Null or empty views return null before views[0] is read, which avoids an
        // ArrayIndexOutOfBoundsException.
        if (views == null || views.length == 0) {
            return null;
        }
        // For example, layoutCode ListItemType.CALL gives 6 here, while any unmapped code gives 0
        // and skips the tag check.
        int localizedLayoutId = layoutCodes.get(layoutCode);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked. A null tag on a mapped layout throws a
            // RuntimeException with decoded text.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder2.decode(new byte[]{}, 103));
            }
        }
        // Every path that does not throw ends here, so this method returns null for mapped and
        // unmapped codes alike.
        return null;
    }

    @Override
    public List<oO0O0oo0> oOooooo0() {
        // A new list is built on each call. Capacity 16 equals the number of mappers added, and
        // callers receive them in the order of the adds below.
        List<oO0O0oo0> result = new ArrayList<oO0O0oo0>(16);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.vellafen.openlib.DataBinderMapperImpl());
        result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.kits.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding ooOO0oO(ooO0Oo0O_2 component, View view, int layoutId) {
        // This is the same lookup as in the array overload: an unmapped layoutId yields 0, skips
        // the whole block and returns null at the end.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Unlike the array overload, view is dereferenced without a null check, so a null view
            // throws NullPointerException.
            if (tag == null) {
                throw new RuntimeException(StringDecoder2.decode(new byte[]{}, 6));
            }
            // Trace: layoutId ListItemType.DENSITY_UTIL maps to 7, reaches LAYOUT_DENSITY_UTIL,
            // and returns a DensityUtil binding only when the tag equals the decoded expected
            // string.
            switch (localizedLayoutId) {
                case LAYOUT_AD_SLOT2: {
                    // The decoded string is the receiver of equals, so a tag of another type, such
                    // as an Integer, never matches and falls through to the exception.
                    if (StringDecoder.decode(new byte[]{}, 85).equals(tag)) {
                        return new core.module.main.ui.common.databinding.AdSlot2(component, view);
                    }
                    // A mapped layout whose tag does not match throws IllegalArgumentException,
                    // with decoded text followed by the tag, rather than returning null. Each case
                    // below follows this pattern.
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 210) + tag);
                }
                case LAYOUT_ERROR_STATE: {
                    if (StringDecoder2.decode(new byte[]{}, 112).equals(tag)) {
                        return new core.module.main.ui.common.databinding.ErrorState(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 148) + tag);
                }
                case LAYOUT_APP_SETTINGS_STORE: {
                    if (StringDecoder.decode(new byte[]{}, 238).equals(tag)) {
                        return new AppSettingsStore(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 209) + tag);
                }
                case LAYOUT_BASE_FRAGMENT: {
                    if (StringDecoder.decode(new byte[]{}, 212).equals(tag)) {
                        return new BaseFragment(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{}, 197) + tag);
                }
                case LAYOUT_LOGIN_DAILY_DATA: {
                    if (StringDecoder.decode(new byte[]{}, 217).equals(tag)) {
                        return new LoginDailyData(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 79) + tag);
                }
                case LAYOUT_CALL: {
                    if (StringDecoder.decode(new byte[]{}, 225).equals(tag)) {
                        return new Call(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{}, 231) + tag);
                }
                case LAYOUT_DENSITY_UTIL: {
                    if (StringDecoder2.decode(new byte[]{}, 247).equals(tag)) {
                        return new DensityUtil(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{}, 93) + tag);
                }
                case LAYOUT_FUNCTION2: {
                    if (StringDecoder2.decode(new byte[]{}, 18).equals(tag)) {
                        return new Function2(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 160) + tag);
                }
                case LAYOUT_LIST_UTILS: {
                    if (StringDecoder2.decode(new byte[]{}, 141).equals(tag)) {
                        return new ListUtils(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{}, 108) + tag);
                }
            }
        }
        // Reached only for layoutIds with no local code, since each of the nine cases either
        // returns or throws.
        return null;
    }

    /**
     * As a nested holder, this class builds the tag table only when oO0O0oo0 first reads it, not
     * when the outer class loads.
     */
    public static class LayoutIdLookup {

        /**
         * Keys are decoded tag strings and values are ListItemType values. The 9 is the initial
         * capacity for nine entries.
         */
        public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(9);

        static {
            // If two decoded keys were equal, the later put would replace the earlier one, leaving
            // fewer than nine entries.
            layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 27), ListItemType.AD_SLOT2);
            layoutIdsByTag.put(StringDecoder2.decode(new byte[]{}, 127), ListItemType.ERROR_STATE);
            layoutIdsByTag.put(StringDecoder2.decode(new byte[]{}, 232), ListItemType.APP_SETTINGS_STORE);
            layoutIdsByTag.put(StringDecoder2.decode(new byte[]{}, 212), ListItemType.BASE_FRAGMENT);
            layoutIdsByTag.put(StringDecoder2.decode(new byte[]{}, 145), ListItemType.LOGIN_DAILY_DATA);
            layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 45), ListItemType.CALL);
            layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 118), ListItemType.DENSITY_UTIL);
            layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 80), ListItemType.FUNCTION2);
            layoutIdsByTag.put(StringDecoder2.decode(new byte[]{}, 233), ListItemType.LIST_UTILS);
        }
    }
}
