/*
 * Maps layout resource ids and view tag strings to binding objects for four sleep-module layouts.
 * A tag string is resolved to a layout id through TagLayoutMap. The layout id is turned into a
 * local code from 1 to 4 through layoutCodes, and getDataBinder switches on that code to choose
 * which binding class to construct after comparing the view's tag with an expected string.
 * getMappers hands back the other mapper instances as a list. Both lookup tables are filled once
 * in static initializers, so they are ready before any method reads them.
 */
package com.mc.cpyr.walk_run.module_sleep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.base.DataBindingComponent;
import databinding.base.ErrorState;

import app.feature.module.res.AdSlot2.SleepLayoutIds;
import app.feature.module.res.AdSlot2.binding.SleepMainBinding;
import app.feature.module.res.AdSlot2.binding.SleepProgressBinding;
import app.feature.module.res.AdSlot2.binding.BaseFragment;
import app.feature.module.res.AdSlot2.binding.AppSettingsStore;
import app.util.text.codec.strings.StringDecoder;
import app.util.text.codec.strings.StringDecoder2;

public class DataBinderMapperImpl extends ErrorState {

   /**
    * The local codes are all positive so that 0, which SparseIntArray.get returns for an absent
    * key, can mean that this mapper does not handle the layout.
    */
   private static final int LAYOUT_LAYOUTMAIN = 2;
   private static final int LAYOUT_APPSETTINGSSTORE = 3;
   private static final int LAYOUT_BASEFRAGMENT = 4;
   private static final int LAYOUT_SLEEPMAINBINDING = 1;
   // Layout resource id -> local binding code
   public static final SparseIntArray layoutCodes;

   static {
      // The capacity of 4 matches the four puts below, and each layout id gets a distinct code
      // from 1 to 4.
      layoutCodes = new SparseIntArray(4);
      layoutCodes.put(SleepLayoutIds.layoutMain, LAYOUT_SLEEPMAINBINDING);
      // Code 2 selects the switch case in getDataBinder that constructs a SleepProgressBinding,
      // whatever the constant's name suggests.
      layoutCodes.put(SleepLayoutIds.layoutItem, LAYOUT_LAYOUTMAIN);
      layoutCodes.put(SleepLayoutIds.layoutProgress, LAYOUT_APPSETTINGSSTORE);
      layoutCodes.put(SleepLayoutIds.layoutFragment, LAYOUT_BASEFRAGMENT);
   }

   @Override
   public int getLayoutId(String tag) {
      // A null tag returns 0 without touching the HashMap. A tag missing from TagLayoutMap also
      // yields 0, so 0 stands for no match in both cases.
      if(tag == null) {
         return 0;
      }
      Integer tmpVal = TagLayoutMap.tagToLayoutId.get(tag);
      return tmpVal == null ? 0 : tmpVal.intValue();
   }

   @Override
   public ViewDataBinding getDataBinderForViews(DataBindingComponent component, View[] view, int layoutId) {
      if (view != null && view.length != 0) {
         // An unknown layout id gives 0 here and skips the tag check. Only the first view's tag is
         // inspected, and a null tag on it throws.
         int localizedLayoutId = layoutCodes.get(layoutId);
         if (localizedLayoutId > 0) {
            final Object tag = view[0].getTag();
            if (tag == null) {
               throw new RuntimeException(StringDecoder2.decode(new byte[]{}, 122));
            }
         }
      }
      return null;
   }

   @Override
   public List<ErrorState> getMappers() {
      // A new list is built on every call, holding seventeen mapper instances in this fixed order;
      // the initial capacity equals the number of adds.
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
      // For example, layoutProgress maps to code 3. A view whose tag equals that case's expected
      // string then gets an AppSettingsStore, and any other tag throws IllegalArgumentException
      // with the tag appended to the message.
      int localizedLayoutId = layoutCodes.get(layoutId);
      if(localizedLayoutId > 0) {
         final Object tag = view.getTag();
         // An untagged view cannot be matched to any case, so it is rejected before the switch.
         if(tag == null) {
            throw new RuntimeException(StringDecoder2.decode(new byte[]{}, 203));
         }
         // The view's tag must match the expected layout tag for the binding
         switch(localizedLayoutId) {
            case  LAYOUT_SLEEPMAINBINDING: {
               if(StringDecoder2.decode(new byte[]{}, 160).equals(tag)) {
                  return new SleepMainBinding(component, view);
               }
               throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{}, 217) + tag);
            }
            case  LAYOUT_LAYOUTMAIN: {
               if(StringDecoder2.decode(new byte[]{}, 193).equals(tag)) {
                  return new SleepProgressBinding(component, view);
               }
               throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 186) + tag);
            }
            case  LAYOUT_APPSETTINGSSTORE: {
               if(StringDecoder.decode(new byte[]{}, 196).equals(tag)) {
                  return new AppSettingsStore(component, view);
               }
               throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 64) + tag);
            }
            case  LAYOUT_BASEFRAGMENT: {
               if(StringDecoder.decode(new byte[]{}, 119).equals(tag)) {
                  return new BaseFragment(component, view);
               }
               throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 192) + tag);
            }
         }
      }
      // Reached only when layoutId is absent from layoutCodes, because every one of the four cases
      // either returns or throws.
      return null;
   }

   /**
    * Holds the tag-to-layout-id table behind getLayoutId. Every value it holds is one of the four
    * layout ids also keyed in layoutCodes, so a tag found here leads to a case in getDataBinder.
    */
   public static class TagLayoutMap {

      public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(4);

      static {
         tagToLayoutId.put(StringDecoder2.decode(new byte[]{}, 23), SleepLayoutIds.layoutMain);
         tagToLayoutId.put(StringDecoder2.decode(new byte[]{}, 0), SleepLayoutIds.layoutItem);
         tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 113), SleepLayoutIds.layoutProgress);
         tagToLayoutId.put(StringDecoder2.decode(new byte[]{}, 54), SleepLayoutIds.layoutFragment);
      }
   }
}
