/*
 * Maps layout resource ids and view tag strings to binding objects for two step-module layouts.
 * getLayoutId resolves a tag through StepTagLayoutMap to a layout id. layoutCodes turns that
 * layout id into local code 1 or 2, and getDataBinder uses the code to construct StepMainBinding
 * or VerticalProgressBinding once the view's tag equals the expected string. Both tables are
 * filled in static initializers before any lookup runs.
 */
package com.mc.cpyr.walk_run.module_step;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.base.DataBindingComponent;
import databinding.base.ErrorState;

import app.res.ids2.LayoutIds;
import app.res.binding.StepMainBinding;
import app.res.binding.VerticalProgressBinding;
import app.util.text.codec.strings.StringDecoder;
import app.util.text.codec.strings.StringDecoder2;

public class DataBinderMapperImpl extends ErrorState {

   /**
    * Both codes are above 0, because 0 is what SparseIntArray.get returns for a layout id this
    * mapper does not know.
    */
   private static final int LAYOUT_STEPMAINBINDING = 1;
   private static final int LAYOUT_VERTICALPROGRESSBINDING = 2;
   // Layout resource id -> local binding code
   public static final SparseIntArray layoutCodes;

   static {
      // The capacity of 2 matches the two puts that follow.
      layoutCodes = new SparseIntArray(2);
      layoutCodes.put(LayoutIds.layoutMain, LAYOUT_STEPMAINBINDING);
      layoutCodes.put(LayoutIds.layoutItem, LAYOUT_VERTICALPROGRESSBINDING);
   }

   @Override
   public int getLayoutId(String tag) {
      // A null tag returns 0 without a map lookup. An unmatched tag also returns 0.
      if(tag == null) {
         return 0;
      }
      Integer tmpVal = StepTagLayoutMap.tagToLayoutId.get(tag);
      return tmpVal == null ? 0 : tmpVal.intValue();
   }

   @Override
   public ViewDataBinding getDataBinderForViews(DataBindingComponent component, View[] view, int layoutId) {
      if (view != null && view.length != 0) {
         // A layout id missing from layoutCodes yields 0 and skips the tag check. Only view[0] is
         // checked, and a null tag on it throws.
         int localizedLayoutId = layoutCodes.get(layoutId);
         if (localizedLayoutId > 0) {
            final Object tag = view[0].getTag();
            if (tag == null) {
               throw new RuntimeException(StringDecoder2.decode(new byte[]{}, 159));
            }
         }
      }
      return null;
   }

   @Override
   public List<ErrorState> getMappers() {
      // Each call allocates a new list of seventeen mapper instances; the capacity equals the
      // number of adds.
      List<ErrorState> cachedMappers = new ArrayList<ErrorState>(17);
      cachedMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      cachedMappers.add(new com.chad.library.DataBinderMapperImpl());
      cachedMappers.add(new com.dn.vi.app.base.DataBinderMapperImpl());
      cachedMappers.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
      cachedMappers.add(new com.dn.vi.ext.DataBinderMapperImpl());
      cachedMappers.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
      cachedMappers.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
      cachedMappers.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
      cachedMappers.add(new com.mc.cpyr.running.common.DataBinderMapperImpl());
      cachedMappers.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
      cachedMappers.add(new com.vellafen.admodule.DataBinderMapperImpl());
      cachedMappers.add(new com.vellafen.api.DataBinderMapperImpl());
      cachedMappers.add(new com.vellafen.openlib.DataBinderMapperImpl());
      cachedMappers.add(new com.tz.dln.h5play.DataBinderMapperImpl());
      cachedMappers.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
      cachedMappers.add(new com.tz.gg.kits.DataBinderMapperImpl());
      cachedMappers.add(new com.tz.gg.pipe.DataBinderMapperImpl());
      return cachedMappers;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // For example, layoutItem maps to code 2. If the view's tag equals that case's expected
      // string, a VerticalProgressBinding is returned; otherwise IllegalArgumentException is
      // thrown with the tag in its message.
      int localizedLayoutId = layoutCodes.get(layoutId);
      if(localizedLayoutId > 0) {
         final Object tag = view.getTag();
         // A missing tag is rejected before the switch, since no case could match it.
         if(tag == null) {
            throw new RuntimeException(StringDecoder2.decode(new byte[]{}, 20));
         }
         // The view's tag must match the expected layout tag for the binding
         switch(localizedLayoutId) {
            case  LAYOUT_STEPMAINBINDING: {
               if(StringDecoder.decode(new byte[]{}, 74).equals(tag)) {
                  return new StepMainBinding(component, view);
               }
               throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 134) + tag);
            }
            case  LAYOUT_VERTICALPROGRESSBINDING: {
               if(StringDecoder2.decode(new byte[]{}, 110).equals(tag)) {
                  return new VerticalProgressBinding(component, view);
               }
               throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 132) + tag);
            }
         }
      }
      // Reached only for layout ids absent from layoutCodes, because both cases return or throw.
      return null;
   }

   /**
    * Backs getLayoutId. Its two values are the same two layout ids keyed in layoutCodes, so any
    * tag found here leads to a case in getDataBinder.
    */
   public static class StepTagLayoutMap {

      public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);

      static {
         tagToLayoutId.put(StringDecoder2.decode(new byte[]{}, 150), LayoutIds.layoutMain);
         tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 67), LayoutIds.layoutItem);
      }
   }
}
