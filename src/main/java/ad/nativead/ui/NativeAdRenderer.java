/*
 * Places native ad views on screen and keeps at most one live view per ADParam in adViews. render
 * is the entry point. It fills in a default 16:9 height, then picks an open method from the render
 * type and the ad parameter's substyle. Most open methods follow the same steps: close any view
 * already held for that ADParam, check that the native data has some content, fit width and x to
 * the screen size from ScreenUtils2, and write the geometry into the ADParam's params map. They
 * then attach a close listener that removes the map entry, show the view and store it.
 * loadNativeImage downloads the first image and records its pixel size in the same params map, and
 * failures are reported back through the ADParam.
 */
package ad.nativead.ui;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.brilavan.ad.common.ADParam;
import com.brilavan.ad.nat.NativeData;

import ad.sdk.base.core.SdkManager;
import ad.sdk.base.util.image.ImageLoader;
import ad.sdk.base.util.screen.AdConfig;
import ad.sdk.base.util.screen.ScreenUtils2;
import ad.sdk.base.util.view.AdViewUtil;
import ad.manager.core.AdSdkManager;
import ad.sdk.res.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Access goes through getInstance; the public constructor also allows separate renderers, each
 * with its own map.
 */
public class NativeAdRenderer {
    /**
     * Created lazily on the first getInstance call and reused after that.
     */
    public static NativeAdRenderer instance;
    /**
     * Each open method closes and replaces the entry for its ADParam before storing a new view,
     * and every close listener removes that entry again, so a key maps only to the view most
     * recently opened for it.
     */
    public HashMap<ADParam, NativeAdBaseView> adViews;

    // Used by the close listeners to drop a closed view from the map
    public static HashMap getAdViews(NativeAdRenderer renderer) {
        return renderer.adViews;
    }

    public NativeAdRenderer() {
        adViews = new HashMap<ADParam, NativeAdBaseView>();
        new HashMap<String, ADParam>();
    }
    /**
     * Returns the shared renderer, creating it on first use.
     */
    public static NativeAdRenderer getInstance(){
        if(instance==null){
            instance = new NativeAdRenderer();
        }
        return instance;
    }
    /**
     * A height of 0 means "derive from width" using integer 16:9 math, e.g. width 720 gives
     * 720*9/16 = 405 and width 1000 gives 9000/16 = 562 (truncated). Render type "model" always
     * goes to openNativeModel. Otherwise the substyle picks a layout: 1 simple, 2 main picture, 3
     * bottom button, 4 to 6 new message, and any other value (including 0 when adParam is null)
     * the plain bottom button.
     */
    public void render(final NativeData nativeData,int width,int height, int x, int y){
        if(nativeData==null)return;
        if(height==0){
            height = width*9/16;
        }
        ADParam adParam = nativeData.getAdParam();
        adParam.getParams();
        if(nativeData.getRenderType().equals("model")){
            openNativeModel(nativeData,width,height, x, y);
        }else {
            int subStyle = adParam==null? 0: adParam.getSubstyle();
            switch (subStyle){
                case 1:
                    openNativeSimple(nativeData,width,height, x, y);
                    break;
                case 2:
                    openMainPicture(nativeData,width,height, x, y);
                    break;
                case 3:
                    openBottomButton(nativeData,width,height, x, y);
                    break;
                case 4:
                case 5:
                case 6:
                    openNewMessage(nativeData,width,height, x, y);
                    break;
                default:
                    openBottomButtonPlain(nativeData, width, height, x, y);
            }
        }
    }
    @Deprecated
    public final void openNativeModel(final NativeData nativeData, int width, int height, int x, int y) {
        Log.i("AdNativeRend","openNativeMsgWithModel:width="+width+",height="+height+",x="+x+",y="+y);
        if(nativeData.getRenderType().equals("model")){
            if(adViews.get(nativeData.getAdParam())!=null) AdViewUtil.closeView(adViews.get(nativeData.getAdParam()));
            Application mActivity = AdSdkManager.getSdkManager().getApplication();
            // Screen size is measured from the SDK's activity, while the view below is built with
            // the Application context.
            AdConfig adConfig = ScreenUtils2.getScreenConfig(AdSdkManager.getSdkManager().getActivity2());
            // Overflow is judged with y+width against the screen height. It then shrinks to a
            // centred square that fits below y, e.g. screen 720x1280, y=1000, width=400: 1400 >
            // 1280, so height = width = 280 and x = (720-280)/2 = 220. These adjusted values are
            // used here only in the log line that follows.
            if(y+width>adConfig.getHeight()){
                height = adConfig.getHeight()-y;
                width = height;
                x = (adConfig.getWidth()-width)/2;
            }
            // The cast requires the NativeData to actually be a NativeAdData, otherwise a
            // ClassCastException is thrown.
            NativeAdView view = new NativeAdView(mActivity, (NativeAdData) nativeData);
            view.setOnCloseListener(new NativeAdBaseView.OnCloseListener() {
                @Override
                public void onClose() {
                    getAdViews(NativeAdRenderer.this).remove(nativeData.getAdParam());
                }
            });
            view.loadAd(nativeData.getAdParam(),null);
            Log.i("AdNativeRend","openNativeMsgWithModel2:width="+width+",height="+height+",x="+x+",y="+y+",windowWith="+adConfig.getWidth()+",windowHeight="+ adConfig.getHeight());
            adViews.put(nativeData.getAdParam(),view);
        }else {
            Log.i("AdNativeRend","openNativeMsgWithModel openFail "+nativeData.getAdParam().getParams().toString());
            nativeData.getAdParam().openFail("","openNativeMsgWithModel open fail");
        }
    }

    /**
     * Downloads only the first image URL, while every URL is logged. The result is stored as the
     * data's bitmap, and its pixel size is written into the ad's params as strings under "width"
     * and "height".
     */
    public void loadNativeImage(final ADParam adParam) {
        if (adParam == null) {
            return;
        }
        // The data is looked up again through the SDK manager by ADParam rather than passed in, so
        // the renderer's map plays no part here.
        final NativeData nativeData = AdSdkManager.getSdkManager().getNativeData(adParam);
        if (nativeData != null) {
            if (nativeData.getImageUrls() != null && nativeData.getImageUrls().size() > 0) {
                ArrayList<String> urls = new ArrayList<String>();
                String imgUrl = nativeData.getImageUrls().get(0);
                for (String url : nativeData.getImageUrls()) {
                    Log.i("AdNativeRend", "code:" + adParam.getCode() + " -- download image url = " + url);
                }
                ImageLoader.getInstance().loadImage(AdSdkManager.getSdkManager().getApplication(),
                        imgUrl,
                        new ImageLoader.ImageLoadCallback() {
                            @Override
                            public void onSuccess(String url, Bitmap bitmap) {
                                if (bitmap != null) {
                                    // An already-set bitmap wins; a later download does not
                                    // replace it or change the recorded size.
                                    if (nativeData.getBitmap() == null) {
                                        nativeData.setBitmap(bitmap);
                                        ADParam param = nativeData.getAdParam();
                                        if (param != null) {
                                            HashMap<String, String> params = param.getParams();
                                            if (params != null) {
                                                params.put("width", String.valueOf(bitmap.getWidth()));
                                                params.put("height", String.valueOf(bitmap.getHeight()));
                                                Log.i("AdNativeRend", "type = " + adParam.getType() + "-- openType = " + adParam.getOpenType());
                                                Log.i("AdNativeRend", "msg width = " + bitmap.getWidth() + "--msg height = " + bitmap.getHeight());
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFail(String url, String message) {
                                // Download failures are reported with status code -13 on the
                                // caller's ADParam, not the one held by the data.
                                adParam.setStatusLoadFail("-13","Picture load failed. url=" + url+" -- msg="+message,"","");
                            }
                        });
            } else if (nativeData.getBitmap() != null) {
                ADParam param = nativeData.getAdParam();
                if (param != null) {
                    HashMap<String, String> params = param.getParams();
                    if (params == null) {
                        return;
                    }
                    params.put("width", String.valueOf(nativeData.getBitmap().getWidth()));
                    params.put("height", String.valueOf(nativeData.getBitmap().getHeight()));
                }
            }else if(TextUtils.isEmpty(nativeData.getIconUrl())&&nativeData.getMediaView()==null&&!TextUtils.equals(nativeData.getRenderType(), "model")) {
                adParam.setStatusLoadFail("-19", "NativeAd load failed.", "", "");
            }
        } else {
            adParam.openFail("-19", "NativeData is null", "", "");
        }
    }

    /**
     * Shows the card built with STYLE_ATTR_A. Any existing view for this ADParam is closed first,
     * even if the content check or the y check below then fails.
     */
    public final void openBottomButton(final NativeData nativeData, int width, int height, int x, int y) {
        Log.i("AdNativeRend","openMsgWithBottomButton:width="+width+",height="+height+",x="+x+",y="+y);
        if(adViews.get(nativeData.getAdParam())!=null) AdViewUtil.closeView(adViews.get(nativeData.getAdParam()));
        // Any one of bitmap, non-empty image URLs, media view, or icon URL is enough content to
        // open.
        if (nativeData.getBitmap() != null||(nativeData.getImageUrls()!=null&&nativeData.getImageUrls().size()>0)||nativeData.getMediaView()!=null||!TextUtils.isEmpty(nativeData.getIconUrl())){
            LoginDailyData view = new LoginDailyData(AdSdkManager.getSdkManager().getActivity2(), LoginDailyData.STYLE_ATTR_A, (NativeAdData) nativeData);
            AdConfig adConfig = ScreenUtils2.getScreenConfig(AdSdkManager.getSdkManager().getActivity2());
            // When y is on screen but y+width runs past the bottom, width becomes the remaining
            // height times 720/540 (4:3), centred horizontally. E.g. screen 720x1280, y=1000:
            // 280*1.333 = 373 after truncation, and x = (720-373)/2 = 173. Height is left
            // unchanged.
            if(y<=adConfig.getHeight()&&y+width>adConfig.getHeight()){
                width = (int) ((adConfig.getHeight()-y)*(720f/540f));
                x = (adConfig.getWidth()-width)/2;
            }else if(y>adConfig.getHeight()){
                nativeData.getAdParam().openFail("-19","y值大于屏幕高",
                        "","");
                return;
            }
            Log.i("AdNativeRend","openMsgWithBottomButton2:width="+width+",height="+height+",x="+x+",y="+y+",windowWith="+adConfig.getWidth()+",windowHeight="+ adConfig.getHeight());
            // The final geometry and style are written into the ADParam's params before loadAd,
            // which receives the ADParam itself.
            HashMap<String, String> params = nativeData.getAdParam().getParams();
            params.put("width", String.valueOf(width));
            params.put("height", String.valueOf(height));
            params.put("x", String.valueOf(x));
            params.put("y", String.valueOf(y));
            params.put("defStyleAttr", String.valueOf(LoginDailyData.STYLE_ATTR_A));
            view.setOnCloseListener(new NativeAdBaseView.OnCloseListener() {
                @Override
                public void onClose() {
                    getAdViews(NativeAdRenderer.this).remove(nativeData.getAdParam());
                }
            });
            view.setId(R.id.vi_ad_native_card_a);
            view.loadAd(nativeData.getAdParam(),null);
            adViews.put(nativeData.getAdParam(),view);
        }else {
            nativeData.getAdParam().openFail("","Bitmap is null");
        }
    }
    /**
     * Same flow as openBottomButton, but used for unknown substyles, with a 1:1 width fit and its
     * own view id.
     */
    public final void openBottomButtonPlain(final NativeData nativeData, int width, int height, int x, int y) {
        Log.i("AdNativeRend","openMsgWithBottomButton:width="+width+",height="+height+",x="+x+",y="+y);
        if(adViews.get(nativeData.getAdParam())!=null) AdViewUtil.closeView(adViews.get(nativeData.getAdParam()));
        if (nativeData.getBitmap() != null||(nativeData.getImageUrls()!=null&&nativeData.getImageUrls().size()>0)||nativeData.getMediaView()!=null||!TextUtils.isEmpty(nativeData.getIconUrl())){
            LoginDailyData view = new LoginDailyData(AdSdkManager.getSdkManager().getActivity2(), (NativeAdData) nativeData);
            AdConfig adConfig = ScreenUtils2.getScreenConfig(AdSdkManager.getSdkManager().getActivity2());
            if(y<=adConfig.getHeight()&&y+width>adConfig.getHeight()){
                // Width becomes exactly the space left below y, e.g. screen height 1280 and y=1000
                // give width 280 and x = (720-280)/2 = 220 on a 720-wide screen.
                width = adConfig.getHeight()-y;
                x = (adConfig.getWidth()-width)/2;
            }else if(y>adConfig.getHeight()){
                nativeData.getAdParam().openFail("-19","y值大于屏幕高",
                        "","");
                return;
            }
            Log.i("AdNativeRend","openMsgWithBottomButton2:width="+width+",height="+height+",x="+x+",y="+y+",windowWith="+adConfig.getWidth()+",windowHeight="+ adConfig.getHeight());
            HashMap<String, String> params = nativeData.getAdParam().getParams();
            params.put("width", String.valueOf(width));
            params.put("height", String.valueOf(height));
            params.put("x", String.valueOf(x));
            params.put("y", String.valueOf(y));
            // params record STYLE_ATTR_B even though the view above is constructed without a style
            // argument.
            params.put("defStyleAttr", String.valueOf(LoginDailyData.STYLE_ATTR_B));
            view.setOnCloseListener(new NativeAdBaseView.OnCloseListener() {
                @Override
                public void onClose() {
                    getAdViews(NativeAdRenderer.this).remove(nativeData.getAdParam());
                }
            });
            view.setId(R.id.vi_ad_native_card_b);
            view.loadAd(nativeData.getAdParam(),null);
            adViews.put(nativeData.getAdParam(),view);
        }else {
            nativeData.getAdParam().openFail("","Bitmap is null");
        }
    }
    /**
     * Handles substyles 4 to 6. Unlike the bottom-button methods, it also accepts model rendering
     * as content, and it closes an existing view only after that content check passes.
     */
    public final void openNewMessage(final NativeData nativeData, int width, int height, int x, int y) {
        Log.i("AdNativeRend","openNewMsg:width="+width+",height="+height+",x="+x+",y="+y);
        if (nativeData.getBitmap() != null || (nativeData.getImageUrls() != null && nativeData.getImageUrls().size() > 0) || nativeData.getMediaView() != null || nativeData.getRenderType().equals("model") || !TextUtils.isEmpty(nativeData.getIconUrl())) {
            ADParam adParam = nativeData.getAdParam();
            if(adViews.get(adParam)!=null) AdViewUtil.closeView(adViews.get(adParam));
            AdConfig adConfig = ScreenUtils2.getScreenConfig(AdSdkManager.getSdkManager().getActivity2());
            // Same 1:1 width fit as the plain variant: width = screen height - y, centred.
            if(y<=adConfig.getHeight()&&y+width>adConfig.getHeight()){
                width = adConfig.getHeight()-y;
                x = (adConfig.getWidth()-width)/2;
            }else if(y>adConfig.getHeight()){
                nativeData.getAdParam().openFail("-19","y值大于屏幕高",
                        "","");
                return;
            }
            Log.i("AdNativeRend","openMsgWithBottomButton2:width="+width+",height="+height+",x="+x+",y="+y+",windowWith="+adConfig.getWidth()+",windowHeight="+ adConfig.getHeight());
            HashMap<String, String> params = nativeData.getAdParam().getParams();
            params.put("width", String.valueOf(width));
            params.put("height", String.valueOf(height));
            params.put("x", String.valueOf(x));
            params.put("y", String.valueOf(y));
            // This view takes its activity from SdkManager.CoreManager and is positioned through
            // showAt with the explicit geometry, rather than through loadAd.
            RetrofitApi retrofitApi = new RetrofitApi(SdkManager.CoreManager.obtain().getActivity(), (NativeAdData) nativeData);
            retrofitApi.setOnCloseListener(new NativeAdBaseView.OnCloseListener() {
                @Override
                public void onClose() {
                    getAdViews(NativeAdRenderer.this).remove(nativeData.getAdParam());
                }
            });
            retrofitApi.showAt(nativeData.getAdParam(), width, height, x, y);
            // The map entry is stored only after showAt returns, so the key for this open points
            // at the new view.
            adViews.put(adParam, retrofitApi);
            Log.i("AdNativeRend", "openNewMsg success  id is " + nativeData.getAdParam().getId());
        } else {
            Log.i("AdNativeRend", "openNewMsg openFail " + nativeData.getAdParam().getParams().toString());
            nativeData.getAdParam().openFail("", "Not bitmap");
        }
    }

    /**
     * Handles substyle 2 with a 16:9 width fit, and it closes an existing view only after the
     * content check passes.
     */
    public final void openMainPicture(final NativeData nativeData, int width, int height, int x, int y) {
        Log.i("AdNativeRend", "openNativeMsgWithMainPicture:width=" + width + ",height=" + height + ",x=" + x + ",y=" + y);
        if (nativeData.getBitmap() != null || (nativeData.getImageUrls() != null && nativeData.getImageUrls().size() > 0) || nativeData.getMediaView() != null || nativeData.getRenderType().equals("model") || !TextUtils.isEmpty(nativeData.getIconUrl())) {
            ADParam adParam = nativeData.getAdParam();
            if(adViews.get(adParam)!=null) AdViewUtil.closeView(adViews.get(adParam));
            AdConfig adConfig = ScreenUtils2.getScreenConfig(AdSdkManager.getSdkManager().getActivity2());
            if(y<=adConfig.getHeight()&&y+width>adConfig.getHeight()){
                // Width is the space left below y scaled by 16/9, e.g. screen 720x1280 and y=1000:
                // 280*16/9 = 497 after truncation, and x = (720-497)/2 = 111.
                width = (int) ((adConfig.getHeight()-y)*(16f/9f));
                x = (adConfig.getWidth()-width)/2;
            }else if(y>adConfig.getHeight()){
                nativeData.getAdParam().openFail("-19","y值大于屏幕高",
                        "","");
                return;
            }
            Log.i("AdNativeRend","openMsgWithBottomButton2:width="+width+",height="+height+",x="+x+",y="+y+",windowWith="+adConfig.getWidth()+",windowHeight="+ adConfig.getHeight());
            HashMap<String, String> params = nativeData.getAdParam().getParams();
            params.put("width", String.valueOf(width));
            params.put("height", String.valueOf(height));
            params.put("x", String.valueOf(x));
            params.put("y", String.valueOf(y));
            NativeAdMainView view = new NativeAdMainView(AdSdkManager.getSdkManager().getActivity2(), (NativeAdData) nativeData);
            view.setOnCloseListener(new NativeAdBaseView.OnCloseListener() {
                @Override
                public void onClose() {
                    getAdViews(NativeAdRenderer.this).remove(nativeData.getAdParam());
                }
            });
            view.loadAd(nativeData.getAdParam(), null);
            adViews.put(adParam, view);
            Log.i("AdNativeRend", "openNativeMsgWithMainPicture success  id is " + nativeData.getAdParam().getId());
        } else {
            Log.i("AdNativeRend", "openNativeMsgWithMainPicture openFail " + nativeData.getAdParam().getParams().toString());
            nativeData.getAdParam().openFail("", "Not bitmap");
        }
    }
    /**
     * Closes only the first view whose ADParam position name equals adPos; other views with the
     * same position stay open.
     */
    public void closeByPosition(String adPos) {
        for(ADParam adParam:adViews.keySet()){
            if(adParam.getPositionName().equals(adPos)){
                // The loop breaks right after close, so iteration does not continue over a map
                // that the close listener may have changed.
                adViews.get(adParam).close();
                break;
            }
        }
    }

    /**
     * Handles substyle 1. It applies no screen fit and writes no geometry into params; width,
     * height, x and y only appear in the log.
     */
    public final void openNativeSimple(final NativeData nativeData, int width, int height, int x, int y) {
        Log.i("AdNativeRend","openMsgWithBottomButton:width="+width+",height="+height+",x="+x+",y="+y);
        if(adViews.get(nativeData.getAdParam())!=null) AdViewUtil.closeView(adViews.get(nativeData.getAdParam()));
        if (nativeData.getBitmap()!=null||(nativeData.getImageUrls()!=null&&nativeData.getImageUrls().size()>0)||nativeData.getMediaView()!=null||!TextUtils.isEmpty(nativeData.getIconUrl())){
            NativeAdView2 view = new NativeAdView2(AdSdkManager.getSdkManager().getActivity2(), (NativeAdData) nativeData);
            view.setOnCloseListener(new NativeAdBaseView.OnCloseListener() {
                @Override
                public void onClose() {
                    getAdViews(NativeAdRenderer.this).remove(nativeData.getAdParam());
                }
            });
            view.setId(R.id.vi_ad_native_card_simple);
            view.loadAd(nativeData.getAdParam(),null);
            adViews.put(nativeData.getAdParam(),view);
        }else {
            nativeData.getAdParam().openFail("","Bitmap is null");
        }
    }
}
