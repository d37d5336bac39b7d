/*
 * Maps three layouts to their binding classes. getDataBinder turns a layout id into a local number
 * through INTERNAL_LAYOUT_ID_LOOKUP, checks the root's tag against the one string that layout
 * expects and builds the matching Impl. getLayoutId maps a tag string back to a layout id through
 * sKeys. An unknown layout gives null; a known one with a missing or wrong tag throws.
 */
package app.module.redpacket.news.view;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

import java.util.HashMap;

/**
 * Bindings of the news loader's layouts and the red-packet web dialog's. (The red-packet module's own mapper,
 * com.mc.cpyr.running.module_redPacket.DataBinderMapperImpl, compares the view tags with hidden
 * strings, which no layout can match, and knows no news-loader layout.)
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and the > 0
     * test below reads 0 as an unknown layout.
     */
    private static final int LAYOUT_FRAGMENTNEWSLOADER = 1;
    private static final int LAYOUT_CHAPTERITEM = 2;
    private static final int LAYOUT_NEWSTWOPAGE = 3;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_loader, LAYOUT_FRAGMENTNEWSLOADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chapter_item, LAYOUT_CHAPTERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_two_page, LAYOUT_NEWSTWOPAGE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.chapter_item gives 2, and any layout not put above gives 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // For a known layout, a null tag throws RuntimeException instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_FRAGMENTNEWSLOADER:
                    // Only the exact _0 tag is accepted; any other value, such as another layout's
                    // tag, throws IllegalArgumentException.
                    if ("layout/fragment_news_loader_0".equals(tag)) {
                        return new app.module.redpacket.news.view.databinding.FragmentNewsLoaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_news_loader is invalid. Received: " + tag);
                case LAYOUT_CHAPTERITEM:
                    if ("layout/chapter_item_0".equals(tag)) {
                        return new com.feature.module.redpacket.content.databinding.ChapterItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chapter_item is invalid. Received: " + tag);
                case LAYOUT_NEWSTWOPAGE:
                    if ("layout/news_two_page_0".equals(tag)) {
                        return new com.feature.module.redpacket.content.databinding.NewsTwoPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for news_two_page is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several roots are not handled, and this always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown one both give 0, which means no layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * This is a holder class, so the HashMap is built on the first getLayoutId call rather than
     * when this mapper loads.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(3);

        static {
            sKeys.put("layout/fragment_news_loader_0", R.layout.fragment_news_loader);
            sKeys.put("layout/chapter_item_0", R.layout.chapter_item);
            sKeys.put("layout/news_two_page_0", R.layout.news_two_page);
        }
    }
}
