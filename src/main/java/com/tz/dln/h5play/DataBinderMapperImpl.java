/*
 * A data-binding mapper for one layout, H5PlayLayoutIds.h5PlayLayout. It maps that layout to local
 * number 1 and builds an H5PlayBinding when the root view has the expected tag. Expected tags and
 * error messages are produced at run time by two decoder classes from inline byte arrays. As a
 * result, the tag compared in the switch and the key stored in LayoutTags come from separate
 * decode calls. convertBrIdToInt reads LayoutTags, and collectDependencies lists seven other
 * mappers.
 */
package com.tz.dln.h5play;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.core.DataBinderMapper;
import binding.core.DataBindingComponent;

import app.h5.play.H5PlayLayoutIds;
import app.h5.play.module.databinding.H5PlayBinding;
import app.util.text.codec.strings.ByteStringDecoder;
import app.util.text.codec.strings.StringDecoder2;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds a single entry, so any other layout id reads as 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(H5PlayLayoutIds.h5PlayLayout, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For the one known layout, the first view's tag is only checked for null. This overload then
    // returns null in every case.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ByteStringDecoder.decode(new byte[] {    },50));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder2.decode(new byte[] {    },173));
      }
      // Case 1 is the only local number layoutIds can produce.
      switch(localizedLayoutId) {
        case  1: {
          // The expected tag is decoded on every call. Because equals is called on the decoded
          // String, a tag that is not a String fails the comparison and reaches the throw below.
          if(ByteStringDecoder.decode(new byte[] {    },148).equals(tag)) {
            return new H5PlayBinding(component, view);
          }
          // The message is decoded text with the received tag appended.
          throw new IllegalArgumentException(StringDecoder2.decode(new byte[] {      },6) + tag);
        }
      }
    }
    // Reached for any layout id other than h5PlayLayout.
    return null;
  }

  @Override
  public int convertBrIdToInt(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTags.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added, built anew on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  public static class LayoutTags {
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(1);

    static {
      // The key is decoded once, when the class is initialised. For convertBrIdToInt to agree with
      // getDataBinder, this string must equal the one decoded in case 1, even though it comes from
      // a different decoder call.
      layoutIdsByTag.put(StringDecoder2.decode(new byte[] {           },226), H5PlayLayoutIds.h5PlayLayout);
    }
  }
}
