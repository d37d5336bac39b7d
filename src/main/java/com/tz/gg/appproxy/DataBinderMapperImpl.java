/*
 * Resolves data-binding objects for four layouts of this module. A layout resource id is first
 * turned into a small local constant through layoutIds. The view's tag must then equal a decoded
 * expected string before the matching binding class is built around that view. getLayoutId goes
 * the other way, from a tag name to a resource id, using the LayoutIdLookup table filled at class
 * load. getDataBinderMappers returns new instances of six other modules' mappers.
 */
package com.tz.gg.appproxy;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.mapper.BindingComponent;
import binding.mapper.BindingMapper;

import app.ui.modules.proxy.LayoutIds;
import app.ui.modules.proxy.binding.AdSlot2;
import app.ui.modules.proxy.binding.AppSettingsStore;
import app.ui.modules.proxy.binding.BaseFragment;
import app.ui.modules.proxy.binding.ErrorState;

import app.util.text.codec.strings.ByteStringDecoder;
import app.util.text.codec.strings.StringDecoder;

public class DataBinderMapperImpl extends BindingMapper {

    /**
     * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * can only mean the layout is not one of this module's.
     */
    private static final int LAYOUT_AD_SLOT2 = 1;

    private static final int LAYOUT_ERROR_STATE = 2;

    private static final int LAYOUT_APP_SETTINGS_STORE = 3;

    private static final int LAYOUT_BASE_FRAGMENT = 4;

    /**
     * Keyed by layout resource id and valued by the local constants above; both static blocks run
     * once, at class initialisation.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(LayoutIds.adSlot2, LAYOUT_AD_SLOT2);
        layoutIds.put(LayoutIds.errorState, LAYOUT_ERROR_STATE);
        layoutIds.put(LayoutIds.appSettingsStore, LAYOUT_APP_SETTINGS_STORE);
        layoutIds.put(LayoutIds.baseFragment, LAYOUT_BASE_FRAGMENT);
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A tag missing from the table gives 0, the same result as a null tag, so callers cannot
        // tell the two cases apart.
        Integer tmpVal = LayoutIdLookup.nameToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent component, View[] views, int layoutId) {
        // A null or empty array, or a layout id not in layoutIds (where get yields 0), ends the
        // lookup with null.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0) {
            return null;
        }
        // Only the first view's tag is checked; a null tag throws, and any other tag falls through
        // to null.
        if (views[0].getTag() == null) {
            throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 55));
        }
        return null;
    }

    @Override
    public List<BindingMapper> getDataBinderMappers() {
        // The capacity of 6 matches the six mappers added below.
        List<BindingMapper> result = new ArrayList<>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent component, View view, int layoutId) {
        // For example, LayoutIds.errorState maps to 2 and selects LAYOUT_ERROR_STATE, while an
        // unknown id maps to 0 and skips straight to the final null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A matched layout whose view has no tag throws instead of returning null.
            if (tag == null) {
                throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 253));
            }
            switch (localizedLayoutId) {
                case LAYOUT_AD_SLOT2: {
                    // The tag must equal the decoded string under equals; any other tag throws
                    // IllegalArgumentException, with the tag appended to the decoded message.
                    if (StringDecoder.decode(new byte[]{}, 27).equals(tag)) {
                        return new AdSlot2(component, view);
                    }
                    throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, 12) + tag);
                }
                case LAYOUT_ERROR_STATE: {
                    if (StringDecoder.decode(new byte[]{}, 213).equals(tag)) {
                        return new ErrorState(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 78) + tag);
                }
                case LAYOUT_APP_SETTINGS_STORE: {
                    if (ByteStringDecoder.decode(new byte[]{}, 196).equals(tag)) {
                        return new AppSettingsStore(component, view);
                    }
                    throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, 179) + tag);
                }
                case LAYOUT_BASE_FRAGMENT: {
                    if (ByteStringDecoder.decode(new byte[]{}, 60).equals(tag)) {
                        return new BaseFragment(component, view);
                    }
                    throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, 166) + tag);
                }
            }
        }
        // Reached only for ids absent from layoutIds, since each of the four cases either returns
        // or throws.
        return null;
    }

    /**
     * Maps layout tag names to layout resource ids.
     */
    public static class LayoutIdLookup {

        /**
         * Keys are decoded when the class initialises; if two decoded keys were equal, the later
         * put would replace the earlier id.
         */
        public static final HashMap<String, Integer> nameToLayoutId = new HashMap<>(4);

        static {
            nameToLayoutId.put(ByteStringDecoder.decode(new byte[]{}, 254), LayoutIds.adSlot2);
            nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 51), LayoutIds.errorState);
            nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 80), LayoutIds.appSettingsStore);
            nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 68), LayoutIds.baseFragment);
        }
    }
}
