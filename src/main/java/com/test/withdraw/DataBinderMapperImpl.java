/*
 * Maps each of this module's eight layout resources to the binding class generated for it. A
 * layout id is turned into a local number from 1 to 8 through layoutIds, and that number picks a
 * switch case in getDataBinder. The case checks the root view's tag string and, if it matches,
 * builds the binding. LayoutTags holds the reverse map, from tag string to layout id, which
 * convertBrIdToInt reads. collectDependencies returns nineteen other mappers.
 */
package com.test.withdraw;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.core.DataBinderMapper;
import binding.core.DataBindingComponent;

import app.withdraw.module.WithdrawLayoutIds;
import app.withdraw.module.databinding.WithdrawFragmentMainBinding;
import app.withdraw.module.databinding.WithdrawDialogWelcomeBinding;
import app.withdraw.module.databinding.WithdrawDialogFragmentRedpacketBinding;
import app.withdraw.module.databinding.WithdrawLayoutMainBinding;
import app.withdraw.module.databinding.FragmentWithdrawCoinHistoryBinding;
import app.withdraw.module.databinding.WithdrawDialogFragmentRedpacketResultBinding;
import app.withdraw.module.databinding.WithdrawDialogFragmentHistoryBinding;
import app.withdraw.module.databinding.WithdrawItemCardBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the local numbers used by the switch.
   * SparseIntArray.get returns 0 for a missing key, which is why the numbering starts at 1 and
   * callers test for a value above 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(8);

  static {
    layoutIds.put(WithdrawLayoutIds.fragmentWithdrawCoinHistory, 1);
    layoutIds.put(WithdrawLayoutIds.withdrawDialogFragmentHistory, 2);
    layoutIds.put(WithdrawLayoutIds.withdrawDialogFragmentRedpacket, 3);
    layoutIds.put(WithdrawLayoutIds.withdrawDialogFragmentRedpacketResult, 4);
    layoutIds.put(WithdrawLayoutIds.withdrawDialogWelcome, 5);
    layoutIds.put(WithdrawLayoutIds.withdrawFragmentMain, 6);
    layoutIds.put(WithdrawLayoutIds.withdrawItemCard, 7);
    layoutIds.put(WithdrawLayoutIds.withdrawLayoutMain, 8);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only a known layout id gets the tag check. Whatever the outcome, this overload then returns
    // null, because no case here builds a binding from several views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id reads as 0, skips the whole block and ends at the final null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag throws RuntimeException here. A present but wrong tag passes this check and
      // reaches the matching case's IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: a layoutId equal to WithdrawLayoutIds.withdrawItemCard maps to 7. Case 7 then
      // compares the tag with "layout/withdraw_item_card_0" and returns a new
      // WithdrawItemCardBinding.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so a tag that is not a String just fails the
          // comparison and falls to the throw.
          if("layout/fragment_withdraw_coin_history_0".equals(tag)) {
            return new FragmentWithdrawCoinHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw_coin_history is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/withdraw_dialog_fragment_history_0".equals(tag)) {
            return new WithdrawDialogFragmentHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_dialog_fragment_history is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/withdraw_dialog_fragment_redpacket_0".equals(tag)) {
            return new WithdrawDialogFragmentRedpacketBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_dialog_fragment_redpacket is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/withdraw_dialog_fragment_redpacket_result_0".equals(tag)) {
            return new WithdrawDialogFragmentRedpacketResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_dialog_fragment_redpacket_result is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/withdraw_dialog_welcome_0".equals(tag)) {
            return new WithdrawDialogWelcomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_dialog_welcome is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/withdraw_fragment_main_0".equals(tag)) {
            return new WithdrawFragmentMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_fragment_main is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/withdraw_item_card_0".equals(tag)) {
            return new WithdrawItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_item_card is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/withdraw_layout_main_0".equals(tag)) {
            return new WithdrawLayoutMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_layout_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutIds.
    return null;
  }

  @Override
  public int convertBrIdToInt(String tag) {
    // A null tag and an unknown tag both give 0, the same value SparseIntArray gives for a missing
    // layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTags.layoutIdsByTag.get(tag);
    // The null check comes before unboxing, so an absent key cannot cause a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 19 equals the number of mappers added below. Every call builds a new list of
    // new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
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

  public static class LayoutTags {
    /**
     * This is the reverse of layoutIds, keyed by the same tag strings the switch cases compare
     * against. Adding a layout means updating this map, layoutIds and the switch together, or a
     * tag could map to an id that has no case.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(8);

    static {
      layoutIdsByTag.put("layout/fragment_withdraw_coin_history_0", WithdrawLayoutIds.fragmentWithdrawCoinHistory);
      layoutIdsByTag.put("layout/withdraw_dialog_fragment_history_0", WithdrawLayoutIds.withdrawDialogFragmentHistory);
      layoutIdsByTag.put("layout/withdraw_dialog_fragment_redpacket_0", WithdrawLayoutIds.withdrawDialogFragmentRedpacket);
      layoutIdsByTag.put("layout/withdraw_dialog_fragment_redpacket_result_0", WithdrawLayoutIds.withdrawDialogFragmentRedpacketResult);
      layoutIdsByTag.put("layout/withdraw_dialog_welcome_0", WithdrawLayoutIds.withdrawDialogWelcome);
      layoutIdsByTag.put("layout/withdraw_fragment_main_0", WithdrawLayoutIds.withdrawFragmentMain);
      layoutIdsByTag.put("layout/withdraw_item_card_0", WithdrawLayoutIds.withdrawItemCard);
      layoutIdsByTag.put("layout/withdraw_layout_main_0", WithdrawLayoutIds.withdrawLayoutMain);
    }
  }
}
