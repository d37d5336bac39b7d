/*
 * Maps the video-money module's layout resources to their binding classes, so the data binding
 * library can build the right binding for an inflated view. getDataBinder turns the layout id into
 * a local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against
 * the expected "layout/<name>_0" and constructs the matching Impl. getLayoutId does the reverse
 * lookup, from that tag string to the layout id. Layouts not listed here give null from
 * getDataBinder and 0 from getLayoutId.
 */
package app.video.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/** Bindings of the video-money module's layouts: its home, its reward dialogs, the ad dialog and the withdraw history. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 then
     * means the layout is not one of these.
     */
    private static final int LAYOUT_FRAGMENTHOME = 1;
    private static final int LAYOUT_DIALOGNEWUSERBENEFIT = 2;
    private static final int LAYOUT_DIALOGREWARDTOAST = 3;
    private static final int LAYOUT_DIALOGTIMINGBOX = 4;
    private static final int LAYOUT_DIALOGVIDEOREWARD = 5;
    private static final int LAYOUT_ADDIALOG = 6;
    private static final int LAYOUT_FRAGMENTWITHDRAWHIS = 7;
    private static final int LAYOUT_ITEMWITHDRAWHIS = 8;

    /**
     * Initial capacity 8, one entry per layout.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_user_benefit, LAYOUT_DIALOGNEWUSERBENEFIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_toast, LAYOUT_DIALOGREWARDTOAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_timing_box, LAYOUT_DIALOGTIMINGBOX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_reward, LAYOUT_DIALOGVIDEOREWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_dialog, LAYOUT_ADDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_his, LAYOUT_FRAGMENTWITHDRAWHIS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_his, LAYOUT_ITEMWITHDRAWHIS);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layoutId gives 0 and falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root without a tag cannot be matched to any layout, so it fails at once rather
            // than guessing.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_FRAGMENTHOME:
                    // The tag must equal "layout/fragment_home_0" exactly. Any other tag for this
                    // layout throws IllegalArgumentException naming what was received, and every
                    // case below follows the same rule.
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new app.ui.databinding3.FragmentTransaction(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                case LAYOUT_DIALOGNEWUSERBENEFIT:
                    if ("layout/dialog_new_user_benefit_0".equals(tag)) {
                        return new app.ui.databinding3.DialogNewUserBenefitBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_new_user_benefit is invalid. Received: " + tag);
                case LAYOUT_DIALOGREWARDTOAST:
                    if ("layout/dialog_reward_toast_0".equals(tag)) {
                        return new app.ui.databinding3.DialogRewardToastBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_reward_toast is invalid. Received: " + tag);
                case LAYOUT_DIALOGTIMINGBOX:
                    if ("layout/dialog_timing_box_0".equals(tag)) {
                        return new app.ui.databinding3.DialogTimingBoxBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_timing_box is invalid. Received: " + tag);
                case LAYOUT_DIALOGVIDEOREWARD:
                    if ("layout/dialog_video_reward_0".equals(tag)) {
                        // This case and the ones after it build bindings from other packages. The
                        // mapper only needs each class to take a component and a view.
                        return new app.reward.ui.databinding.DialogVideoRewardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_video_reward is invalid. Received: " + tag);
                case LAYOUT_ADDIALOG:
                    if ("layout/ad_dialog_0".equals(tag)) {
                        return new app.ad.feature.databinding.AdDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ad_dialog is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTWITHDRAWHIS:
                    if ("layout/fragment_withdraw_his_0".equals(tag)) {
                        // FragmentWithdrawHisBindingImpl maps this layout's root and its four
                        // views with ids.
                        return new app.video.money.databinding.FragmentWithdrawHisBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_withdraw_his is invalid. Received: " + tag);
                case LAYOUT_ITEMWITHDRAWHIS:
                    if ("layout/item_withdraw_his_0".equals(tag)) {
                        return new app.video.money.databinding.ItemWithdrawHisBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_withdraw_his is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Always null: none of these layouts is handled when given as several root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to no layout, the same answer as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // An unknown tag gives null from the map, which becomes 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * The tag map lives in a holder class, so the JVM builds it only when getLayoutId first needs
     * it.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(8);

        static {
            // Each tag string here must match the one getDataBinder checks for the same layout;
            // changing one without the other makes the two lookups disagree.
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/dialog_new_user_benefit_0", R.layout.dialog_new_user_benefit);
            sKeys.put("layout/dialog_reward_toast_0", R.layout.dialog_reward_toast);
            sKeys.put("layout/dialog_timing_box_0", R.layout.dialog_timing_box);
            sKeys.put("layout/dialog_video_reward_0", R.layout.dialog_video_reward);
            sKeys.put("layout/ad_dialog_0", R.layout.ad_dialog);
            sKeys.put("layout/fragment_withdraw_his_0", R.layout.fragment_withdraw_his);
            sKeys.put("layout/item_withdraw_his_0", R.layout.item_withdraw_his);
        }
    }
}
