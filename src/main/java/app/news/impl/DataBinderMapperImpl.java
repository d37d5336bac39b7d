/*
 * Maps a layout resource id and its inflated root view to the binding class for that layout.
 * getDataBinder first turns the resource id into a small local number, then checks the root's tag
 * against the expected layout tag before building the binding. getLayoutId goes the other way,
 * from tag to resource id. Both tables must list the same eight layouts with the same tags, or a
 * layout will resolve in one direction but not the other.
 */
package app.news.impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

import java.util.HashMap;

/** Bindings of the news pages' layouts: the web page, the hot-news list, its input and their reload view. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * These local switch keys start at 1, so 0 can mean the layout is not one of these.
     */
    private static final int LAYOUT_WEBPAGEBASE = 1;
    private static final int LAYOUT_RECYCLERREFRESHBASE = 2;
    private static final int LAYOUT_HEADERLAYOUT = 3;
    private static final int LAYOUT_LAYOUTHOTINPUT = 4;
    private static final int LAYOUT_REFRESHLIST = 5;
    private static final int LAYOUT_SEARCHBAR = 6;
    private static final int LAYOUT_TABPAGER = 7;
    private static final int LAYOUT_CONSENTFRAGMENT = 8;

    /**
     * Capacity 8 matches the eight layouts, and the static block fills the map once.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_page_base, LAYOUT_WEBPAGEBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_refresh_base, LAYOUT_RECYCLERREFRESHBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_layout, LAYOUT_HEADERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hot_input, LAYOUT_LAYOUTHOTINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refresh_list, LAYOUT_REFRESHLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_bar, LAYOUT_SEARCHBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_pager, LAYOUT_TABPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consent_fragment, LAYOUT_CONSENTFRAGMENT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // SparseIntArray.get returns 0 for an unknown layout id, so any other layout skips the
        // switch and the method returns null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root inflated from a data-binding layout carries a tag such as
            // layout/web_page_base_0. A root with no tag at all throws here instead of returning
            // null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the _0 tag of its own layout and throws on any other tag. For
            // example, a view tagged layout/search_bar_0 passed with the tab_pager id throws
            // IllegalArgumentException.
            switch (localizedLayoutId) {
                case LAYOUT_WEBPAGEBASE:
                    if ("layout/web_page_base_0".equals(tag)) {
                        // The binding classes are not named after their layouts: web_page_base
                        // yields WebPageBinding, and layout_hot_input yields ToolbarBindingImpl.
                        return new app.ui.databinding.WebPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for web_page_base is invalid. Received: " + tag);
                case LAYOUT_RECYCLERREFRESHBASE:
                    if ("layout/recycler_refresh_base_0".equals(tag)) {
                        return new app.ui.databinding.RecyclerRefreshBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_refresh_base is invalid. Received: " + tag);
                case LAYOUT_HEADERLAYOUT:
                    if ("layout/header_layout_0".equals(tag)) {
                        return new app.ui.databinding.HeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for header_layout is invalid. Received: " + tag);
                case LAYOUT_LAYOUTHOTINPUT:
                    if ("layout/layout_hot_input_0".equals(tag)) {
                        return new app.ui.databinding.ToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_hot_input is invalid. Received: " + tag);
                case LAYOUT_REFRESHLIST:
                    if ("layout/refresh_list_0".equals(tag)) {
                        return new app.ui.databinding.RefreshListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for refresh_list is invalid. Received: " + tag);
                case LAYOUT_SEARCHBAR:
                    if ("layout/search_bar_0".equals(tag)) {
                        return new app.ui.databinding.SearchBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_bar is invalid. Received: " + tag);
                case LAYOUT_TABPAGER:
                    if ("layout/tab_pager_0".equals(tag)) {
                        return new app.ui.databinding.TabPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tab_pager is invalid. Received: " + tag);
                case LAYOUT_CONSENTFRAGMENT:
                    if ("layout/consent_fragment_0".equals(tag)) {
                        return new app.news.tt.fragment.ConsentFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for consent_fragment is invalid. Received: " + tag);
            }
        }
        return null;
    }

    /**
     * The multi-root form is not served here; it always returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag missing from the table both give 0, the same value as for a missing
        // layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * As a nested holder class, it builds the tag table only when getLayoutId first needs it.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(8);

        static {
            sKeys.put("layout/web_page_base_0", R.layout.web_page_base);
            sKeys.put("layout/recycler_refresh_base_0", R.layout.recycler_refresh_base);
            sKeys.put("layout/header_layout_0", R.layout.header_layout);
            sKeys.put("layout/layout_hot_input_0", R.layout.layout_hot_input);
            sKeys.put("layout/refresh_list_0", R.layout.refresh_list);
            sKeys.put("layout/search_bar_0", R.layout.search_bar);
            sKeys.put("layout/tab_pager_0", R.layout.tab_pager);
            sKeys.put("layout/consent_fragment_0", R.layout.consent_fragment);
        }
    }
}
