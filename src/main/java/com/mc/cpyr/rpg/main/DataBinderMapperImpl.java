/*
 * Resolves data-binding objects for eleven layouts by two lookups: getLayoutId turns a view tag
 * string into a layout resource id through InnerLayoutIdLookup.sKeys, and getDataBinder turns a
 * layout resource id into a local index through INTERNAL_LAYOUT_ID_LOOKUP, then checks the view's
 * tag before building the matching binding class. Both tables are filled by static initializers,
 * so they are complete before any method reads them. A layout or tag that is not listed yields 0
 * or null rather than an exception. collectDependencies hands back new instances of the same-named
 * mapper class from 21 other packages.
 */
package com.mc.cpyr.rpg.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import viewType.binding.DataBindingComponent;
import viewType.binding.ErrorState;

import app.main.core.ui.module.LayoutIds;
import app.main.core.ui.module.databinding.DensityUtil;
import app.main.core.ui.module.databinding.Function2;
import app.main.core.ui.module.databinding.LoginDailyData;
import app.main.core.ui.module.databinding.ListUtils;
import app.main.core.ui.module.databinding.Call;
import app.main.core.ui.module.databinding.BaseFragment;
import app.main.core.ui.module.databinding.AppSettingsStore;
import app.main.core.ui.module.databinding.Transaction;
import app.main.core.ui.module.databinding.WelfareData;
import app.main.core.ui.module.databinding.MainBinding;
import app.main.core.ui.module.databinding.SharedBinding;
import app.util.text.codec.strings.ByteStringDecoder;
import app.util.text.codec.strings.StringDecoder2;

public class DataBinderMapperImpl extends ErrorState {

    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder reads 0 as "layout not handled here". Any new index must be positive, unique
     * and given its own case in getDataBinder.
     */
    private static final int LAYOUT_MAIN = 1;

    private static final int LAYOUT_SHARED = 2;

    private static final int LAYOUT_APPSETTINGSSTORE = 3;

    private static final int LAYOUT_BASEFRAGMENT = 4;

    private static final int LAYOUT_LOGINDAILYDATA = 5;

    private static final int LAYOUT_CALL = 6;

    private static final int LAYOUT_DENSITYUTIL = 7;

    private static final int LAYOUT_FUNCTION2 = 8;

    private static final int LAYOUT_LISTUTILS = 9;

    private static final int LAYOUT_TRANSACTION = 10;

    private static final int LAYOUT_WELFAREDATA = 11;

    // Maps layout resource ids to the local binding indices used below
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

    static {
        // Each put links one LayoutIds resource id to one local index. If two LayoutIds fields
        // held the same value, the later put would replace the earlier, and the first layout could
        // no longer be resolved.
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.mainLayout, LAYOUT_MAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.sharedLayout, LAYOUT_SHARED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.appSettingsStoreLayout, LAYOUT_APPSETTINGSSTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.baseFragmentLayout, LAYOUT_BASEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.loginDailyDataLayout, LAYOUT_LOGINDAILYDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.callLayout, LAYOUT_CALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.densityUtilLayout, LAYOUT_DENSITYUTIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.function2Layout, LAYOUT_FUNCTION2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.listUtilsLayout, LAYOUT_LISTUTILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.transactionLayout, LAYOUT_TRANSACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.welfareDataLayout, LAYOUT_WELFAREDATA);
    }

    /**
     * A null tag returns 0 without reaching the map. An unknown tag makes get return null, which
     * is turned into 0 before unboxing, so this method never throws a NullPointerException from
     * the lookup.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id missing from the table comes back as 0. For example, a layout from another package
        // fails the check below and goes straight to the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view without a tag cannot be matched to any binding, so a known layout with a null
            // tag throws before the switch and no binding is built.
            if(tag == null) {
                throw new RuntimeException(StringDecoder2.decode(new byte[]{}, 143));
            }
            // Each case compares one expected string against the tag. The equals call is made on
            // the decoded string, not on tag, so a tag that is not a String simply fails to match.
            // A mismatch throws an IllegalArgumentException whose message ends with the tag's
            // string form.
            switch(localizedLayoutId) {
                case  LAYOUT_MAIN: {
                    if(StringDecoder2.decode(new byte[]{}, 174).equals(tag)) {
                        return new MainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{}, 128) + tag);
                }
                case  LAYOUT_SHARED: {
                    if(ByteStringDecoder.decode(new byte[]{}, 173).equals(tag)) {
                        return new SharedBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, 152) + tag);
                }
                case  LAYOUT_APPSETTINGSSTORE: {
                    if(ByteStringDecoder.decode(new byte[]{}, 220).equals(tag)) {
                        return new AppSettingsStore(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{}, 0) + tag);
                }
                case  LAYOUT_BASEFRAGMENT: {
                    if(ByteStringDecoder.decode(new byte[]{}, 13).equals(tag)) {
                        return new BaseFragment(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, 181) + tag);
                }
                case  LAYOUT_LOGINDAILYDATA: {
                    if(ByteStringDecoder.decode(new byte[]{}, 250).equals(tag)) {
                        return new LoginDailyData(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{}, 220) + tag);
                }
                case  LAYOUT_CALL: {
                    if(ByteStringDecoder.decode(new byte[]{}, 47).equals(tag)) {
                        return new Call(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{}, 230) + tag);
                }
                case  LAYOUT_DENSITYUTIL: {
                    if(StringDecoder2.decode(new byte[]{}, 225).equals(tag)) {
                        return new DensityUtil(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, 29) + tag);
                }
                case  LAYOUT_FUNCTION2: {
                    if(ByteStringDecoder.decode(new byte[]{}, 19).equals(tag)) {
                        return new Function2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{}, 101) + tag);
                }
                case  LAYOUT_LISTUTILS: {
                    if(ByteStringDecoder.decode(new byte[]{}, 139).equals(tag)) {
                        return new ListUtils(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{}, 47) + tag);
                }
                case  LAYOUT_TRANSACTION: {
                    if(ByteStringDecoder.decode(new byte[]{}, 234).equals(tag)) {
                        return new Transaction(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, 137) + tag);
                }
                case  LAYOUT_WELFAREDATA: {
                    if(ByteStringDecoder.decode(new byte[]{}, 198).equals(tag)) {
                        return new WelfareData(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, 229) + tag);
                }
                // Reached only if the table holds an index that has no case here. Control then
                // falls out of the switch to return null.
                default:{
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always
        // present.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read. A null tag on that view throws for a known
            // layout, and the tags of any later views are not examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder2.decode(new byte[]{}, 66));
            }
        }
        // Every call that does not throw ends here with null, including calls for layouts listed
        // in INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    /**
     * Holds the tag-to-resource-id table used by getLayoutId. The table is filled when sKeys is
     * first accessed, which is the first getLayoutId call, rather than when the outer class loads.
     * A repeated key in these puts would replace the earlier value, leaving one layout unreachable
     * by tag.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

        static {
            sKeys.put(StringDecoder2.decode(new byte[]{}, 116), LayoutIds.mainLayout);
            sKeys.put(ByteStringDecoder.decode(new byte[]{}, 233), LayoutIds.sharedLayout);
            sKeys.put(ByteStringDecoder.decode(new byte[]{}, 4), LayoutIds.appSettingsStoreLayout);
            sKeys.put(ByteStringDecoder.decode(new byte[]{}, 179), LayoutIds.baseFragmentLayout);
            sKeys.put(ByteStringDecoder.decode(new byte[]{}, 215), LayoutIds.loginDailyDataLayout);
            sKeys.put(ByteStringDecoder.decode(new byte[]{}, 225), LayoutIds.callLayout);
            sKeys.put(ByteStringDecoder.decode(new byte[]{}, 206), LayoutIds.densityUtilLayout);
            sKeys.put(StringDecoder2.decode(new byte[]{}, 30), LayoutIds.function2Layout);
            sKeys.put(StringDecoder2.decode(new byte[]{}, 117), LayoutIds.listUtilsLayout);
            sKeys.put(StringDecoder2.decode(new byte[]{}, 155), LayoutIds.transactionLayout);
            sKeys.put(StringDecoder2.decode(new byte[]{}, 156), LayoutIds.welfareDataLayout);
        }
    }

    @Override
    public List<ErrorState> collectDependencies() {
        // The initial capacity of 21 matches the number of adds below, so the list never resizes.
        // Each call builds a new list and new mapper objects, so a caller may change the returned
        // list without affecting later calls.
        ArrayList<ErrorState> result = new ArrayList<ErrorState>(21);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.chat.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.rgp.model.DataBinderMapperImpl());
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
}
