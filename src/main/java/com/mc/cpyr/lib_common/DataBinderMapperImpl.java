/*
 * Resolves layout resource ids and string keys to data-binding objects for this module's 27
 * layouts, filling in the methods of the superclass oO0O0oo0. A static SparseIntArray turns a
 * global layout id into a local index from 1 to 27. ooOO0oO switches on that index, checks the
 * root view's tag against an expected string, and constructs the matching binding class from the
 * component and view. The nested LayoutKeyMap holds the reverse table, from string key to layout
 * id, which oO0O0oo0(String) reads. oOooooo0 returns new instances of fourteen mapper classes from
 * other packages, alongside this module's own table.
 */
package com.mc.cpyr.lib_common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import o0oOoo00.oO0oooO0.oO0O0oo0;
import o0oOoo00.oO0oooO0.ooO0Oo0O_2;

import app.core.util.common.binding.FlowCollector;
import app.core.util.common.binding.ViewBinding24;
import app.core.util.common.binding.ViewBinding19;
import app.core.util.common.binding.OpenPackData;
import app.core.util.common.binding.ViewBinding27;
import app.core.util.common.binding.Unit;
import app.core.util.common.binding.ViewBinding25;
import app.core.util.common.binding.ViewBinding11;
import app.core.util.common.binding.ChapterItemBinding;
import app.core.util.common.binding.ViewBinding21;
import app.core.util.common.binding.ViewBinding18;
import app.core.util.common.binding.TransactionsResponse;
import app.core.util.common.binding.ViewBinding16;
import app.core.util.common.binding.ViewBinding20;
import app.core.util.common.binding.ApiClient;
import app.core.util.common.binding.ViewBinding17;
import app.core.util.common.binding.AdRequest;
import app.core.util.common.binding.AdDataItemBinding;
import app.core.util.common.binding.ViewBinding14;
import app.core.util.common.binding.BalanceListener;
import app.core.util.common.LayoutIds;
import app.core.util.common.binding.Checks;
import app.core.util.common.binding.HttpResponse2;
import app.core.util.common.binding.ViewBinding23;
import app.core.util.common.binding.AdLoadCallback;
import app.core.util.common.binding.ViewBinding26;
import app.core.util.common.binding.ViewBinding22;
import app.core.util.common.binding.RetrofitApi;
import app.util.text.codec.strings.StringDecoder;
import app.support.text.codec.strings.StringDecoder2;

/**
 * Every method reads only the static tables below, so instances carry no state of their own and
 * any two instances answer every call the same way.
 */
public class DataBinderMapperImpl extends oO0O0oo0 {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key. Both ooOO0oO
   * and oOoOO00O treat any value above 0 as a layout this module owns, so an index of 0 here would
   * make that layout look unknown.
   */
  private static final int LAYOUT_ITEMAD = 1;

  private static final int LAYOUT_ITEMADDATA = 2;

  private static final int LAYOUT_ITEMCHAPTER = 3;

  private static final int LAYOUT_ITEMCHECK = 4;

  private static final int LAYOUT_ITEMCOININFO = 5;

  private static final int LAYOUT_ITEMNAVBOX = 6;

  private static final int LAYOUT_ITEMPKGINFO = 7;

  private static final int LAYOUT_ITEMSP = 8;

  private static final int LAYOUT_ITEMSUGGESTDATA = 9;

  private static final int LAYOUT_ITEMTB = 10;

  private static final int LAYOUT_ITEMTOP = 11;

  private static final int LAYOUT_ITEMTREASUREPKG = 12;

  private static final int LAYOUT_PAGEBRAINTEASER = 13;

  private static final int LAYOUT_PAGEBRAINTEASERACTION = 14;

  private static final int LAYOUT_PAGEBROADLEAFCLICK = 15;

  private static final int LAYOUT_PAGEDISCOUNT = 16;

  private static final int LAYOUT_PAGEDISCOUNTDETAIL = 17;

  private static final int LAYOUT_PAGEFACT = 18;

  private static final int LAYOUT_PAGEFAKEMAIN = 19;

  private static final int LAYOUT_PAGEFAKESP = 20;

  private static final int LAYOUT_PAGEFRG = 21;

  private static final int LAYOUT_PAGEGAMEGRAPH = 22;

  private static final int LAYOUT_PAGEMAIN = 23;

  private static final int LAYOUT_PAGEMAINN2 = 24;

  private static final int LAYOUT_PAGESP = 25;

  private static final int LAYOUT_TESTFRAGMENT = 26;

  /**
   * The highest index, 27, equals the capacity passed to INTERNAL_LAYOUT_ID_LOOKUP and to
   * LayoutKeyMap.keyMap, one slot per layout.
   */
  private static final int LAYOUT_TESTFRAGMENT2 = 27;

  // Maps this module's layout resource ids to the local indices used in the switch below.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Each LayoutIds entry must be put here and also have a case in ooOO0oO. A layout left out of
    // this block maps to 0, and a layout with no case falls out of the switch; either way ooOO0oO
    // returns null for it. The order of the puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_ad, LAYOUT_ITEMAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_ad_data, LAYOUT_ITEMADDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_chapter, LAYOUT_ITEMCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_check, LAYOUT_ITEMCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_coin_info, LAYOUT_ITEMCOININFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_nav_box, LAYOUT_ITEMNAVBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_pkg_info, LAYOUT_ITEMPKGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_sp, LAYOUT_ITEMSP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_suggest_data, LAYOUT_ITEMSUGGESTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_tb, LAYOUT_ITEMTB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_top, LAYOUT_ITEMTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_treasure_pkg, LAYOUT_ITEMTREASUREPKG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.page_brain_teaser, LAYOUT_PAGEBRAINTEASER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.page_brain_teaser_action, LAYOUT_PAGEBRAINTEASERACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.page_broadleaf_click, LAYOUT_PAGEBROADLEAFCLICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.page_discount, LAYOUT_PAGEDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.page_discount_detail, LAYOUT_PAGEDISCOUNTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.page_fact, LAYOUT_PAGEFACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.page_fake_main, LAYOUT_PAGEFAKEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.page_fake_sp, LAYOUT_PAGEFAKESP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.page_frg, LAYOUT_PAGEFRG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.page_game_graph, LAYOUT_PAGEGAMEGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.page_main, LAYOUT_PAGEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.page_main_n2, LAYOUT_PAGEMAINN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.page_sp, LAYOUT_PAGESP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.test_fragment, LAYOUT_TESTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.test_fragment2, LAYOUT_TESTFRAGMENT2);
  }

  /**
   * Looks up the layout id registered for a string key in LayoutKeyMap. A null or unregistered key
   * gives 0, the same "not found" value the SparseIntArray uses.
   */
  @Override
  public int oO0O0oo0(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check before returning is needed: unboxing a null Integer straight into the int
    // return would throw NullPointerException for every unknown key.
    Integer tmpVal = LayoutKeyMap.keyMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  // Only validates that a known layout has a tag; no binding is created from several root views.
  @Override
  public ViewDataBinding oOoOO00O(ooO0Oo0O_2 root, View[] views, int layoutId) {
    // Throws only when all four conditions hold: the array is non-null, it is non-empty, the
    // layout maps to an index above 0, and the first view has no tag. For example, page_main with
    // an untagged views[0] throws, while an unknown layoutId returns null without any tag being
    // read. Only views[0] is checked; later views are not inspected.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException(StringDecoder2.decodeString(new byte[]{}, 105));
    }
    // Every path that does not throw ends here, so this method never hands a binding back to its
    // caller.
    return null;
  }

  @Override
  public ViewDataBinding ooOO0oO(ooO0Oo0O_2 component, View view, int layoutId) {
    // A layout id from another module maps to 0, skips the tag check and the switch, and reaches
    // the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be present before any case can compare it. A view inflated without one fails
      // here with a RuntimeException, before the more specific IllegalArgumentException in the
      // cases.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder2.decodeString(new byte[]{}, 249));
      }
      // All 27 cases follow one pattern. Each compares a decoded expected tag with equals, and on
      // a mismatch throws IllegalArgumentException with a decoded prefix followed by the actual
      // tag. Otherwise it builds one binding class. Calling equals on the decoded string, not on
      // tag, keeps the comparison valid for a tag of any Object type: a non-String tag simply
      // fails to match.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMAD: {
          if (!StringDecoder.decode(new byte[]{}, 219).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder2.decodeString(new byte[]{}, 5) + tag);
          }
          // The component and view pass unchanged to the binding's constructor, and each call
          // builds a new binding rather than reusing an earlier one.
          return new AdRequest(component, view);
        }
        case  LAYOUT_ITEMADDATA: {
          if (!StringDecoder2.decodeString(new byte[]{}, 35).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder2.decodeString(new byte[]{}, 154) + tag);
          }
          return new AdDataItemBinding(component, view);
        }
        case  LAYOUT_ITEMCHAPTER: {
          if (!StringDecoder.decode(new byte[]{}, 33).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 84) + tag);
          }
          return new ChapterItemBinding(component, view);
        }
        case  LAYOUT_ITEMCHECK: {
          if (!StringDecoder2.decodeString(new byte[]{}, 94).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder2.decodeString(new byte[]{}, 140) + tag);
          }
          return new Checks(component, view);
        }
        case  LAYOUT_ITEMCOININFO: {
          if (!StringDecoder.decode(new byte[]{}, 227).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 228) + tag);
          }
          return new Unit(component, view);
        }
        case  LAYOUT_ITEMNAVBOX: {
          if (!StringDecoder2.decodeString(new byte[]{}, 66).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 36) + tag);
          }
          return new OpenPackData(component, view);
        }
        case  LAYOUT_ITEMPKGINFO: {
          if (!StringDecoder.decode(new byte[]{}, 180).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 82) + tag);
          }
          return new RetrofitApi(component, view);
        }
        case  LAYOUT_ITEMSP: {
          if (!StringDecoder2.decodeString(new byte[]{}, 118).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder2.decodeString(new byte[]{}, 9) + tag);
          }
          return new TransactionsResponse(component, view);
        }
        case  LAYOUT_ITEMSUGGESTDATA: {
          if (!StringDecoder2.decodeString(new byte[]{}, 38).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder2.decodeString(new byte[]{}, 26) + tag);
          }
          return new HttpResponse2(component, view);
        }
        case  LAYOUT_ITEMTB: {
          if (!StringDecoder2.decodeString(new byte[]{}, 216).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder2.decodeString(new byte[]{}, 25) + tag);
          }
          return new AdLoadCallback(component, view);
        }
        case  LAYOUT_ITEMTOP: {
          if (!StringDecoder.decode(new byte[]{}, 20).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 199) + tag);
          }
          // The binding types from here on include numbered ViewBinding classes mixed with other
          // names. The case index decides which class is built, so renaming a layout constant does
          // not change the result as long as the lookup table and the case labels agree.
          return new ViewBinding11(component, view);
        }
        case  LAYOUT_ITEMTREASUREPKG: {
          if (!StringDecoder.decode(new byte[]{}, 136).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 59) + tag);
          }
          return new ApiClient(component, view);
        }
        case  LAYOUT_PAGEBRAINTEASER: {
          if (!StringDecoder2.decodeString(new byte[]{}, 169).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 200) + tag);
          }
          return new FlowCollector(component, view);
        }
        case  LAYOUT_PAGEBRAINTEASERACTION: {
          if (!StringDecoder2.decodeString(new byte[]{}, 125).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 69) + tag);
          }
          return new ViewBinding14(component, view);
        }
        case  LAYOUT_PAGEBROADLEAFCLICK: {
          if (!StringDecoder.decode(new byte[]{}, 123).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder2.decodeString(new byte[]{}, 251) + tag);
          }
          return new BalanceListener(component, view);
        }
        case  LAYOUT_PAGEDISCOUNT: {
          if (!StringDecoder.decode(new byte[]{}, 80).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder2.decodeString(new byte[]{}, 28) + tag);
          }
          return new ViewBinding16(component, view);
        }
        case  LAYOUT_PAGEDISCOUNTDETAIL: {
          if (!StringDecoder2.decodeString(new byte[]{}, 160).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder2.decodeString(new byte[]{}, 17) + tag);
          }
          return new ViewBinding17(component, view);
        }
        case  LAYOUT_PAGEFACT: {
          if (!StringDecoder.decode(new byte[]{}, 227).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder2.decodeString(new byte[]{}, 251) + tag);
          }
          // This case has its own local index, 18, and its own binding class, ViewBinding18. Its
          // tag check is independent of every other case, even where two cases call the decoder
          // with the same arguments.
          return new ViewBinding18(component, view);
        }
        case  LAYOUT_PAGEFAKEMAIN: {
          if (!StringDecoder.decode(new byte[]{}, 202).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder2.decodeString(new byte[]{}, 10) + tag);
          }
          return new ViewBinding19(component, view);
        }
        case  LAYOUT_PAGEFAKESP: {
          if (!StringDecoder2.decodeString(new byte[]{}, 125).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 174) + tag);
          }
          return new ViewBinding20(component, view);
        }
        case  LAYOUT_PAGEFRG: {
          if (!StringDecoder.decode(new byte[]{}, 24).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 245) + tag);
          }
          return new ViewBinding21(component, view);
        }
        case  LAYOUT_PAGEGAMEGRAPH: {
          if (!StringDecoder2.decodeString(new byte[]{}, 49).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder2.decodeString(new byte[]{}, 240) + tag);
          }
          return new ViewBinding22(component, view);
        }
        case  LAYOUT_PAGEMAIN: {
          if (!StringDecoder.decode(new byte[]{}, 254).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 192) + tag);
          }
          return new ViewBinding23(component, view);
        }
        case  LAYOUT_PAGEMAINN2: {
          if (!StringDecoder.decode(new byte[]{}, 28).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder2.decodeString(new byte[]{}, 84) + tag);
          }
          return new ViewBinding24(component, view);
        }
        case  LAYOUT_PAGESP: {
          if (!StringDecoder2.decodeString(new byte[]{}, 161).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 165) + tag);
          }
          return new ViewBinding25(component, view);
        }
        case  LAYOUT_TESTFRAGMENT: {
          if (!StringDecoder2.decodeString(new byte[]{}, 37).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder2.decodeString(new byte[]{}, 64) + tag);
          }
          return new ViewBinding26(component, view);
        }
        // The last case covers index 27, the highest value put into INTERNAL_LAYOUT_ID_LOOKUP.
        // Adding a layout means adding a constant, a put and a case together.
        case  LAYOUT_TESTFRAGMENT2: {
          if (!StringDecoder.decode(new byte[]{}, 249).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder2.decodeString(new byte[]{}, 114) + tag);
          }
          return new ViewBinding27(component, view);
        }
      }
    }
    // Reached only for ids that map to 0. Every index from 1 to 27 has a case that either returns
    // a binding or throws, so a known id never gets here.
    return null;
  }

  @Override
  public List<oO0O0oo0> oOooooo0() {
    // The capacity 14 matches the number of add calls below. It is only a starting size for the
    // ArrayList, so adding a mapper without raising it costs a resize, not an error.
    List<oO0O0oo0> result = new ArrayList<oO0O0oo0>(14);
    // Each entry is a fresh instance created on every call to this method, and the list keeps the
    // order written here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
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

  /**
   * Reverse table used by oO0O0oo0(String), mapping a decoded string key to a layout id. It is
   * filled in a static block the first time this nested class is initialised, so the first lookup
   * pays the decoding cost for all 27 entries and later lookups only read the map.
   */
  public static class LayoutKeyMap {

    /**
     * Static, so one map is shared by every instance of the outer class and by every caller of
     * oO0O0oo0(String).
     */
    public static final HashMap<String, Integer> keyMap = new HashMap<String, Integer>(27);

    static {
      // The values are the same LayoutIds constants used as keys in INTERNAL_LAYOUT_ID_LOOKUP. An
      // id found here can be passed to ooOO0oO, which resolves it through that table to the local
      // index it switches on.
      keyMap.put(StringDecoder2.decodeString(new byte[]{}, 193), LayoutIds.item_ad);
      keyMap.put(StringDecoder2.decodeString(new byte[]{}, 107), LayoutIds.item_ad_data);
      keyMap.put(StringDecoder.decode(new byte[]{}, 128), LayoutIds.item_chapter);
      keyMap.put(StringDecoder.decode(new byte[]{}, 29), LayoutIds.item_check);
      keyMap.put(StringDecoder.decode(new byte[]{}, 19), LayoutIds.item_coin_info);
      keyMap.put(StringDecoder2.decodeString(new byte[]{}, 60), LayoutIds.item_nav_box);
      keyMap.put(StringDecoder.decode(new byte[]{}, 109), LayoutIds.item_pkg_info);
      keyMap.put(StringDecoder.decode(new byte[]{}, 95), LayoutIds.item_sp);
      keyMap.put(StringDecoder.decode(new byte[]{}, 10), LayoutIds.item_suggest_data);
      keyMap.put(StringDecoder2.decodeString(new byte[]{}, 248), LayoutIds.item_tb);
      keyMap.put(StringDecoder.decode(new byte[]{}, 159), LayoutIds.item_top);
      keyMap.put(StringDecoder2.decodeString(new byte[]{}, 202), LayoutIds.item_treasure_pkg);
      keyMap.put(StringDecoder.decode(new byte[]{}, 140), LayoutIds.page_brain_teaser);
      keyMap.put(StringDecoder2.decodeString(new byte[]{}, 251), LayoutIds.page_brain_teaser_action);
      keyMap.put(StringDecoder.decode(new byte[]{}, 175), LayoutIds.page_broadleaf_click);
      keyMap.put(StringDecoder.decode(new byte[]{}, 249), LayoutIds.page_discount);
      keyMap.put(StringDecoder.decode(new byte[]{}, 109), LayoutIds.page_discount_detail);
      keyMap.put(StringDecoder2.decodeString(new byte[]{}, 122), LayoutIds.page_fact);
      keyMap.put(StringDecoder2.decodeString(new byte[]{}, 247), LayoutIds.page_fake_main);
      keyMap.put(StringDecoder.decode(new byte[]{}, 83), LayoutIds.page_fake_sp);
      keyMap.put(StringDecoder2.decodeString(new byte[]{}, 90), LayoutIds.page_frg);
      keyMap.put(StringDecoder2.decodeString(new byte[]{}, 178), LayoutIds.page_game_graph);
      keyMap.put(StringDecoder.decode(new byte[]{}, 219), LayoutIds.page_main);
      keyMap.put(StringDecoder2.decodeString(new byte[]{}, 161), LayoutIds.page_main_n2);
      keyMap.put(StringDecoder.decode(new byte[]{}, 19), LayoutIds.page_sp);
      keyMap.put(StringDecoder2.decodeString(new byte[]{}, 211), LayoutIds.test_fragment);
      // This block lists the same 27 layouts in the same order as the SparseIntArray block above,
      // so both tables can be checked side by side when a layout is added or removed.
      keyMap.put(StringDecoder2.decodeString(new byte[]{}, 202), LayoutIds.test_fragment2);
    }
  }
}
