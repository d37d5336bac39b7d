/*
 * Maps data-binding layout ids and tag names for two layouts to their binding classes. A static
 * SparseIntArray turns the two global layout ids into the local codes 1 and 2. ooOO0oO uses that
 * code and the root view's tag to build a ScrollLayoutBinding or a CardLayoutBinding. The array
 * overload oOoOO00O returns null on every path that does not throw. oO0O0oo0 looks up tag names in
 * StringIdHolder, and oOooooo0 returns nineteen other mapper instances.
 */
package com.mc.cpyr.running.module_purse;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import o0oOoo00.oO0oooO0.oO0O0oo0;
import o0oOoo00.oO0oooO0.ooO0Oo0O_2;

import app.ui.ids2.LayoutIds;
import app.ui.databinding2.CardLayoutBinding;
import app.ui.databinding2.ScrollLayoutBinding;
import app.util.text.codec.strings.StringDecoder;
import app.util.text.codec.strings.StringDecoder2;

public class DataBinderMapperImpl extends oO0O0oo0 {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stands for
   * an unknown layout.
   */
  private static final int LAYOUT_HEADERLAYOUT = 1;

  private static final int LAYOUT_MAINLAYOUT = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.headerLayoutId, LAYOUT_HEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.mainLayoutId, LAYOUT_MAINLAYOUT);
  }

  @Override
  public int oO0O0oo0(String tag) {
    // A null tag, or a name missing from the map, yields 0.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = StringIdHolder.nameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding oOoOO00O(ooO0Oo0O_2 bindingComponent, View[] view,
      int layoutId) {
    // An empty array or an unknown id returns null; an untagged first view throws, and a tagged
    // one also ends in null.
    if (view == null || view.length == 0) {
      return null;
    }
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    if (view[0].getTag() == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 0x40));
    }
    return null;
  }

  @Override
  public List<oO0O0oo0> oOooooo0() {
    // The initial capacity matches the nineteen mappers added below.
    final ArrayList<oO0O0oo0> res = new ArrayList<oO0O0oo0>(19);
    res.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    res.add(new com.chad.library.DataBinderMapperImpl());
    res.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    res.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    res.add(new com.dn.vi.ext.DataBinderMapperImpl());
    res.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    res.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    res.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    res.add(new com.mc.cpyr.running.common.DataBinderMapperImpl());
    res.add(new com.mc.cpyr.running.sign.DataBinderMapperImpl());
    res.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    res.add(new com.vellafen.admodule.DataBinderMapperImpl());
    res.add(new com.vellafen.api.DataBinderMapperImpl());
    res.add(new com.vellafen.openlib.DataBinderMapperImpl());
    res.add(new com.test.withdraw.DataBinderMapperImpl());
    res.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    res.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    res.add(new com.tz.gg.kits.DataBinderMapperImpl());
    res.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return res;
  }

  @Override
  public ViewDataBinding ooOO0oO(ooO0Oo0O_2 bindingComponent, View view,
      int layoutId) {
    // An unknown id maps to 0, skips the switch and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root view must carry a tag, which is matched per layout below; an untagged view throws
      // RuntimeException.
      if(tag == null) {
        throw new RuntimeException(StringDecoder2.decode(new byte[]{}, 0x36));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HEADERLAYOUT: {
          // The header code builds a ScrollLayoutBinding only when the tag equals the expected
          // string; any other tag throws IllegalArgumentException with the tag appended.
          if(StringDecoder.decode(new byte[]{}, 0xa0).equals(tag)) {
            return new ScrollLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 0x5) + tag);
        }
        case  LAYOUT_MAINLAYOUT: {
          // The main code works the same way, producing a CardLayoutBinding.
          if(StringDecoder.decode(new byte[]{}, 0x4b).equals(tag)) {
            return new CardLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{}, 0xa8) + tag);
        }
      }
    }
    return null;
  }

  /**
   * Static map from tag names to global layout ids, filled once when the nested class is first
   * loaded and read by oO0O0oo0.
   */
  public static class StringIdHolder {
    public static final HashMap<String, Integer> nameToId = new HashMap<String, Integer>(2);
    static {
      nameToId.put(StringDecoder2.decode(new byte[]{}, 0x09), LayoutIds.headerLayoutId);
      nameToId.put(StringDecoder.decode(new byte[]{}, 0xe5), LayoutIds.mainLayoutId);
    }
  }
}
