/*
 * Maps this module's three data-binding layouts between tag strings, layout resource IDs and
 * binding classes. getLayoutId turns a tag into a resource ID through LayoutIdLookup.sKeys.
 * getDataBinder turns a resource ID into a local constant through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the view's tag, and constructs the matching binding class. collectDependencies returns
 * the mappers of the other modules the app links against.
 */
package com.mc.cpyr.walk_run.module_signin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import viewType.readState.DataBindingComponent;
import viewType.readState.ErrorState;

import app.ad.core.signin.module.AdRequest;
import app.ad.core.signin.module.databinding.AppSettingsStore;
import app.ad.core.signin.module.databinding.PrimaryLayoutBinding;
import app.ad.core.signin.module.databinding.SecondaryLayoutBinding;
import app.util.text.codec.strings.ByteStringDecoder;
import app.util.text.codec.strings.StringDecoder2;

public class DataBinderMapperImpl extends ErrorState {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key. That
   * makes 0 mean the layout is not one of this module's.
   */
  private static final int LAYOUT_PRIMARY = 1;

  private static final int LAYOUT_SECONDARY = 2;

  private static final int LAYOUT_TERTIARY = 3;

  /**
   * Keyed by layout resource ID, with values being the local constants above; it is filled once in
   * the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(AdRequest.primaryLayout, LAYOUT_PRIMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AdRequest.secondaryLayout, LAYOUT_SECONDARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AdRequest.tertiaryLayout, LAYOUT_TERTIARY);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both yield 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinderForViews(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null. Only a known layout whose first view has a null tag
    // behaves differently: it throws. Every other path returns null.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder2.decode(new byte[]{},117));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId this module does not own maps to 0, skips the checks and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder2.decode(new byte[]{ },223));
      }
      // Each case compares the view's tag with the expected string for that layout. A mismatch
      // throws IllegalArgumentException with the actual tag appended to the message.
      switch(localizedLayoutId) {
        case  LAYOUT_PRIMARY: {
          if(ByteStringDecoder.decode(new byte[]{ }, 9).equals(tag)) {
            return new PrimaryLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{},170) + tag);
        }
        case  LAYOUT_SECONDARY: {
          if(ByteStringDecoder.decode(new byte[]{ }, 251).equals(tag)) {
            return new SecondaryLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{},106) + tag);
        }
        case  LAYOUT_TERTIARY: {
          if(StringDecoder2.decode(new byte[]{  },250).equals(tag)) {
            return new AppSettingsStore(component, view);
          }
          throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{},164) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public List<ErrorState> collectDependencies() {
    // The initial capacity of 17 matches the seventeen mappers added below.
    ArrayList<ErrorState> mappers = new ArrayList<ErrorState>(17);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.chad.library.DataBinderMapperImpl());
    mappers.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    mappers.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    mappers.add(new com.dn.vi.ext.DataBinderMapperImpl());
    mappers.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    mappers.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    mappers.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    mappers.add(new com.mc.cpyr.running.common.DataBinderMapperImpl());
    mappers.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    mappers.add(new com.vellafen.admodule.DataBinderMapperImpl());
    mappers.add(new com.vellafen.api.DataBinderMapperImpl());
    mappers.add(new com.vellafen.openlib.DataBinderMapperImpl());
    mappers.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    mappers.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    mappers.add(new com.tz.gg.kits.DataBinderMapperImpl());
    mappers.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return mappers;
  }

  /**
   * Maps tag strings to layout resource IDs for getLayoutId. It is populated once when the class
   * loads.
   */
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put(StringDecoder2.decode(new byte[]{ },48), AdRequest.primaryLayout);
      sKeys.put(ByteStringDecoder.decode(new byte[]{}, 239), AdRequest.secondaryLayout);
      sKeys.put(StringDecoder2.decode(new byte[]{ },20),AdRequest.tertiaryLayout);
    }
  }
}
