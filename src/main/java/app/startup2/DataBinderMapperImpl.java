/*
 * Maps one layout, reward_ad, to its binding class for the data binding library. getDataBinder
 * turns the resource id into a local index, checks the root view's tag and builds
 * AdFragmentBinding2. getLayoutId maps the tag text back to the resource id. Any other layout or
 * tag gives null or 0, leaving it to other mappers.
 */
package app.startup2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

import java.util.HashMap;

/** Bindings of the reward-ad page's layout (app.startup2.databinding), in the form of the modules' mappers. */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_REWARDAD = 1;

    /**
     * SparseIntArray.get answers 0 for an unknown id, which is why local indices start at 1 and 0
     * means the layout is not handled here.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_ad, LAYOUT_REWARDAD);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag names the layout variant, so an untagged root cannot be matched to a
            // binding.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == LAYOUT_REWARDAD) {
                // Only the _0 variant is known. A different tag for this layout throws instead of
                // returning null.
                if ("layout/reward_ad_0".equals(tag)) {
                    return new app.startup2.databinding.AdFragmentBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for reward_ad is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several roots are never mapped here.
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
     * Nested holder class, so the map is built only when getLayoutId first reaches it.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(1);

        static {
            sKeys.put("layout/reward_ad_0", R.layout.reward_ad);
        }
    }
}
