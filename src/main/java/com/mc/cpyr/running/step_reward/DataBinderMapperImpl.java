/*
 * Maps Android data binding layout resource ids to the generated binding classes of six layouts,
 * and maps tag names back to layout ids. A static table turns each layout id into a case index
 * from 1 to 6. getDataBinder looks up that index, checks the root view's tag against the string
 * expected for that layout, and constructs the matching binding. getLayoutId works the other way,
 * through the name map in LayoutIdLookup. collectDependencies supplies the mappers of other
 * modules for layouts this class does not handle.
 */
package com.mc.cpyr.running.step_reward;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import viewType.binding.BindingComponent;
import viewType.binding.BindingMapper;

import app.ad.res.ids.LayoutIds;
import app.ad.res.step.ui.databinding.AdSlot2;
import app.ad.res.step.ui.databinding.AppSettingsStore;
import app.ad.res.step.ui.databinding.BaseFragment;
import app.ad.res.step.ui.databinding.Call;
import app.ad.res.step.ui.databinding.ErrorState;
import app.ad.res.step.ui.databinding.LoginDailyData;
import app.util.text.codec.strings.StringDecoder;
import app.util.text.codec.strings.StringDecoder2;

public class DataBinderMapperImpl extends BindingMapper {
    /**
     * Maps a layout id to a case index. SparseIntArray.get returns 0 for an absent key, so 0 means
     * the layout is not handled here, and both getDataBinder methods test for > 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(6);

    static {
        // Indices 1 to 6 must match the switch cases in getDataBinder; changing one without the
        // other builds the wrong binding class for a layout.
        layoutIds.put(LayoutIds.adSlot2Layout, 1);
        layoutIds.put(LayoutIds.errorStateLayout, 2);
        layoutIds.put(LayoutIds.appSettingsStoreLayout, 3);
        layoutIds.put(LayoutIds.baseFragmentLayout, 4);
        layoutIds.put(LayoutIds.loginDailyDataLayout, 5);
        layoutIds.put(LayoutIds.callLayout, 6);
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent component, View[] views, int layoutId) {
        // Checked first so that views[0] is only read when at least one view exists.
        if (views == null || views.length == 0) {
            return null;
        }
        // Only an untagged root view of a known layout is rejected here; no binding is created for view arrays.
        if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException(StringDecoder2.decode(new byte[]{}, 120));
        }
        return null;
    }

    /**
     * Example: layoutId LayoutIds.errorStateLayout gives index 2. If the root view's tag equals
     * the string expected for that layout, an ErrorState binding over the view is returned;
     * otherwise IllegalArgumentException reports the actual tag. Unknown ids return null without
     * reading the view.
     */
    @Override
    public ViewDataBinding getDataBinder(BindingComponent component, View view, int layoutId) {
        int tagId;
        Object tag;
        if ((tagId = layoutIds.get(layoutId)) > 0){
            // A known layout whose root view has no tag fails with RuntimeException rather than
            // returning null.
            if ((tag = view.getTag()) == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 56));
            }
            // There is no default branch: the table holds only indices 1 to 6, each with a case
            // that returns or throws, so the final return null is reached only for ids absent from
            // the table.
            switch (tagId) {
                case 1: {
                    if (!StringDecoder2.decode(new byte[]{}, 196).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{}, 221) + tag);
                    }
                    return new AdSlot2(component, view);
                }
                case 2: {
                    if (!StringDecoder2.decode(new byte[]{}, 138).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{}, 184) + tag);
                    }
                    return new ErrorState(component, view);
                }
                case 3: {
                    if (!StringDecoder2.decode(new byte[]{}, 177).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 56) + tag);
                    }
                    return new AppSettingsStore(component, view);
                }
                case 4: {
                    if (!StringDecoder.decode(new byte[]{}, 20).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 21) + tag);
                    }
                    return new BaseFragment(component, view);
                }
                case 5: {
                    if (!StringDecoder.decode(new byte[]{}, 181).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{}, 154) + tag);
                    }
                    return new LoginDailyData(component, view);
                }
                case 6: {
                    if (!StringDecoder2.decode(new byte[]{}, 137).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{}, 142) + tag);
                    }
                    return new Call(component, view);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0 without touching the map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
        // Unboxing happens only after the null check, so an unknown tag yields 0, the same value
        // that means "not handled" for layout ids elsewhere.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<BindingMapper> collectDependencies() {
        // Capacity 19 equals the number of mappers added below. Each call builds a new list
        // holding new mapper instances.
        final ArrayList<BindingMapper> result = new ArrayList<BindingMapper>(19);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.running.common.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.running.sign.DataBinderMapperImpl());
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

    // Maps layout tag names to layout ids.
    public static class LayoutIdLookup {
        /**
         * Keys are computed once, when the nested class is first initialised, by decoding each tag
         * name; the values are the same layout ids that key the layoutIds table.
         */
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(6);

        static {
            layoutIdsByName.put(StringDecoder2.decode(new byte[]{}, 22), LayoutIds.adSlot2Layout);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 8), LayoutIds.errorStateLayout);
            layoutIdsByName.put(StringDecoder2.decode(new byte[]{}, 228), LayoutIds.appSettingsStoreLayout);
            layoutIdsByName.put(StringDecoder2.decode(new byte[]{}, 226), LayoutIds.baseFragmentLayout);
            layoutIdsByName.put(StringDecoder2.decode(new byte[]{}, 228), LayoutIds.loginDailyDataLayout);
            layoutIdsByName.put(StringDecoder2.decode(new byte[]{}, 254), LayoutIds.callLayout);
        }
    }
}
