/*
 * Maps the two lucky-wheel layout ids to their binding classes. getDataBinder turns the layout id
 * into a local index, checks the root tag that data binding writes at inflation, and builds the
 * matching Impl. getLayoutId goes the other way, from tag text to layout id. Layouts this mapper
 * does not know give null or 0, which leaves them to other mappers.
 */
package com.app.core.lottery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * Bindings of the lucky wheel's layouts. (The lottery module's own mapper,
 * com.mc.cpyr.module_lottery.DataBinderMapperImpl, compares the view tags with hidden
 * strings, which no layout can match.)
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, which the >
     * 0 check below treats as unknown.
     */
    private static final int LAYOUT_LOTTERYFRAGMENT = 1;
    private static final int LAYOUT_LOTTERYDIALLAYOUT = 2;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lottery_fragment, LAYOUT_LOTTERYFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lottery_dial_layout, LAYOUT_LOTTERYDIALLAYOUT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag names the layout and its variant (the _0 suffix); a view without one was not
            // inflated through data binding.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_LOTTERYFRAGMENT:
                    if ("layout/lottery_fragment_0".equals(tag)) {
                        return new com.app.core.lottery.databinding.FragmentLotteryBindingImpl(component, view);
                    }
                    // A known layout with any other tag throws here instead of returning null.
                    throw new IllegalArgumentException("The tag for lottery_fragment is invalid. Received: " + tag);
                case LAYOUT_LOTTERYDIALLAYOUT:
                    if ("layout/lottery_dial_layout_0".equals(tag)) {
                        return new com.app.core.lottery.databinding.LotteryDialLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lottery_dial_layout is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several roots are not mapped here; null leaves them to other mappers.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Unknown tags give 0, which data binding reads as no layout.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(2);

        static {
            sKeys.put("layout/lottery_fragment_0", R.layout.lottery_fragment);
            sKeys.put("layout/lottery_dial_layout_0", R.layout.lottery_dial_layout);
        }
    }
}
