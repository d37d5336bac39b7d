/*
 * Maps layout resource ids and layout tags to the binding classes for nine layouts. getDataBinder
 * turns a layout id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. It checks that the
 * view's tag is the exact string for that layout, and only then builds the binding. getLayoutId
 * goes the other way, from a tag string to a layout id, through InnerLayoutIdLookup. The two
 * tables and the switch must list the same layouts, or a layout found by one path fails on the
 * other. Layouts this mapper does not know give null or 0.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import net.deandroidwk.daectstech.R;

/** Bindings of the news lists' rows (feed ad cards and news items). */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder reads 0 as not found.
     */
    private static final int LAYOUT_BASICCARD = 1;
    private static final int LAYOUT_DETAILCARD = 2;
    private static final int LAYOUT_LISTITEMBINDINGD = 3;
    private static final int LAYOUT_FONTSCALESETTINGSBASE = 4;
    private static final int LAYOUT_TEXTIMAGE = 5;
    private static final int LAYOUT_CONTENTLINEAR = 6;
    private static final int LAYOUT_FONTSCALEROW = 7;
    private static final int LAYOUT_FONTSCALETOOLBAR = 8;
    private static final int LAYOUT_TEXTITEM = 9;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basic_card, LAYOUT_BASICCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_card, LAYOUT_DETAILCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_binding_d, LAYOUT_LISTITEMBINDINGD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.font_scale_settings_base, LAYOUT_FONTSCALESETTINGSBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_image, LAYOUT_TEXTIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_linear, LAYOUT_CONTENTLINEAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.font_scale_row, LAYOUT_FONTSCALEROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.font_scale_toolbar, LAYOUT_FONTSCALETOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_item, LAYOUT_TEXTITEM);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.text_image gives 5 and reaches the text_image case; an id not in the
        // table gives 0, skips the whole block and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The root of a bound layout must carry its layout tag; a view with none is an error
            // rather than an unknown layout.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_BASICCARD:
                    // Only this exact string is accepted; any other tag on a basic_card view
                    // throws below. Each case after this one follows the same pattern.
                    if ("layout/basic_card_0".equals(tag)) {
                        return new BasicCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for basic_card is invalid. Received: " + tag);
                case LAYOUT_DETAILCARD:
                    if ("layout/detail_card_0".equals(tag)) {
                        // The detail_card layout is bound by ListItemBindingC.
                        return new ListItemBindingC(component, view);
                    }
                    throw new IllegalArgumentException("The tag for detail_card is invalid. Received: " + tag);
                case LAYOUT_LISTITEMBINDINGD:
                    if ("layout/list_item_binding_d_0".equals(tag)) {
                        return new ListItemBindingD(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_binding_d is invalid. Received: " + tag);
                case LAYOUT_FONTSCALESETTINGSBASE:
                    if ("layout/font_scale_settings_base_0".equals(tag)) {
                        return new FontScaleSettingsBaseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for font_scale_settings_base is invalid. Received: " + tag);
                case LAYOUT_TEXTIMAGE:
                    if ("layout/text_image_0".equals(tag)) {
                        return new TextImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for text_image is invalid. Received: " + tag);
                case LAYOUT_CONTENTLINEAR:
                    if ("layout/content_linear_0".equals(tag)) {
                        return new ContentLinearBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for content_linear is invalid. Received: " + tag);
                case LAYOUT_FONTSCALEROW:
                    if ("layout/font_scale_row_0".equals(tag)) {
                        return new FontScaleRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for font_scale_row is invalid. Received: " + tag);
                case LAYOUT_FONTSCALETOOLBAR:
                    if ("layout/font_scale_toolbar_0".equals(tag)) {
                        return new FontScaleToolbarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for font_scale_toolbar is invalid. Received: " + tag);
                case LAYOUT_TEXTITEM:
                    if ("layout/text_item_0".equals(tag)) {
                        return new TextItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for text_item is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are never mapped here; every call returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps straight to 0, the not-found value.
        if (tag == null) {
            return 0;
        }
        // Example: the text_item tag gives R.layout.text_item. Any other string, including a tag
        // without the _0 suffix, is absent and gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Kept in a nested class so the HashMap is filled on the first getLayoutId call with a
     * non-null tag, not when the mapper class loads.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(9);

        static {
            sKeys.put("layout/basic_card_0", R.layout.basic_card);
            sKeys.put("layout/detail_card_0", R.layout.detail_card);
            sKeys.put("layout/list_item_binding_d_0", R.layout.list_item_binding_d);
            sKeys.put("layout/font_scale_settings_base_0", R.layout.font_scale_settings_base);
            sKeys.put("layout/text_image_0", R.layout.text_image);
            sKeys.put("layout/content_linear_0", R.layout.content_linear);
            sKeys.put("layout/font_scale_row_0", R.layout.font_scale_row);
            sKeys.put("layout/font_scale_toolbar_0", R.layout.font_scale_toolbar);
            sKeys.put("layout/text_item_0", R.layout.text_item);
        }
    }
}
