/*
 * Resolves data-binding objects for this module's layouts. A layout id is looked up in
 * layoutIdArray to get a case number from 1 to 4, the view's tag is compared with a decoded
 * expected value, and the matching binding class is built. getLayoutId turns a layout name into an
 * id through NameIdMap. collectDependencies returns a fixed list of other modules' mappers. Both
 * static tables are filled once, in static initializers, before any method can run.
 */
package com.mc.cpyr.amazing.module_water;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shared.res.app.modules.water.databinding.FourthLayoutBinding;
import shared.res.app.modules.water.databinding.ThirdLayoutBinding;
import shared.res.app.modules.water.BR;
import app.util.text.codec.strings.StringDecoder;
import app.util.text.codec.strings.TextDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps ids to the case numbers 1 to 4 used by the switch in getDataBinder. A key that is not
   * present reads as 0, which both getDataBinder overloads treat as no match.
   */
  public static final SparseIntArray layoutIdArray = new SparseIntArray(4);

  static {
    // These keys must be the same values NameIdMap stores, so a name resolved by getLayoutId
    // reaches a case below. Adding a layout needs an entry in both tables and a new switch case.
    layoutIdArray.put(BR.firstLayout, 1);
    layoutIdArray.put(BR.secondLayout, 2);
    layoutIdArray.put(BR.thirdLayout, 3);
    layoutIdArray.put(BR.fourthLayout, 4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so an unregistered layoutId gives id 0 and
    // skips straight to the final return null.
    int id = layoutIdArray.get(layoutId);
    if (id > 0) {
      Object tag = view.getTag();
      // A registered layout whose view has no tag cannot be checked, so this throws instead of
      // building a binding.
      if (tag == null) {
        throw new RuntimeException(
            StringDecoder.decode(new byte[]{}, 255));
      }
      switch (id) {
        case 1: {
          // The tag must equal the decoded expected value through equals. Any other tag, even of
          // another type, falls through to the exception, whose message ends with the actual tag.
          if (StringDecoder.decode(new byte[]{}, 186).equals(tag)) {
            return new shared.res.app.modules.water.databinding.FirstLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(
              TextDecoder.decode(new byte[]{}, 232) + tag);
        }
        case 2: {
          if (StringDecoder.decode(new byte[]{}, 194).equals(tag)) {
            return new shared.res.app.modules.water.databinding.SecondLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(
              StringDecoder.decode(new byte[]{}, 19) + tag);
        }
        // Cases 3 and 4 follow the same check-then-build pattern, using the imported binding
        // classes.
        case 3: {
          if (StringDecoder.decode(new byte[]{}, 192).equals(tag)) {
            return new ThirdLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(
              StringDecoder.decode(new byte[]{}, 215) + tag);
        }
        case 4: {
          if (StringDecoder.decode(new byte[]{}, 152).equals(tag)) {
            return new FourthLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(
              TextDecoder.decode(new byte[]{}, 214) + tag);
        }
      }
    }
    // Reached only for ids with no entry in layoutIdArray; null means this mapper has no binding
    // for the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below always exists.
    if (views == null || views.length == 0) {
      return null;
    }
    int id = layoutIdArray.get(layoutId);
    if (id > 0) {
      // Only the first view's tag is checked. After this check every path returns null, since no
      // case here builds a binding from several views.
      if (views[0].getTag() == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 104));
      }
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String name) {
    if (name == null) {
      return 0;
    }
    // An unknown name gives 0, the same value SparseIntArray returns for an absent key.
    Integer tmpVar = NameIdMap.nameIdMap.get(name);
    return tmpVar == null ? 0 : tmpVar;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 17 matches the seventeen mappers added below.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result
        .add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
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

  public static class NameIdMap {

    /**
     * Maps a layout name to its id. It is filled in the static block below, with capacity 4 for
     * its four entries.
     */
    public static final HashMap<String, Integer> nameIdMap = new HashMap<String, Integer>(
        4);

    static {
      nameIdMap
          .put(TextDecoder.decode(new byte[]{}, 181),
              BR.firstLayout);
      nameIdMap
          .put(TextDecoder.decode(new byte[]{}, 149),
              BR.secondLayout);
      nameIdMap.put(StringDecoder.decode(new byte[]{}, 84),
          BR.thirdLayout);
      nameIdMap.put(StringDecoder.decode(new byte[]{}, 92),
          BR.fourthLayout);
    }
  }
}
