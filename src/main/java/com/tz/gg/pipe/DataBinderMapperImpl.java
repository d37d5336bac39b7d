/*
 * Resolves data-binding classes for four layouts. getLayoutId turns a layout name into a layout
 * resource id through NameIdMap. getDataBinder turns a resource id into a small index through
 * layoutIds, checks the root view's tag and then builds the matching binding. Both tables are
 * filled once in static initializers and are only read afterwards. collectDependencies gives the
 * framework three further mappers to consult.
 */
package com.tz.gg.pipe;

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
import app.video.router.ViewIds;
import app.video.ui.router.binding.ViewBindingFour;
import app.video.ui.router.binding.ViewBindingOne;
import app.video.ui.router.binding.ViewBindingThree;
import app.video.ui.router.binding.ViewBindingTwo;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the internal binding index used below.
    public static final SparseIntArray layoutIds;

    static {
        // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
        // mean that the layout is not registered here.
        SparseIntArray sparseIntArray = new SparseIntArray(4);
        layoutIds = sparseIntArray;
        sparseIntArray.put(ViewIds.layoutOne, 1);
        sparseIntArray.put(ViewIds.layoutTwo, 2);
        sparseIntArray.put(ViewIds.layoutThree, 3);
        sparseIntArray.put(ViewIds.layoutFour, 4);
    }

    @Override
    public int getLayoutId(String name) {
        // A null name gets 0, the same value as a name that is not in the map.
        if (name == null) {
            return 0;
        }
        HashMap<String, Integer> nameIdMap = NameIdMap.nameToId;
        Integer id = nameIdMap.get(name);
        return id != null ? id : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, ViewIds.layoutThree gives 3 and reaches the third branch; any unregistered
        // id gives 0 and skips straight to the null result.
        int id = layoutIds.get(layoutId);
        if (id > 0) {
            Object tag = view.getTag();
            // The expected binding is chosen by comparing this tag, so a registered layout without
            // a tag is an error rather than a null result.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 71));
            }
            // Each index accepts the view only when its tag equals that layout's expected string;
            // any other tag throws, with the tag appended to the message.
            if(id == 1) {
                if(StringDecoder.decode(new byte[]{}, 56).equals(tag)){
                    return new ViewBindingOne(component, view);
                }
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 200) + tag);
            } else if(id == 2) {
                if(StringDecrypter.decode(new byte[]{}, 205).equals(tag)){
                    return new ViewBindingTwo(component, view);
                }
                throw new IllegalArgumentException(StringDecrypter.decode(new byte[]{}, 10) + tag);
            } else if(id == 3) {
                if(StringDecrypter.decode(new byte[]{}, 159).equals(tag)){
                    return new ViewBindingThree(component, view);
                }
                throw new IllegalArgumentException(StringDecrypter.decode(new byte[]{}, 21) + tag);
            } else if(id == 4) {
                if(StringDecrypter.decode(new byte[]{}, 20).equals(tag)){
                    return new ViewBindingFour(component, view);
                }
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 165) + tag);
            }

        }
        return null;
    }

    public static class NameIdMap {

        /**
         * Holds layout names mapped to resource ids for getLayoutId; it is filled once when
         * NameIdMap loads.
         */
        public static final HashMap<String, Integer> nameToId = new HashMap<>(4);

        static {
            NameIdMap.nameToId.put(StringDecoder.decode(new byte[]{}, 40), ViewIds.layoutOne);
            NameIdMap.nameToId.put(StringDecoder.decode(new byte[]{}, 255), ViewIds.layoutTwo);
            NameIdMap.nameToId.put(StringDecrypter.decode(new byte[]{}, 230), ViewIds.layoutThree);
            NameIdMap.nameToId.put(StringDecoder.decode(new byte[]{}, 255), ViewIds.layoutFour);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // Null or empty arrays return null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int id = layoutIds.get(layoutId);
        if (id > 0) {
            // Only the first root's tag is checked, and no branch builds a multi-root binding, so
            // a registered layout with a tagged first view still returns null.
            if(views != null && views[0].getTag() == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 45));
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on each call; capacity 3 matches the three mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        return result;
    }
}
