/*
 * Data-binding mapper for the lottery module, the only one here that registers layouts: a static
 * block maps three layout resource ids to kinds 1 to 3, and the single-view getDataBinder uses
 * that kind plus the view's tag to build AdSlot2, SceneBinding or AppSettingsStore. IdLookup maps
 * three names to the same layout ids, which convertBrIdToString returns. collectDependencies lists
 * sixteen mappers from other modules, including lib_coremodel and lib_opensource, for a caller to
 * consult.
 */
package com.mc.cpyr.module_lottery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import viewType.binding.DataBindingComponent;
import viewType.binding.ErrorState;

import core.lottery.ui.viewType.ResColors;
import core.lottery.ui.viewType.databinding.AdSlot2;
import core.lottery.ui.viewType.databinding.AppSettingsStore;
import core.lottery.ui.viewType.databinding.SceneBinding;
import core.support.text.decode.StringDecoder;
import core.support.text.decode.extra.StringDecoder2;

public class DataBinderMapperImpl extends ErrorState {
   /**
    * Keyed by layout resource id with values 1 to 3; 0, the default for a missing key, means the
    * layout is not handled here.
    */
   public static final SparseIntArray layoutIds = new SparseIntArray(3);

   // Layout resource id -> binding kind handled in getDataBinder
   static {
      layoutIds.put(ResColors.adSlot, 1);
      layoutIds.put(ResColors.scene, 2);
      layoutIds.put(ResColors.appSettings, 3);
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // Example: a layoutId equal to ResColors.scene gives kind 2; an id that is not registered
      // gives 0 and drops straight to return null without touching the view.
      int kind = layoutIds.get(layoutId);
      if(kind > 0) {
         Object tag = view.getTag();
         if(tag == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[0], 187));
         }

         // The view tag must match the expected layout before binding
         switch(kind) {
         case 1:
            if(StringDecoder2.decode(new byte[0], 86).equals(tag)) {
               return new AdSlot2(component, view);
            }
            // A registered layout whose tag differs from the expected value is rejected, with the
            // actual tag appended to the exception message.
            throw new IllegalArgumentException(StringDecoder2.decode(new byte[0], 119) + tag);
         case 2:
            if(StringDecoder.decode(new byte[0], 142).equals(tag)) {
               return new SceneBinding(component, view);
            }
            throw new IllegalArgumentException(StringDecoder2.decode(new byte[0], 236) + tag);
         case 3:
            if(StringDecoder2.decode(new byte[0], 107).equals(tag)) {
               return new AppSettingsStore(component, view);
            }
            throw new IllegalArgumentException(StringDecoder2.decode(new byte[0], 101) + tag);
         }
      }

      // Reached for unregistered ids and for any kind outside 1 to 3 that outside code may put
      // into the public layoutIds.
      return null;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // Multi-view layouts get no binding here: the result is null or, for a registered id whose
      // first view has no tag, a RuntimeException.
      if(views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException(StringDecoder2.decode(new byte[0], 250));
      } else {
         return null;
      }
   }

   @Override
   public int convertBrIdToString(String tag) {
      int fallback = 0;
      if(tag != null) {
         Integer id = DataBinderMapperImpl.IdLookup.idsByName.get(tag);
         int result = fallback;
         if(id != null) {
            result = id.intValue();
         }

         return result;
      } else {
         return 0;
      }
   }

   @Override
   public List<ErrorState> collectDependencies() {
      // Sixteen adds fill the list exactly; each call creates new mapper instances.
      ArrayList<ErrorState> dependencies = new ArrayList<>(16);
      dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      dependencies.add(new com.chad.library.DataBinderMapperImpl());
      dependencies.add(new com.dn.vi.app.base.DataBinderMapperImpl());
      dependencies.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
      dependencies.add(new com.dn.vi.ext.DataBinderMapperImpl());
      dependencies.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
      dependencies.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
      dependencies.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
      dependencies.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
      dependencies.add(new com.vellafen.admodule.DataBinderMapperImpl());
      dependencies.add(new com.vellafen.api.DataBinderMapperImpl());
      dependencies.add(new com.vellafen.openlib.DataBinderMapperImpl());
      dependencies.add(new com.tz.dln.h5play.DataBinderMapperImpl());
      dependencies.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
      dependencies.add(new com.tz.gg.kits.DataBinderMapperImpl());
      dependencies.add(new com.tz.gg.pipe.DataBinderMapperImpl());
      return dependencies;
   }

   public static class IdLookup {
      public static final HashMap<String, Integer> idsByName;

      static {
         // The map is published to idsByName before it is filled, so both references see the same
         // three entries; the values are the layout ids that also key layoutIds.
         HashMap<String, Integer> map = new HashMap<>(3);
         idsByName = map;
         map.put(StringDecoder2.decode(new byte[0], 51), ResColors.adSlot);
         idsByName.put(StringDecoder.decode(new byte[0], 46), ResColors.scene);
         idsByName.put(StringDecoder2.decode(new byte[0], 76), ResColors.appSettings);
      }
   }
}
