/*
 * Pairs views inflated from 24 layouts of this module with their generated ViewDataBinding
 * classes. A layout resource id is turned into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, and that index picks a switch case. The view's tag string must then
 * equal the expected "layout/<name>_0" value before the binding is constructed. LayoutTagMap holds
 * the reverse path, from that tag string back to the resource id, and getLayoutId reads it.
 * Layouts of other packages are reached through the mappers returned by collectDependencies, and
 * all lookup tables are filled in static initializers.
 */
package com.cc.bb.apacket13;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;

import com.cc.bb.apacket13.HomeLayoutBinding;
import health.app.feature.main.databinding.NewArticleNecessitiesLifeHeadBinding;
import health.app.feature.main.databinding.NewArticleWalkHeadBinding;
import health.app.feature.main.databinding.NewBodyFragmentHomeBinding;
import health.app.feature.main.databinding.NewHealthTabFragmentHomeBinding;
import health.app.feature.main.databinding.NewHomeSetStepDialogBinding;
import health.app.feature.main.databinding.NewMovementFragmentHistoryBinding;
import health.app.feature.main.databinding.NewMovementFragmentHomeBinding;
import health.app.feature.main.databinding.NewMovementItemHomeBinding;
import health.app.feature.main.databinding.NewSignInFragmentHistoryBinding;
import health.app.feature.main.databinding.NewSignInFragmentHomeBinding;
import health.app.feature.main.databinding.NewSignInFragmentSucTipsBinding;
import health.app.feature.main.databinding.NewSleepFragmentHistoryBinding;
import health.app.feature.main.databinding.NewSleepFragmentHomeBinding;
import health.app.feature.main.databinding.NewSleepFragmentResultDialogBinding;
import health.app.feature.main.databinding.NewSleepFragmentTipsDialogBinding;
import health.app.feature.main.databinding.NewStepFragmentHomeBinding;
import health.app.feature.main.databinding.NewStepItemRecrodBinding;
import health.app.feature.main.databinding.NewWaterFragmentHistoryBinding;
import health.app.feature.main.databinding.NewWaterFragmentHomeBinding;
import health.app.feature.main.databinding.NewWaterFragmentSignInSucBinding;
import health.app.feature.main.databinding.NewWaterItemHomeBinding;
import app.ui.binding3.ProfileHeaderBinding;
import app.ui.binding3.ViewHomeBinding;
import app.databinding.ids.LayoutIds;

/**
 * The same 24 layouts are listed in three places: the resource id table, the switch in
 * getDataBinder and LayoutTagMap. Adding or removing a layout means touching all three plus one
 * constant. If one is left out, the mapper returns null, throws on the tag, or reports 0 for that
 * layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 24 without gaps. 0 is kept free because SparseIntArray.get returns
   * 0 for a missing key, and getDataBinder treats any value that is not positive as an unknown
   * layout.
   */
  private static final int LAYOUT_HOMELAYOUT = 1;

  private static final int LAYOUT_NEWARTICLEDAILYLIFEHEAD = 2;

  private static final int LAYOUT_NEWARTICLENECESSITIESLIFEHEAD = 3;

  private static final int LAYOUT_NEWARTICLEWALKHEAD = 4;

  private static final int LAYOUT_NEWBODYFRAGMENTHOME = 5;

  private static final int LAYOUT_NEWHEALTHTABFRAGMENTHOME = 6;

  private static final int LAYOUT_NEWHOMESETSTEPDIALOG = 7;

  private static final int LAYOUT_NEWMOVEMENTFRAGMENTHISTORY = 8;

  private static final int LAYOUT_NEWMOVEMENTFRAGMENTHOME = 9;

  private static final int LAYOUT_NEWMOVEMENTITEMHOME = 10;

  private static final int LAYOUT_NEWSIGNINFRAGMENTHISTORY = 11;

  private static final int LAYOUT_NEWSIGNINFRAGMENTHOME = 12;

  private static final int LAYOUT_NEWSIGNINFRAGMENTSUCTIPS = 13;

  private static final int LAYOUT_NEWSLEEPFRAGMENTHISTORY = 14;

  private static final int LAYOUT_NEWSLEEPFRAGMENTHOME = 15;

  private static final int LAYOUT_NEWSLEEPFRAGMENTRESULTDIALOG = 16;

  private static final int LAYOUT_NEWSLEEPFRAGMENTTIPSDIALOG = 17;

  private static final int LAYOUT_NEWSTEPFRAGMENTHOME = 18;

  private static final int LAYOUT_NEWSTEPITEMRECROD = 19;

  private static final int LAYOUT_NEWWATERFRAGMENTHISTORY = 20;

  private static final int LAYOUT_NEWWATERFRAGMENTHOME = 21;

  private static final int LAYOUT_NEWWATERFRAGMENTSIGNINSUC = 22;

  private static final int LAYOUT_NEWWATERITEMHOME = 23;

  /**
   * Highest index; it equals the initial capacity of 24 given to both lookup tables.
   */
  private static final int LAYOUT_VIEWHOME = 24;

  // Maps resource layout ids to the local indices used in the switch below.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each put pairs a resource id from LayoutIds with its local index. A repeated resource id
    // would overwrite the earlier entry, so the ids must be distinct for every layout to stay
    // reachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_home, LAYOUT_HOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.new_article_daily_life_head, LAYOUT_NEWARTICLEDAILYLIFEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.new_article_necessities_life_head, LAYOUT_NEWARTICLENECESSITIESLIFEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.new_article_walk_head, LAYOUT_NEWARTICLEWALKHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.new_body_fragment_home, LAYOUT_NEWBODYFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.new_health_tab_fragment_home, LAYOUT_NEWHEALTHTABFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.new_home_set_step_dialog, LAYOUT_NEWHOMESETSTEPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.new_movement_fragment_history, LAYOUT_NEWMOVEMENTFRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.new_movement_fragment_home, LAYOUT_NEWMOVEMENTFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.new_movement_item_home, LAYOUT_NEWMOVEMENTITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.new_sign_in_fragment_history, LAYOUT_NEWSIGNINFRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.new_sign_in_fragment_home, LAYOUT_NEWSIGNINFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.new_sign_in_fragment_suc_tips, LAYOUT_NEWSIGNINFRAGMENTSUCTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.new_sleep_fragment_history, LAYOUT_NEWSLEEPFRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.new_sleep_fragment_home, LAYOUT_NEWSLEEPFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.new_sleep_fragment_result_dialog, LAYOUT_NEWSLEEPFRAGMENTRESULTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.new_sleep_fragment_tips_dialog, LAYOUT_NEWSLEEPFRAGMENTTIPSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.new_step_fragment_home, LAYOUT_NEWSTEPFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.new_step_item_recrod, LAYOUT_NEWSTEPITEMRECROD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.new_water_fragment_history, LAYOUT_NEWWATERFRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.new_water_fragment_home, LAYOUT_NEWWATERFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.new_water_fragment_sign_in_suc, LAYOUT_NEWWATERFRAGMENTSIGNINSUC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.new_water_item_home, LAYOUT_NEWWATERITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_home, LAYOUT_VIEWHOME);
  }

  /**
   * Builds the binding for a single root view. An unknown layoutId yields null, while a known one
   * requires a non-null tag that equals the expected string exactly. For example,
   * LayoutIds.new_water_item_home resolves to 23, and a tag of "layout/new_water_item_home_0"
   * produces a NewWaterItemHomeBinding. A tag of "layout/view_home_0" on that same call throws
   * IllegalArgumentException instead.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    // An id from a layout not listed here is absent from the table, so get returns 0 and the
    // method falls straight through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A missing tag is rejected only for layouts this mapper knows; unknown ids return null before
    // the tag is read.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with String.equals on a literal. A tag that is not a String, or that
      // differs in case or suffix, fails the check, and the case throws rather than returning
      // null.
      switch(localizedLayoutId) {
        case  LAYOUT_HOMELAYOUT: {
          // The _0 suffix is part of the required tag, and the same string is the key that
          // LayoutTagMap maps back to layout_home.
          if ("layout/layout_home_0".equals(tag)) {
            return new HomeLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home is invalid. Received: " + tag);
        }
        // The layout new_article_daily_life_head is served by ProfileHeaderBinding from the
        // app.ui.binding3 package. Its class name does not follow the layout name, so searching by
        // layout name will not find it, and changing either side must keep this pairing.
        case  LAYOUT_NEWARTICLEDAILYLIFEHEAD: {
          if ("layout/new_article_daily_life_head_0".equals(tag)) {
            return new ProfileHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_article_daily_life_head is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWARTICLENECESSITIESLIFEHEAD: {
          if ("layout/new_article_necessities_life_head_0".equals(tag)) {
            return new NewArticleNecessitiesLifeHeadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_article_necessities_life_head is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWARTICLEWALKHEAD: {
          if ("layout/new_article_walk_head_0".equals(tag)) {
            return new NewArticleWalkHeadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_article_walk_head is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWBODYFRAGMENTHOME: {
          if ("layout/new_body_fragment_home_0".equals(tag)) {
            return new NewBodyFragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_body_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWHEALTHTABFRAGMENTHOME: {
          if ("layout/new_health_tab_fragment_home_0".equals(tag)) {
            return new NewHealthTabFragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_health_tab_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWHOMESETSTEPDIALOG: {
          if ("layout/new_home_set_step_dialog_0".equals(tag)) {
            return new NewHomeSetStepDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_home_set_step_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWMOVEMENTFRAGMENTHISTORY: {
          if ("layout/new_movement_fragment_history_0".equals(tag)) {
            return new NewMovementFragmentHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_movement_fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWMOVEMENTFRAGMENTHOME: {
          if ("layout/new_movement_fragment_home_0".equals(tag)) {
            return new NewMovementFragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_movement_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWMOVEMENTITEMHOME: {
          if ("layout/new_movement_item_home_0".equals(tag)) {
            return new NewMovementItemHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_movement_item_home is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSIGNINFRAGMENTHISTORY: {
          if ("layout/new_sign_in_fragment_history_0".equals(tag)) {
            return new NewSignInFragmentHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_sign_in_fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSIGNINFRAGMENTHOME: {
          if ("layout/new_sign_in_fragment_home_0".equals(tag)) {
            return new NewSignInFragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_sign_in_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSIGNINFRAGMENTSUCTIPS: {
          if ("layout/new_sign_in_fragment_suc_tips_0".equals(tag)) {
            return new NewSignInFragmentSucTipsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_sign_in_fragment_suc_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSLEEPFRAGMENTHISTORY: {
          if ("layout/new_sleep_fragment_history_0".equals(tag)) {
            return new NewSleepFragmentHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_sleep_fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSLEEPFRAGMENTHOME: {
          if ("layout/new_sleep_fragment_home_0".equals(tag)) {
            return new NewSleepFragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_sleep_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSLEEPFRAGMENTRESULTDIALOG: {
          if ("layout/new_sleep_fragment_result_dialog_0".equals(tag)) {
            return new NewSleepFragmentResultDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_sleep_fragment_result_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSLEEPFRAGMENTTIPSDIALOG: {
          if ("layout/new_sleep_fragment_tips_dialog_0".equals(tag)) {
            return new NewSleepFragmentTipsDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_sleep_fragment_tips_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSTEPFRAGMENTHOME: {
          if ("layout/new_step_fragment_home_0".equals(tag)) {
            return new NewStepFragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_step_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSTEPITEMRECROD: {
          if ("layout/new_step_item_recrod_0".equals(tag)) {
            return new NewStepItemRecrodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_step_item_recrod is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWWATERFRAGMENTHISTORY: {
          if ("layout/new_water_fragment_history_0".equals(tag)) {
            return new NewWaterFragmentHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_water_fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWWATERFRAGMENTHOME: {
          if ("layout/new_water_fragment_home_0".equals(tag)) {
            return new NewWaterFragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_water_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWWATERFRAGMENTSIGNINSUC: {
          if ("layout/new_water_fragment_sign_in_suc_0".equals(tag)) {
            return new NewWaterFragmentSignInSucBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_water_fragment_sign_in_suc is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWWATERITEMHOME: {
          if ("layout/new_water_item_home_0".equals(tag)) {
            return new NewWaterItemHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_water_item_home is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOME: {
          if ("layout/view_home_0".equals(tag)) {
            return new ViewHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case inside the
    // switch returns or throws.
    return null;
  }

  /**
   * Handles layouts whose root is made of several views. For a known layout it reads only the
   * first view's tag and throws RuntimeException when that tag is null. No case builds a binding
   * here, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the layout id is looked up, so views[0] below is
    // never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other entries are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a view tag back into a layout resource id through LayoutTagMap. A null tag and a tag
   * that is not one of the 24 keys both give 0. For example, "layout/view_home_1" is not a key,
   * because only the _0 form is stored.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so the null check is needed before unboxing. Returning tmpVal
    // directly for a missing key would throw NullPointerException.
    Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds a new list of 18 mapper instances from other packages on each call. The initial
   * capacity of 18 matches the number of add calls, so the list never has to grow. The list keeps
   * the order of the add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cc.bb.base.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.running.common.DataBinderMapperImpl());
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

  /**
   * Reverse table from tag string to layout resource id, read by getLayoutId. Its keys are the
   * same literals checked in getDataBinder, so a tag renamed in one place must be renamed in the
   * other.
   */
  public static class LayoutTagMap {
    /**
     * One entry per layout, keyed by the exact tag string including the _0 suffix, so a lookup
     * must match case and suffix exactly.
     */
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(24);

    static {
      // Values come from LayoutIds, the same constants used as keys of INTERNAL_LAYOUT_ID_LOOKUP.
      // A tag resolved here therefore gives an id that getDataBinder's lookup accepts.
      layoutTags.put("layout/layout_home_0", LayoutIds.layout_home);
      layoutTags.put("layout/new_article_daily_life_head_0", LayoutIds.new_article_daily_life_head);
      layoutTags.put("layout/new_article_necessities_life_head_0", LayoutIds.new_article_necessities_life_head);
      layoutTags.put("layout/new_article_walk_head_0", LayoutIds.new_article_walk_head);
      layoutTags.put("layout/new_body_fragment_home_0", LayoutIds.new_body_fragment_home);
      layoutTags.put("layout/new_health_tab_fragment_home_0", LayoutIds.new_health_tab_fragment_home);
      layoutTags.put("layout/new_home_set_step_dialog_0", LayoutIds.new_home_set_step_dialog);
      layoutTags.put("layout/new_movement_fragment_history_0", LayoutIds.new_movement_fragment_history);
      layoutTags.put("layout/new_movement_fragment_home_0", LayoutIds.new_movement_fragment_home);
      layoutTags.put("layout/new_movement_item_home_0", LayoutIds.new_movement_item_home);
      layoutTags.put("layout/new_sign_in_fragment_history_0", LayoutIds.new_sign_in_fragment_history);
      layoutTags.put("layout/new_sign_in_fragment_home_0", LayoutIds.new_sign_in_fragment_home);
      layoutTags.put("layout/new_sign_in_fragment_suc_tips_0", LayoutIds.new_sign_in_fragment_suc_tips);
      layoutTags.put("layout/new_sleep_fragment_history_0", LayoutIds.new_sleep_fragment_history);
      layoutTags.put("layout/new_sleep_fragment_home_0", LayoutIds.new_sleep_fragment_home);
      layoutTags.put("layout/new_sleep_fragment_result_dialog_0", LayoutIds.new_sleep_fragment_result_dialog);
      layoutTags.put("layout/new_sleep_fragment_tips_dialog_0", LayoutIds.new_sleep_fragment_tips_dialog);
      layoutTags.put("layout/new_step_fragment_home_0", LayoutIds.new_step_fragment_home);
      layoutTags.put("layout/new_step_item_recrod_0", LayoutIds.new_step_item_recrod);
      layoutTags.put("layout/new_water_fragment_history_0", LayoutIds.new_water_fragment_history);
      layoutTags.put("layout/new_water_fragment_home_0", LayoutIds.new_water_fragment_home);
      layoutTags.put("layout/new_water_fragment_sign_in_suc_0", LayoutIds.new_water_fragment_sign_in_suc);
      layoutTags.put("layout/new_water_item_home_0", LayoutIds.new_water_item_home);
      layoutTags.put("layout/view_home_0", LayoutIds.view_home);
    }
  }
}
