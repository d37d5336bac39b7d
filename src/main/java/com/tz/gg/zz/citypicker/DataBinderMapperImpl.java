/*
 * Data-binding mapper whose tables are empty. Nothing is put into layoutIds or nameToId, so
 * getLayoutId returns 0 for any name and both getDataBinder overloads reach null. Their tag checks
 * run only for a positive index, and an empty layoutIds returns 0 for every key.
 * collectDependencies still supplies the same three further mappers for the framework to consult.
 */
package com.tz.gg.zz.citypicker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.text.codec.strings.StringDecoder;
import app.support.core.text.codec.StringDecrypter;

public class DataBinderMapperImpl extends DataBinderMapper {

    public static final SparseIntArray layoutIds;

    static {
        // No layouts are put here, so layoutIds.get returns 0 for every id.
        SparseIntArray sparseIntArray = new SparseIntArray(0);
        layoutIds = sparseIntArray;
    }

    @Override
    public int getLayoutId(String name) {
        if (name == null) {
            return 0;
        }
        HashMap<String, Integer> nameIdMap = NameIdHolder.nameToId;
        Integer id = nameIdMap.get(name);
        // Because nothing is put into nameToId, the lookup misses and the method returns 0.
        return id != null ? id : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int id = layoutIds.get(layoutId);
        // With an empty layoutIds, id is 0, so this check is skipped and the method returns null.
        if (id > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 41));
            }
        }
        return null;
    }

    public static class NameIdHolder {

        public static final HashMap<String, Integer> nameToId = new HashMap<>(0);

    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int id = layoutIds.get(layoutId);
        // Same index check as the single-view overload; an empty array has already returned null.
        if (id > 0) {
            if(views != null && views[0].getTag() == null) {
                throw new RuntimeException(StringDecrypter.decode(new byte[]{}, 239));
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on each call, holding the three further mappers.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        return result;
    }
}
