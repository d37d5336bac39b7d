/*
 * Maps three chat layouts to their binding classes for the data-binding runtime. getDataBinder
 * turns the layout id into a small local number, checks the root view's tag against that layout's
 * expected tag, and builds the matching binding. getLayoutId goes the other way, from tag to
 * layout id. Layouts outside these three give null, leaving other registered mappers to handle
 * them.
 */
package app.chat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.chat.R;

import java.util.HashMap;

/**
 * Bindings of the group-chat layouts. (The chat module's own mapper, com.mc.cpyr.chat.DataBinderMapperImpl,
 * compares the view tags with hidden strings, which no layout can match.)
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local numbers start at 1 because SparseIntArray.get returns 0 for a layout id it does
     * not hold.
     */
    private static final int LAYOUT_CHATFRAGMENTHOME = 1;
    private static final int LAYOUT_CHATOPENREDPACKET = 2;
    private static final int LAYOUT_FRAGMENTPOPULARITY = 3;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_fragment_home, LAYOUT_CHATFRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_open_red_packet, LAYOUT_CHATOPENREDPACKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_popularity, LAYOUT_FRAGMENTPOPULARITY);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // 0 means the layout is not one of these three, so the method falls through to null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The expected tags have the form layout/<name>_0, so a view without a tag cannot
            // match any of them.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_CHATFRAGMENTHOME:
                    if ("layout/chat_fragment_home_0".equals(tag)) {
                        return new app.ui.layout.binding.PageStateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_fragment_home is invalid. Received: " + tag);
                case LAYOUT_CHATOPENREDPACKET:
                    // For example, chat_open_red_packet with the tag layout/chat_open_red_packet_0
                    // builds an OpenRedPacketBindingImpl; the same layout with any other tag
                    // throws IllegalArgumentException.
                    if ("layout/chat_open_red_packet_0".equals(tag)) {
                        return new app.chat.core.ui.databinding.OpenRedPacketBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_open_red_packet is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTPOPULARITY:
                    if ("layout/fragment_popularity_0".equals(tag)) {
                        return new core.chat.feature.popularity.databinding.FragmentPopularityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_popularity is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The multi-root form is handled for none of these layouts and always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the data-binding value for no layout.
        if (tag == null) {
            return 0;
        }
        // Unknown tags also give 0; for example, layout/other_0 returns 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * A holder class, so the JVM builds the map only on the first getLayoutId call.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(3);

        static {
            sKeys.put("layout/chat_fragment_home_0", R.layout.chat_fragment_home);
            sKeys.put("layout/chat_open_red_packet_0", R.layout.chat_open_red_packet);
            sKeys.put("layout/fragment_popularity_0", R.layout.fragment_popularity);
        }
    }
}
