/*
 * Data-binding mapper for this module with no layouts or binding names registered in this file, so
 * both getDataBinder overloads return null and convertBrIdToString returns 0 while the public
 * static tables stay empty. Its main work is collectDependencies, which lists mappers from fifteen
 * other modules for a caller to consult in turn.
 */
package com.mc.cpyr.lib_coremodel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import viewType.binding.DataBindingComponent;
import viewType.binding.ErrorState;

import core.support.text.decode.extra.StringDecoder2;

public class DataBinderMapperImpl extends ErrorState {
   public static final SparseIntArray layoutIds = new SparseIntArray(0);

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      if(layoutIds.get(layoutId) > 0 && view.getTag() == null) {
         throw new RuntimeException(StringDecoder2.decode(new byte[0], 214));
      } else {
         return null;
      }
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // Short-circuit order matters: a null or empty array returns null before views[0] is read,
      // and only the first view's tag is inspected; a registered id with an untagged first view
      // throws instead.
      if(views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException(StringDecoder2.decode(new byte[0], 98));
      } else {
         return null;
      }
   }

   @Override
   public int convertBrIdToString(String tag) {
      // A null tag and an unknown tag both come out as 0; a stored id is unboxed, e.g. an entry
      // mapped to 7 returns 7.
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
      // Capacity 15 matches the fifteen adds below, and every call builds fresh mapper instances
      // rather than reusing earlier ones.
      ArrayList<ErrorState> dependencies = new ArrayList<>(15);
      dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      dependencies.add(new com.chad.library.DataBinderMapperImpl());
      dependencies.add(new com.dn.vi.app.base.DataBinderMapperImpl());
      dependencies.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
      dependencies.add(new com.dn.vi.ext.DataBinderMapperImpl());
      dependencies.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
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
      public static final HashMap<String, Integer> idsByName = new HashMap<>(0);
   }
}
