/*
 * Acts as a data-binding mapper that registers no layouts of its own. Both lookup tables are
 * empty, so every layout id reads as 0 and the lookup methods give null or 0. Its working part is
 * collectDependencies, which returns a fixed list of other modules' mappers, including the water
 * module's, for the data-binding framework to consult.
 */
package com.mc.cpyr.appinclude;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.text.codec.strings.TextDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Empty with capacity 0, so get returns 0 for every key while nothing is added, and the id > 0
   * branches below are skipped.
   */
  public static final SparseIntArray layoutIdArray = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int id = layoutIdArray.get(layoutId);
    // Even if entries were added, this branch only checks the tag and then returns null, because
    // no switch builds a binding here.
    if (id > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(
            TextDecoder.decode(new byte[]{}, 66));
      }
      return null;
    }
    // With the empty table this is the path every call takes.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty input returns null before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    int id = layoutIdArray.get(layoutId);
    if (id > 0) {
      // As in the single-view overload, a missing tag throws, and otherwise the result is null.
      if (views[0].getTag() == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 186));
      }
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String name) {
    // Null gives 0, and any other name also gives 0 while NameIdMap stays empty.
    if (name == null) {
      return 0;
    }
    Integer tmpVar = NameIdMap.nameIdMap.get(name);
    return tmpVar == null ? 0 : tmpVar;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 34 matches the thirty-four mappers added below.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(34);
    result
        .add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cc.bb.module_mine.DataBinderMapperImpl());
    result.add(new com.cc.bb.page.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.amazing.module_body.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.amazing.module_movement.DataBinderMapperImpl());
    // The water module's mapper is in this list, so its four layouts can be found through this
    // module's dependencies.
    result.add(new com.mc.cpyr.amazing.module_water.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.chat.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.rgp.model.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.rpg.main.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.running.common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.running.module_purse.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.running.step_reward.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.walk_run.module_signin.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.walk_run.module_sleep.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.walk_run.module_step.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.datalib.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.test.withdraw.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  public static class NameIdMap {

    /**
     * An empty name table with no static initializer, unlike the water module's NameIdMap.
     */
    public static final HashMap<String, Integer> nameIdMap = new HashMap<String, Integer>(
        0);
  }
}
