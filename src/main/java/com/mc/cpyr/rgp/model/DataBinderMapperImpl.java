/*
 * Maps layout resource ids and layout tag strings to binding classes for three layouts, and lists
 * nineteen further mappers. getLayoutId turns a tag into a layout id through LayoutIdLookup.
 * getDataBinder turns that layout id into an internal id through INTERNAL_LAYOUT_ID_LOOKUP, then
 * checks the view's tag before building AdSlotBinding, ErrorStateBinding or AppSettingsStore. Both
 * tables are filled once in static initializers and shared by every instance.
 */
package com.mc.cpyr.rgp.model;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.base.ErrorState;
import binding.base.DataBindingComponent;

import core.ui.page.model.layout.binding.AppSettingsStore;
import core.ui.page.model.layout.binding.AdSlotBinding;
import core.ui.page.model.layout.binding.ErrorStateBinding;
import core.ui.page.model.layout.AdSlot2;
import app.util.text.codec.strings.StringDecoder;
import app.util.text.codec.strings.StringDecoder2;

public class DataBinderMapperImpl extends ErrorState {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout this mapper does not handle.
   */
  private static final int LAYOUT_AD_SLOT = 1;

  private static final int LAYOUT_ERROR_STATE = 2;

  private static final int LAYOUT_APP_SETTINGS_STORE = 3;

  /**
   * Keys are AdSlot2 layout ids and values the internal ids above; the capacity of 3 matches the
   * three entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(AdSlot2.adSlotLayout, LAYOUT_AD_SLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AdSlot2.errorStateLayout, LAYOUT_ERROR_STATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AdSlot2.appSettingsStoreLayout, LAYOUT_APP_SETTINGS_STORE);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown key, which the next line turns into 0.
    Integer tmpVal = LayoutIdLookup.idsByKey.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  // Only checks that the first view carries a tag; no binding is built for several views.
  @Override
  public ViewDataBinding getDataBinderForViews(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // An unknown layoutId comes back as 0 and is boxed, so the branch is skipped and null is
    // returned.
    Integer localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder2.decode(new byte[]{}, 25));
      }
    }
    return null;
  }

  @Override
  public List<ErrorState> getDataBinderMappers() {
    // The capacity of 19 matches the nineteen mappers added below.
    List<ErrorState> result = new ArrayList<ErrorState>(19);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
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

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layoutId gives 0, so the method skips the checks and returns null without reading
    // the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout needs a non-null view tag, and that tag must equal the decoded string for
      // its case; otherwise an exception is thrown whose message ends with the tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 208));
      }
      // For example, a layout id mapped to LAYOUT_ERROR_STATE (2) reaches the second case and
      // yields an ErrorStateBinding only when the tag matches.
      switch(localizedLayoutId) {
        case  LAYOUT_AD_SLOT: {
          if(StringDecoder.decode(new byte[]{}, 234).equals(tag)) {
            return new AdSlotBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 231) + tag);
        }
        case  LAYOUT_ERROR_STATE: {
          if(StringDecoder2.decode(new byte[]{}, 39).equals(tag)) {
            return new ErrorStateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{}, 5) + tag);
        }
        case  LAYOUT_APP_SETTINGS_STORE: {
          if(StringDecoder2.decode(new byte[]{}, 127).equals(tag)) {
            return new AppSettingsStore(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{}, 86) + tag);
        }
      }
    }
    return null;
  }

  // Maps layout tag keys to their layout ids.
  public static class LayoutIdLookup {
    /**
     * Values are the same AdSlot2 ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so a result from
     * getLayoutId can be passed straight to getDataBinder.
     */
    public static final HashMap<String, Integer> idsByKey = new HashMap<String, Integer>(3);

    static {
      idsByKey.put(StringDecoder.decode(new byte[]{}, 241), AdSlot2.adSlotLayout);
      idsByKey.put(StringDecoder2.decode(new byte[]{}, 230), AdSlot2.errorStateLayout);
      idsByKey.put(StringDecoder2.decode(new byte[]{}, 168), AdSlot2.appSettingsStoreLayout);
    }
  }
}
