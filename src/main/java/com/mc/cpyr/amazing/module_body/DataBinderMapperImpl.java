/*
 * Maps layout ids and layout tag strings to data-binding objects for a single layout, as a
 * DataBinderMapper for the Android data binding framework. A layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local constant. getDataBinder then checks the root view's tag
 * against an expected string and builds a BodyBindingImpl. getLayoutId goes the other way, from
 * tag string to layout id, through BodyLayoutTags.sKeys. collectDependencies hands the framework
 * the mappers of the other modules.
 */
package com.mc.cpyr.amazing.module_body;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.feature.pages.body.AdRequest;
import app.ui.feature.pages.body.databinding.BodyBindingImpl;
import app.util.text.codec.strings.StringDecoder;
import app.util.text.codec.strings.StringDecoder2;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local id for the one layout handled here; it is above 0 so it can be told apart from the 0
     * that SparseIntArray.get returns for an unknown key.
     */
    private static final int LAYOUT_BODY = 1;
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(AdRequest.pageLayout, LAYOUT_BODY);
    }
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A tag missing from sKeys yields 0, the same as a null tag, so callers get 0 for any tag
        // this mapper does not know.
        Integer tmpVal = BodyLayoutTags.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    // Multi-view layouts only get their tag checked; no binding is created for them.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
        return null;
    }
        // An unregistered layout id reads as 0 here and falls through to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if(tag == null) {
            // A registered layout whose first view has no tag is an error rather than a skip.
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 211));
        }
    }
    return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 17 matches the number of mappers added below.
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

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, AdRequest.pageLayout gives LAYOUT_BODY (1), which selects the case below;
        // any other id gives 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
        final Object tag = view.getTag();
        if(tag == null) {
            throw new RuntimeException(StringDecoder2.decode(new byte[]{}, 157));
        }
        switch(localizedLayoutId) {
          case  LAYOUT_BODY: {
            // Only an exact match of the tag builds the binding; any other tag on this layout
            // throws IllegalArgumentException with the tag appended to the message.
            if(StringDecoder.decode(new byte[]{}, 172).equals(tag)) {
              return new BodyBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 199) + tag);
          }
        }
    }
    // Reached only for layout ids not registered in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
    }

    /**
     * The reverse of INTERNAL_LAYOUT_ID_LOOKUP's keys, from tag string to the same
     * AdRequest.pageLayout id, so the two tables must be changed together.
     */
    public static class BodyLayoutTags {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {

            sKeys.put(StringDecoder2.decode(new byte[]{}, 138), AdRequest.pageLayout);
        }
    }



}
