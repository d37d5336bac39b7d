/*
 * Turns a layout resource id and an inflated view into the matching binding for three layouts.
 * getDataBinder first maps the resource id to a local constant through INTERNAL_LAYOUT_ID_LOOKUP.
 * It then checks the root view's tag against the one string expected for that layout before it
 * builds the binding. getLayoutId works the other way, from such a tag string back to the resource
 * id through InnerLayoutIdLookup. Both tables are filled once in static initialisers and are only
 * read after that.
 */
package app.game.core.mirorio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * Bindings of the scratch-card page's layouts and its reward-ad dialog. (The spin module's own
 * mapper, com.mc.cpyr.module_mirorio.DataBinderMapperImpl, compares the view tags with hidden
 * strings, which no layout can match.)
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * can mean that a layout is not one of these three.
     */
    private static final int LAYOUT_MIRORIOFRAGMENT = 1;
    private static final int LAYOUT_MIRORIOCONTENT = 2;
    private static final int LAYOUT_REWARDADDIALOG = 3;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(net.deandroidwk.daectstech.R.layout.mirorio_fragment, LAYOUT_MIRORIOFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(net.deandroidwk.daectstech.R.layout.mirorio_content, LAYOUT_MIRORIOCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(net.deandroidwk.daectstech.R.layout.reward_ad_dialog, LAYOUT_REWARDADDIALOG);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // An unknown layout id reads back as 0, which fails this test and falls through to return
        // null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout with no tag throws instead of returning null, so a view inflated
            // without its layout tag shows up as an error.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_MIRORIOFRAGMENT:
                    // The tag must equal this exact string, and any other value throws
                    // IllegalArgumentException with the received tag in the message.
                    if ("layout/mirorio_fragment_0".equals(tag)) {
                        return new app.game.core.mirorio.databinding.MirorioBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mirorio_fragment is invalid. Received: " + tag);
                case LAYOUT_MIRORIOCONTENT:
                    if ("layout/mirorio_content_0".equals(tag)) {
                        return new app.game.core.mirorio.databinding.MirorioContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mirorio_content is invalid. Received: " + tag);
                case LAYOUT_REWARDADDIALOG:
                    if ("layout/reward_ad_dialog_0".equals(tag)) {
                        // This layout maps to a binding class in app.ui.binding2, outside this
                        // module's databinding package.
                        return new app.ui.binding2.AdDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for reward_ad_dialog is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are not supported here, and this overload always returns
        // null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag, or one missing from the table, gives 0 rather than an exception.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * The map lives in a nested class, so Java builds it only when getLayoutId first reads sKeys.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(3);

        static {
            sKeys.put("layout/mirorio_fragment_0", net.deandroidwk.daectstech.R.layout.mirorio_fragment);
            sKeys.put("layout/mirorio_content_0", net.deandroidwk.daectstech.R.layout.mirorio_content);
            sKeys.put("layout/reward_ad_dialog_0", net.deandroidwk.daectstech.R.layout.reward_ad_dialog);
        }
    }
}
