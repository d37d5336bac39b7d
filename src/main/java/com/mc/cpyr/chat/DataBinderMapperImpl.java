/*
 * Turns a layout resource id and an inflated view into the matching generated binding object for
 * fifteen layouts, and hands other layouts to the mappers of other modules. A static block first
 * maps each ChatConstants layout id to a small local number from 1 to 15. getDataBinder then
 * switches on that number after checking the root view's tag against the string that layout
 * expects. LayoutIdLookup runs the other way, from a string key back to a ChatConstants id, and
 * convertBrIdToInt reads it. The shown methods fill both tables once at class load and only read
 * them afterwards.
 */
package com.mc.cpyr.chat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feed.settings.ChatConstants;
import app.ui.layout.binding.CardBinding;
import app.ui.layout.binding.ButtonBinding;
import app.ui.layout.binding.DialogBinding;
import app.ui.layout.binding.HeaderBinding;
import app.ui.layout.binding.ImageBinding;
import app.ui.layout.binding.ListItemBinding;
import app.ui.layout.binding.PopupBinding;
import app.ui.layout.binding.RecyclerBinding;
import app.ui.layout.binding.RoundImageItemBinding;
import app.ui.layout.binding.RoundTextItemBinding;
import app.ui.layout.binding.RpgToolbarBinding;
import app.ui.layout.binding.SplashBinding;
import app.ui.layout.binding.TitleBarBinding;
import app.ui.layout.binding.ToolbarBinding;
import app.ui.layout.binding.WebBinding;
import viewType.binding.DataBindingComponent;
import viewType.binding.DataBinderMapper;
import app.util.text.codec.strings.StringDecoder;
import app.util.text.codec.strings.StringDecoder2;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so a
   * result of 0 can only mean the layout is not one of these fifteen.
   */
  private static final int LAYOUT_RPGTOOLBAR = 1;

  private static final int LAYOUT_SPLASH = 2;

  private static final int LAYOUT_DIALOG = 3;

  private static final int LAYOUT_LISTITEM = 4;

  private static final int LAYOUT_TITLEBAR = 5;

  private static final int LAYOUT_TOOLBAR = 6;

  private static final int LAYOUT_WEB = 7;

  private static final int LAYOUT_BUTTON = 8;

  private static final int LAYOUT_CARD = 9;

  private static final int LAYOUT_IMAGE = 10;

  private static final int LAYOUT_POPUP = 11;

  private static final int LAYOUT_ROUNDIMAGEITEM = 12;

  private static final int LAYOUT_HEADER = 13;

  private static final int LAYOUT_ROUNDTEXTITEM = 14;

  private static final int LAYOUT_RECYCLER = 15;

  /**
   * Keyed by ChatConstants layout id and valued by the local numbers above; 15 is only the
   * starting capacity and matches the number of puts. If two ChatConstants fields held the same
   * id, the later put would overwrite the earlier one, and that layout could no longer be reached.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Example: a layoutId equal to ChatConstants.web looks up to 7, which the switch in
    // getDataBinder routes to the LAYOUT_WEB case and so to WebBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ChatConstants.rpgToolbar, LAYOUT_RPGTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ChatConstants.splash, LAYOUT_SPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ChatConstants.dialog, LAYOUT_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ChatConstants.listItem, LAYOUT_LISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ChatConstants.titleBar, LAYOUT_TITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ChatConstants.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ChatConstants.web, LAYOUT_WEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ChatConstants.button, LAYOUT_BUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ChatConstants.card, LAYOUT_CARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ChatConstants.image, LAYOUT_IMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ChatConstants.popup, LAYOUT_POPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ChatConstants.roundImageItem, LAYOUT_ROUNDIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ChatConstants.header, LAYOUT_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ChatConstants.roundTextItem, LAYOUT_ROUNDTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ChatConstants.recycler, LAYOUT_RECYCLER);
  }

  /**
   * Returns a binding for a single root view, or null when layoutId is not in the lookup. For any
   * of the fifteen local numbers it either builds the binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown ids read back as 0, so this test is what lets them fall through to the final return
    // of null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be checked, so it fails with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder2.decode(new byte[]{}, 166));
      }
      // Each case has the same shape: compare the tag to one decoded string, build that layout's
      // binding from component and view on a match, and throw otherwise.
      switch(localizedLayoutId) {
        case  LAYOUT_RPGTOOLBAR: {
          // The decoded string is the receiver of equals, so a tag that is not a String, or a
          // String with different text, does not match and goes to the throw below.
          if(StringDecoder2.decode(new byte[]{}, 212).equals(tag)) {
            return new RpgToolbarBinding(component, view);
          }
          // The message is a decoded prefix followed by the tag's string form, so the tag that
          // failed the check appears in the exception.
          throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{}, 202) + tag);
        }
        case  LAYOUT_SPLASH: {
          if(StringDecoder.decode(new byte[]{}, 79).equals(tag)) {
            return new SplashBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 76) + tag);
        }
        case  LAYOUT_DIALOG: {
          if(StringDecoder.decode(new byte[]{}, 221).equals(tag)) {
            return new DialogBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 214) + tag);
        }
        case  LAYOUT_LISTITEM: {
          if(StringDecoder2.decode(new byte[]{}, 126).equals(tag)) {
            return new ListItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 180) + tag);
        }
        case  LAYOUT_TITLEBAR: {
          if(StringDecoder.decode(new byte[]{}, 206).equals(tag)) {
            return new TitleBarBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{}, 38) + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if(StringDecoder2.decode(new byte[]{}, 36).equals(tag)) {
            return new ToolbarBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 49) + tag);
        }
        case  LAYOUT_WEB: {
          if(StringDecoder2.decode(new byte[]{}, 73).equals(tag)) {
            return new WebBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 106) + tag);
        }
        case  LAYOUT_BUTTON: {
          if(StringDecoder2.decode(new byte[]{}, 98).equals(tag)) {
            return new ButtonBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 14) + tag);
        }
        case  LAYOUT_CARD: {
          if(StringDecoder.decode(new byte[]{}, 176).equals(tag)) {
            return new CardBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 0) + tag);
        }
        case  LAYOUT_IMAGE: {
          if(StringDecoder.decode(new byte[]{}, 107).equals(tag)) {
            return new ImageBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{}, 60) + tag);
        }
        case  LAYOUT_POPUP: {
          if(StringDecoder2.decode(new byte[]{}, 42).equals(tag)) {
            return new PopupBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 19) + tag);
        }
        case  LAYOUT_ROUNDIMAGEITEM: {
          if(StringDecoder.decode(new byte[]{}, 62).equals(tag)) {
            return new RoundImageItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 226) + tag);
        }
        case  LAYOUT_HEADER: {
          if(StringDecoder2.decode(new byte[]{}, 163).equals(tag)) {
            return new HeaderBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{}, 83) + tag);
        }
        case  LAYOUT_ROUNDTEXTITEM: {
          if(StringDecoder2.decode(new byte[]{}, 187).equals(tag)) {
            return new RoundTextItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{}, 201) + tag);
        }
        case  LAYOUT_RECYCLER: {
          if(StringDecoder.decode(new byte[]{}, 91).equals(tag)) {
            return new RecyclerBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 66) + tag);
        }
      }
    }
    // Reached only when the lookup gave 0 or a number that has no case above.
    return null;
  }

  /**
   * Multi-view variant. A null or zero-length array returns null before any lookup, so views[0]
   * below is never read from an empty array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked; a missing tag throws, just as in
    // the single-view method.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 165));
      }
    }
    // None of this class's layouts is built from a views array, so even a known id with a tagged
    // first view ends here with null.
    return null;
  }

  /**
   * Maps a string key to the ChatConstants id stored for it in LayoutIdLookup.sKeys. A null key,
   * or a key not in the map, gives 0, and the explicit null test returns before the map is
   * touched.
   */
  @Override
  public int convertBrIdToInt(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unboxing a null Integer would throw a NullPointerException, so the absent case becomes 0
    // before the value is returned.
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns a fresh list holding one new mapper per dependent module, twenty of them, in the order
   * written. Nothing is cached, so each call allocates new instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 20 equals the number of add calls, so the list fills without growing.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.rgp.model.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.datalib.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse table from a string key to a ChatConstants layout id. It is filled once, when the
   * nested class is first initialized, which happens at the latest on the first convertBrIdToInt
   * call.
   */
  public static class LayoutIdLookup {
    /**
     * The map is public and mutable, like INTERNAL_LAYOUT_ID_LOOKUP, but the shown code only reads
     * it after the static block. If two decoded keys came out equal, the later put would replace
     * the earlier id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Each key is decoded at class load. The values are the same ChatConstants fields used in
      // INTERNAL_LAYOUT_ID_LOOKUP, with one entry per layout.
      sKeys.put(StringDecoder.decode(new byte[]{}, 193), ChatConstants.rpgToolbar);
      sKeys.put(StringDecoder.decode(new byte[]{}, 59), ChatConstants.splash);
      sKeys.put(StringDecoder2.decode(new byte[]{}, 85), ChatConstants.dialog);
      sKeys.put(StringDecoder.decode(new byte[]{}, 155), ChatConstants.listItem);
      sKeys.put(StringDecoder.decode(new byte[]{}, 75), ChatConstants.titleBar);
      sKeys.put(StringDecoder2.decode(new byte[]{}, 195), ChatConstants.toolbar);
      sKeys.put(StringDecoder.decode(new byte[]{}, 247), ChatConstants.web);
      sKeys.put(StringDecoder.decode(new byte[]{}, 103), ChatConstants.button);
      sKeys.put(StringDecoder.decode(new byte[]{}, 118), ChatConstants.card);
      sKeys.put(StringDecoder.decode(new byte[]{}, 13), ChatConstants.image);
      sKeys.put(StringDecoder2.decode(new byte[]{}, 21), ChatConstants.popup);
      sKeys.put(StringDecoder.decode(new byte[]{}, 12), ChatConstants.roundImageItem);
      sKeys.put(StringDecoder2.decode(new byte[]{}, 205), ChatConstants.header);
      sKeys.put(StringDecoder2.decode(new byte[]{}, 133), ChatConstants.roundTextItem);
      sKeys.put(StringDecoder2.decode(new byte[]{}, 207), ChatConstants.recycler);
    }
  }
}
