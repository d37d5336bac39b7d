/*
 * Resolves data-binding objects for two layouts of the kits module, following the same steps as
 * the appproxy mapper. layoutIds turns a resource id into the constant 1 or 2, the view's tag is
 * compared with a decoded string, and the matching binding is then built or an exception is
 * thrown. getLayoutId reads the LayoutIdLookup table, and getDataBinderMappers returns seven other
 * mappers, the appproxy one among them.
 */
package com.tz.gg.kits;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.mapper.BindingComponent;
import binding.mapper.BindingMapper;

import app.ui.modules.kits.LayoutIds;

import app.util.text.codec.strings.ByteStringDecoder;
import app.util.text.codec.strings.StringDecoder;

public class DataBinderMapperImpl extends BindingMapper {

    /**
     * These are nonzero so that SparseIntArray's default of 0 for a missing key means the layout
     * is not from this module.
     */
    private static final int LAYOUT_MAIN = 1;

    private static final int LAYOUT_SECONDARY = 2;

    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(LayoutIds.layoutMain, LAYOUT_MAIN);
        layoutIds.put(LayoutIds.layoutSecondary, LAYOUT_SECONDARY);
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag yields 0, just as a null tag does.
        Integer tmpVal = LayoutIdLookup.nameToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent component, View[] views, int layoutId) {
        // A null or empty array, or an id outside layoutIds, returns null before any tag is read.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0) {
            return null;
        }
        // Only views[0] is inspected; a non-null tag still leads to null.
        if (views[0].getTag() == null) {
            throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 205));
        }
        return null;
    }

    @Override
    public List<BindingMapper> getDataBinderMappers() {
        // Seven entries, including the appproxy mapper, which in turn lists its own six.
        List<BindingMapper> result = new ArrayList<>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent component, View view, int layoutId) {
        // For example, LayoutIds.layoutSecondary gives 2 and selects LAYOUT_SECONDARY; an id this
        // module does not know gives 0 and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 194));
            }
            switch (localizedLayoutId) {
                case LAYOUT_MAIN: {
                    // LAYOUT_MAIN builds the kits ErrorState binding; the fully qualified names
                    // keep it apart from the appproxy classes with the same short names.
                    if (StringDecoder.decode(new byte[]{}, 2).equals(tag)) {
                        return new app.ui.modules.kits.binding.ErrorState(component, view);
                    }
                    throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, 142) + tag);
                }
                case LAYOUT_SECONDARY: {
                    if (ByteStringDecoder.decode(new byte[]{}, 79).equals(tag)) {
                        return new app.ui.modules.kits.binding.AdSlot2(component, view);
                    }
                    // A wrong tag for a known layout throws rather than returning null, with the
                    // tag added to the message.
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 77) + tag);
                }
            }
        }
        // Reached only when the id was not in layoutIds, because both cases return or throw.
        return null;
    }

    /**
     * Maps layout tag names to layout resource ids.
     */
    public static class LayoutIdLookup {

        public static final HashMap<String, Integer> nameToLayoutId = new HashMap<>(2);

        static {
            // Filled once at class load; the map's capacity of 2 matches its two entries.
            nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 38), LayoutIds.layoutMain);
            nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 35), LayoutIds.layoutSecondary);
        }
    }
}
