/*
 * Lets the data-binding runtime build this module's bindings from inflated views. getDataBinder
 * turns an R.layout id into a local constant 1–10 through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * requires the root view's tag to equal the expected "layout/<name>_0" string before constructing
 * that layout's binding. getLayoutId goes the other way, from such a tag to the R.layout id,
 * through InnerLayoutIdLookup. The SparseIntArray, the switch and the string table must list the
 * same ten layouts, or the two directions disagree.
 */
package com.dn.cxs.step;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import net.deandroidwk.daectstech.R;

/** Bindings of the run home's layouts (the page, its walk card, red packets and the new-user dialogs) and of the step reward page and its dialogs. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder reads 0 as a layout this mapper does not handle.
     */
    private static final int LAYOUT_FRAGMENTVIRUNSTEP = 1;
    private static final int LAYOUT_INCLUDEVIRUNWALK = 2;
    private static final int LAYOUT_ITEMONLINEREDPACKET = 3;
    private static final int LAYOUT_DIALOGNEW = 4;
    private static final int LAYOUT_STEPWXWITHDRAWDIALOG = 5;
    private static final int LAYOUT_FRAGMENTWIDGETCOURSE = 6;
    private static final int LAYOUT_STEPOPENLUCKYDIALOG = 7;
    private static final int LAYOUT_STEPREWARD = 8;
    private static final int LAYOUT_STEPREWARDDIALOG = 9;
    private static final int LAYOUT_STEPREWARDDOUBLEDIALOG = 10;

    /**
     * The 5 is only the starting capacity; the array grows to hold all ten entries put below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_virun_step, LAYOUT_FRAGMENTVIRUNSTEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_virun_walk, LAYOUT_INCLUDEVIRUNWALK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_online_red_packet, LAYOUT_ITEMONLINEREDPACKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new, LAYOUT_DIALOGNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.step_wx_withdraw_dialog, LAYOUT_STEPWXWITHDRAWDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_widget_course, LAYOUT_FRAGMENTWIDGETCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.step_open_lucky_dialog, LAYOUT_STEPOPENLUCKYDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.step_reward, LAYOUT_STEPREWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.step_reward_dialog, LAYOUT_STEPREWARDDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.step_reward_double_dialog, LAYOUT_STEPREWARDDOUBLEDIALOG);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.step_reward gives 8 and leads to the LAYOUT_STEPREWARD case; an
        // R.layout id not in the table gives 0 and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // A layout listed here must carry its tag on the root view. An untagged root is an
            // error, not a null result.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_FRAGMENTVIRUNSTEP:
                    // Only the exact tag string is accepted; any other tag on a view of this
                    // layout throws below instead of returning a binding of the wrong type.
                    if ("layout/fragment_virun_step_0".equals(tag)) {
                        return new com.dn.cxs.step.databinding.FragmentVirunStepBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_virun_step is invalid. Received: " + tag);
                case LAYOUT_INCLUDEVIRUNWALK:
                    if ("layout/include_virun_walk_0".equals(tag)) {
                        return new com.dn.cxs.step.databinding.IncludeVirunWalkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_virun_walk is invalid. Received: " + tag);
                case LAYOUT_ITEMONLINEREDPACKET:
                    if ("layout/item_online_red_packet_0".equals(tag)) {
                        // This binding class sits in another package; only the layout id and the
                        // tag tie it to item_online_red_packet.
                        return new app.module.main.step.databinding.ViewBinding14Impl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_online_red_packet is invalid. Received: " + tag);
                case LAYOUT_DIALOGNEW:
                    if ("layout/dialog_new_0".equals(tag)) {
                        return new app.databinding.DialogNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_new is invalid. Received: " + tag);
                case LAYOUT_STEPWXWITHDRAWDIALOG:
                    if ("layout/step_wx_withdraw_dialog_0".equals(tag)) {
                        return new app.ui.step.luckpacket.databinding.StepWxWithdrawDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for step_wx_withdraw_dialog is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTWIDGETCOURSE:
                    if ("layout/fragment_widget_course_0".equals(tag)) {
                        return new app.module.main.step.databinding.TransactionsResponse(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_widget_course is invalid. Received: " + tag);
                case LAYOUT_STEPOPENLUCKYDIALOG:
                    if ("layout/step_open_lucky_dialog_0".equals(tag)) {
                        return new app.ui.step.luckpacket.databinding.StepOpenLuckyDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for step_open_lucky_dialog is invalid. Received: " + tag);
                case LAYOUT_STEPREWARD:
                    if ("layout/step_reward_0".equals(tag)) {
                        return new app.running.main.step.reward.databinding.StepRewardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for step_reward is invalid. Received: " + tag);
                case LAYOUT_STEPREWARDDIALOG:
                    if ("layout/step_reward_dialog_0".equals(tag)) {
                        return new app.running.main.feature.step.databinding.StepRewardDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for step_reward_dialog is invalid. Received: " + tag);
                case LAYOUT_STEPREWARDDOUBLEDIALOG:
                    if ("layout/step_reward_double_dialog_0".equals(tag)) {
                        // step_reward_double_dialog gets its own class, apart from the one built
                        // for step_reward_dialog, though both have the simple name
                        // StepRewardDialogBindingImpl.
                        return new app.reward.steps.module.feature.databinding.StepRewardDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for step_reward_double_dialog is invalid. Received: " + tag);
            }
        }
        // Reached for any layout id missing from INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The several-root-views form returns null for every layout, so none of these layouts can
        // be bound through it.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/step_reward_0" gives R.layout.step_reward, and a tag missing from
        // the table gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Kept in a nested holder class, so the string table is built on the first getLayoutId call
     * rather than when the mapper loads.
     */
    private static class InnerLayoutIdLookup {
        /**
         * 5 is the starting capacity; the map grows past it for the ten entries.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(5);

        static {
            sKeys.put("layout/fragment_virun_step_0", R.layout.fragment_virun_step);
            sKeys.put("layout/include_virun_walk_0", R.layout.include_virun_walk);
            sKeys.put("layout/item_online_red_packet_0", R.layout.item_online_red_packet);
            sKeys.put("layout/dialog_new_0", R.layout.dialog_new);
            sKeys.put("layout/step_wx_withdraw_dialog_0", R.layout.step_wx_withdraw_dialog);
            sKeys.put("layout/fragment_widget_course_0", R.layout.fragment_widget_course);
            sKeys.put("layout/step_open_lucky_dialog_0", R.layout.step_open_lucky_dialog);
            sKeys.put("layout/step_reward_0", R.layout.step_reward);
            sKeys.put("layout/step_reward_dialog_0", R.layout.step_reward_dialog);
            sKeys.put("layout/step_reward_double_dialog_0", R.layout.step_reward_double_dialog);
        }
    }
}
