/*
 * Connects the phrase module's single data-binding layout, phraseLayout, to PhraseLayoutBinding. A
 * layout resource id passes through layoutIds to index 1. ooOO0oO then checks that the root view's
 * tag matches before it builds the binding. oO0O0oo0 maps a view tag back to the layout id through
 * TagLookup. oOooooo0 returns sixteen mappers from other packages.
 */
package com.mc.cpyr.module_phrase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import o0oOoo00.oO0oooO0.oO0O0oo0;
import o0oOoo00.oO0oooO0.ooO0Oo0O_2;

import app.res.module.phrase.LayoutIds;
import app.res.module.phrase.databinding.PhraseLayoutBinding;
import app.core.util.text.codec.AdSlot2;
import app.util.text.codec.strings.StringDecoder;

public class DataBinderMapperImpl extends oO0O0oo0 {
  // Layout resource id -> internal binding index
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(LayoutIds.phraseLayout, 1);
  }

  @Override
  public int oO0O0oo0(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLookup.tagToLayoutId.get(tag);
    // Both a null tag and an unknown tag give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding oOoOO00O(ooO0Oo0O_2 component, View[] views, int layoutId) {
    // The guard stops views[0] from being read on a null or empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    // An unregistered layout id reads as 0, and the method returns null.
    if(layoutIds.get(layoutId) <= 0) {
      return null;
    }
    Object tag_0 = views[0].getTag();
    // A registered layout whose first view has no tag raises a RuntimeException.
    if((tag_0) == null) {
      throw new RuntimeException(AdSlot2.decode(new byte[]{}, 25));
    }
    return null;
  }

  @Override
  public List<oO0O0oo0> oOooooo0() {
    ArrayList<oO0O0oo0> result = new ArrayList<oO0O0oo0>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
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

  @Override
  public ViewDataBinding ooOO0oO(ooO0Oo0O_2 component, View view, int layoutId) {
    // phraseLayout reads as 1 and selects the case below. Any other id reads as 0, skips the
    // switch and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(AdSlot2.decode(new byte[]{}, 39));
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag has to match exactly. Otherwise an IllegalArgumentException with the tag
          // appended is thrown.
          if(StringDecoder.decode(new byte[]{}, 67).equals(tag)) {
            return new PhraseLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(AdSlot2.decode(new byte[]{}, 58) + tag);
        }
      }
    }
    return null;
  }

  // View tag -> layout resource id
  public static class TagLookup {
    /**
     * Holds one entry, added in the static block, and is read by oO0O0oo0.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

    static {
      tagToLayoutId.put(StringDecoder.decode(new byte[]{},144), LayoutIds.phraseLayout);
    }
  }
}
