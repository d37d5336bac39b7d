/*
 * Connects five red packet layouts to their data-binding classes and lists the binder mappers of
 * seventeen other modules. layoutTypes turns an incoming layout id into a local case number from 1
 * to 5. getDataBinder then checks the root view's tag against a decoded string for that case and
 * either builds the matching binding or throws. getLayoutId works in the other direction,
 * resolving a tag string through TagLayoutMap to an id and returning 0 when the tag is unknown.
 * Both static tables are filled once, in static initializers, and the shown code never changes
 * them afterwards.
 */
package com.mc.cpyr.running.module_redPacket;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import viewType.binding.DataBinderMapper;

import app.redpacket.news.view.module.databinding.RedPacketBinding3;
import app.redpacket.news.view.module.databinding.RedPacketBinding4;
import app.redpacket.news.view.module.databinding.RedPacketBinding5;
import app.util.text.codec.strings.StringDecoder;
import app.util.text.codec.strings.StringDecoder2;

public class DataBinderMapperImpl extends viewType.binding.DataBinderMapper {
  /**
   * Local case numbers start at 1 so that 0, which SparseIntArray.get returns for a missing key,
   * can mean that this mapper does not handle the id.
   */
  private static final int LAYOUT_REDPACKETBINDING1 = 1;
  private static final int LAYOUT_REDPACKETBINDING2 = 2;
  private static final int LAYOUT_REDPACKETBINDING3 = 3;
  private static final int LAYOUT_REDPACKETBINDING4 = 4;
  private static final int LAYOUT_REDPACKETBINDING5 = 5;
  /**
   * Keys are the BR ids and values are the local constants above; the capacity of 5 matches the
   * five entries added below.
   */
  public static final SparseIntArray layoutTypes = new SparseIntArray(5);
  static {
    layoutTypes.put(app.redpacket.news.view.BR.red_packet_binding_1, LAYOUT_REDPACKETBINDING1);
    layoutTypes.put(app.redpacket.news.view.BR.red_packet_binding_2, LAYOUT_REDPACKETBINDING2);
    layoutTypes.put(app.redpacket.news.view.BR.red_packet_binding_3, LAYOUT_REDPACKETBINDING3);
    layoutTypes.put(app.redpacket.news.view.BR.red_packet_binding_4, LAYOUT_REDPACKETBINDING4);
    layoutTypes.put(app.redpacket.news.view.BR.red_packet_binding_5, LAYOUT_REDPACKETBINDING5);
  }
  @Override
  public ViewDataBinding getDataBinder(viewType.binding.DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table yields 0, so an id belonging to another module skips this whole
    // block and the method returns null.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to any case, so this throws an unchecked
      // exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException((StringDecoder2.decode(new byte[]{}, 207)));}
        // Each case accepts exactly one decoded tag string for its layout; any other tag throws
        // IllegalArgumentException, whose message ends with the tag actually found.
        switch(localizedLayoutId) {
          case  LAYOUT_REDPACKETBINDING1: {
            if(StringDecoder.decode(new byte[]{}, 219).equals(tag)) {
              return new app.redpacket.news.view.module.databinding.RedPacketBinding1(component, view);
            }
            throw new IllegalArgumentException((StringDecoder.decode(new byte[]{}, 79) + tag));
          }
          case  LAYOUT_REDPACKETBINDING2: {
            if(StringDecoder.decode(new byte[]{}, 178).equals(tag)) {
              return new app.redpacket.news.view.module.databinding.RedPacketBinding2(component, view);
            }
            throw new IllegalArgumentException((StringDecoder2.decode(new byte[]{}, 50) + tag));
          }
          case  LAYOUT_REDPACKETBINDING3: {
            if(StringDecoder.decode(new byte[]{}, 217).equals(tag)) {
              return new RedPacketBinding3(component, view);
            }
            throw new IllegalArgumentException((StringDecoder2.decode(new byte[]{}, 227) + tag));
          }
          case  LAYOUT_REDPACKETBINDING4: {
            if(StringDecoder2.decode(new byte[]{}, 111).equals(tag)) {
              return new RedPacketBinding4(component, view);
            }
            throw new IllegalArgumentException((StringDecoder2.decode(new byte[]{}, 159) + tag));
          }
          case  LAYOUT_REDPACKETBINDING5: {
            if(StringDecoder.decode(new byte[]{}, 254).equals(tag)) {
              return new RedPacketBinding5(component, view);
            }
            throw new IllegalArgumentException((StringDecoder.decode(new byte[]{}, 84) + tag));
          }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(viewType.binding.DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; once that check passes, this overload returns null
      // for every id.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException((StringDecoder.decode(new byte[]{}, 133)));}
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 stands for "no layout", the same missing value that layoutTypes uses.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = TagLayoutMap.tagLayouts.get(tag);
    // The map returns null for an unknown tag, so the result is checked before unboxing and comes
    // back as 0 rather than throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 17 equals the number of mappers added below, so the list never has
    // to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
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

  // Maps layout tags to their layout ids
  public static class TagLayoutMap {
    /**
     * Keys are decoded tag strings and values are the same BR ids that key layoutTypes, so an id
     * resolved here can be passed straight to getDataBinder; if two tags decoded to the same
     * string, the later put would replace the earlier one.
     */
    public static final HashMap<String, Integer> tagLayouts = new HashMap<String, Integer>(5);
    static {
      tagLayouts.put(StringDecoder.decode(new byte[]{}, 153), app.redpacket.news.view.BR.red_packet_binding_1);
      tagLayouts.put(StringDecoder.decode(new byte[]{}, 222), app.redpacket.news.view.BR.red_packet_binding_2);
      tagLayouts.put(StringDecoder.decode(new byte[]{}, 175), app.redpacket.news.view.BR.red_packet_binding_3);
      tagLayouts.put(StringDecoder2.decode(new byte[]{}, 254), app.redpacket.news.view.BR.red_packet_binding_4);
      tagLayouts.put(StringDecoder2.decode(new byte[]{}, 131), app.redpacket.news.view.BR.red_packet_binding_5);
    }
  }
}
