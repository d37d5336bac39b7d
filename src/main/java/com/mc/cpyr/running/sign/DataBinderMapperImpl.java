/*
 * Maps the five layout resource ids of the sign module to generated ViewDataBinding classes and
 * can turn a layout tag back into its resource id. layoutIndexes converts a resource id into a
 * local index from 1 to 5, and getDataBinder switches on that index. It then checks the root
 * view's tag against a decoded expected string before building the matching LayoutBindingImpl.
 * TagLookup holds the reverse mapping from tag string to resource id for getLayoutId.
 * collectDataBinderMappers returns one mapper instance from each of eighteen other packages.
 */
package com.mc.cpyr.running.sign;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import viewType.binding.ErrorState;
import viewType.binding.DataBindingComponent;

import app.ui.module.sign.res.databinding.LayoutBindingImpl5;
import app.ui.module.sign.res.databinding.LayoutBindingImpl4;
import app.ui.module.sign.res.databinding.LayoutBindingImpl3;
import app.ui.module.sign.res.databinding.LayoutBindingImpl2;
import app.ui.module.sign.res.databinding.LayoutBindingImpl1;
import app.ui.module.sign.res.LayoutIds;
import app.util.text.cipher.StringCipher;
import app.util.text.codec.strings.StringDecoder;

public class DataBinderMapperImpl extends ErrorState {

    /**
     * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key. A result of
     * 0 therefore means the layout is not one of this module's, and both binder methods test for a
     * value greater than 0.
     */
    private static final int LAYOUT_LAYOUTSIGN = 1;

    private static final int LAYOUT_LAYOUTSIGNACTIVITY = 2;

    private static final int LAYOUT_LAYOUTSIGNALERTDIALOG = 3;

    private static final int LAYOUT_LAYOUTSIGNALERTDIALOG2 = 4;

    private static final int LAYOUT_LAYOUTSIGNSUCCESS = 5;

    /**
     * Holds the five resource-id-to-local-index pairs filled in the static block below, so the
     * initial capacity matches the entry count.
     */
    public static final SparseIntArray layoutIndexes = new SparseIntArray(5);

    static {
        layoutIndexes.put(LayoutIds.layoutSign, LAYOUT_LAYOUTSIGN);
        layoutIndexes.put(LayoutIds.layoutSignActivity, LAYOUT_LAYOUTSIGNACTIVITY);
        layoutIndexes.put(LayoutIds.layoutSignAlertDialog, LAYOUT_LAYOUTSIGNALERTDIALOG);
        layoutIndexes.put(LayoutIds.layoutSignAlertDialog2, LAYOUT_LAYOUTSIGNALERTDIALOG2);
        layoutIndexes.put(LayoutIds.layoutSignSuccess, LAYOUT_LAYOUTSIGNSUCCESS);
    }

    // Maps layout tags to layout ids
    public static class TagLookup {

        /**
         * Each key is computed once at class initialization by a StringDecoder or StringCipher
         * call with its own numeric argument. A tag matches only if it equals that decoded result
         * exactly.
         */
        public static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(5);
        static {

            idsByTag.put(StringDecoder.decode(new byte[]{}, 204),LayoutIds.layoutSign);
            idsByTag.put(StringDecoder.decode(new byte[]{}, 92),LayoutIds.layoutSignActivity);
            idsByTag.put(StringCipher.decode(new byte[]{}, 245),LayoutIds.layoutSignAlertDialog);
            idsByTag.put(StringCipher.decode(new byte[]{}, 206),LayoutIds.layoutSignAlertDialog2);
            idsByTag.put(StringDecoder.decode(new byte[]{}, 107),LayoutIds.layoutSignSuccess);
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as a tag that is not in the map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = TagLookup.idsByTag.get(tag);
        // 0 is the "no layout" value, and unboxing happens only after the null check.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinderForViews(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty views array returns null before layoutId is even looked up.
        if(views == null || views.length == 0){
            return null;
        }

        // For a layout of this module, the first view must carry a tag, or a RuntimeException with
        // a decoded message is thrown. Otherwise, and for layouts of other modules, the method
        // returns null.
        if(layoutIndexes.get(layoutId) > 0){
            if(views[0].getTag() == null){
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 245));
            }
        }
        return null;
    }

    @Override
    public List<ErrorState> collectDataBinderMappers() {
        // The capacity of 18 equals the number of mappers added, and the list keeps them in the
        // order added.
        List<ErrorState> result = new ArrayList<ErrorState>(18);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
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
    public ViewDataBinding getDataBinder(DataBindingComponent component,
                                                     View view,
                                                     int layoutId) {
        // For example, LayoutIds.layoutSignActivity gives 2 and reaches the
        // LAYOUT_LAYOUTSIGNACTIVITY case, while an id not put in layoutIndexes gives 0 and falls
        // through to return null.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if(localizedLayoutId > 0) {
            // The view is read only after the layout is known to belong here, and a missing tag is
            // a RuntimeException rather than a null result.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(StringCipher.decode(new byte[]{}, 103));
            }
            // Each case compares the tag, with equals, to its own decoded string. A tag that is
            // not equal, including a non-String tag, causes an IllegalArgumentException whose
            // message is another decoded string followed by the tag.
            switch(localizedLayoutId) {
                case  LAYOUT_LAYOUTSIGN: {
                    if (StringDecoder.decode(new byte[]{}, 210).equals(tag)) {
                        return new LayoutBindingImpl1(component, view);
                    }
                    throw new IllegalArgumentException(StringCipher.decode(new byte[]{}, 190) + tag);
                }
                case  LAYOUT_LAYOUTSIGNACTIVITY: {
                    if (StringCipher.decode(new byte[]{}, 173).equals(tag)) {
                        return new LayoutBindingImpl2(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 255) + tag);
                }
                case  LAYOUT_LAYOUTSIGNALERTDIALOG: {
                    if (StringCipher.decode(new byte[]{}, 164).equals(tag)) {
                        return new LayoutBindingImpl3(component, view);
                    }
                    throw new IllegalArgumentException(StringCipher.decode(new byte[]{}, 148) + tag);
                }
                case  LAYOUT_LAYOUTSIGNALERTDIALOG2: {
                    if (StringDecoder.decode(new byte[]{}, 43).equals(tag)) {
                        return new LayoutBindingImpl4(component, view);
                    }
                    throw new IllegalArgumentException(StringCipher.decode(new byte[]{}, 248) + tag);
                }
                case  LAYOUT_LAYOUTSIGNSUCCESS: {
                    if (StringDecoder.decode(new byte[]{}, 208).equals(tag)) {
                        return new LayoutBindingImpl5(component, view);
                    }
                    throw new IllegalArgumentException(StringCipher.decode(new byte[]{}, 118) + tag);
                }
            }
        }
        // Reached only for layout ids outside this module, since every case of the switch either
        // returns a binding or throws.
        return null;
    }


}
