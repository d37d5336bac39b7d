/*
 * Builds and shows a full-screen interstitial native ad. initViews inflates one of several dialog
 * layouts chosen by the ad parameter's substyle, then fills in the title, description,
 * call-to-action button and media, and wires up close handling and download-progress labels. Media
 * comes from a ready-made media view, a stored bitmap, or an image URL loaded asynchronously; the
 * shared imageLoaded flag records whether it is in place. loadAd may run before the image arrives,
 * in which case it only stores its arguments and sets pendingShow, and setMediaImage calls loadAd
 * again once the bitmap is attached. close cancels the pending close-button resize, reports
 * success and then calls the base close.
 */
package ad.nativead.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavan.ad.common.ADParam;
import com.brilavan.ad.nat.DYButtonView;
import com.brilavan.ad.nat.NativeData;
import com.brilavan.ad.nat.RatioFrameLayout;

import ad.sdk.common.lib.display.DensityUtils;
import ad.sdk.common.lib.image.ImageLoader;
import ad.sdk.common.lib.utils.AdLogUtil;
import ad.sdk.common.lib.utils.ScreenUtils;
import ad.manager.core.AdContainer;
import ad.sdk.resource.main.R;

import java.util.ArrayList;
import java.util.List;

public class NativePlaqueView extends NativeAdBaseView {

    /**
     * Used only as the log tag.
     */
    private static final String TAG = "NewNativePlaqueView";

    /**
     * Container passed to loadAd, kept so that setMediaImage can replay loadAd with it after a
     * late image load.
     */
    public AdContainer adContainer;

    /**
     * True once media content is attached to the media layout, either a media view or a decoded
     * bitmap. loadAd shows the ad only when this is set, and image failures reset it to false.
     */
    public boolean imageLoaded;
    /**
     * Set by loadAd so that a bitmap arriving later triggers the show from setMediaImage. It is
     * only ever set to true here, so every later setMediaImage call also replays loadAd.
     */
    public boolean pendingShow;
    /**
     * Layout style actually in use. It starts as the ad parameter's substyle but becomes 3 for any
     * value initViews has no layout for. Many branches compare it against 9 and 15.
     */
    public int substyle;
    /**
     * ActivityInfo landscape or portrait constant, chosen in initViews from display width versus
     * height. setMediaBackground and the landscape pre-draw sizing read it, so it must be set
     * before media is attached.
     */
    public int orientation;
    /**
     * Number of pre-draw passes the landscape sizing listener has run; it is reset to 0 just
     * before the listener is added.
     */
    public int preDrawCount;
    /**
     * Display height in pixels, captured in initViews and used as the start offset of the substyle
     * 15 slide-in animation.
     */
    public int screenHeight;
    /**
     * Handler that enlarges the close button. It is created only for requested substyles 19 to 21
     * and is set to null in close.
     */
    public Handler closeResizeHandler;
    /**
     * Vertical offset taken from the ad parameter "y" and applied as a top margin in loadAd.
     */
    public int offsetY;
    /**
     * Inflated dialog layout, added as this view's child at the end of initViews.
     */
    public View rootView;
    public int layoutResId;
    /**
     * Close image view, hidden in initViews and revealed by loadAd after the configured delay.
     */
    public ImageView closeButton;

    public NativePlaqueView(Context context, NativeAdData adData) {
        super(context, adData);
    }

    /**
     * Shows the ad if media is ready; otherwise it only records the parameters and container and
     * sets pendingShow so setMediaImage can call back in. When shown, the view fills its parent,
     * the close button appears after getDelayMillis, onADShow is reported and the view is added to
     * the container under the name "plaque".
     */
    @Override
    public void loadAd(ADParam adParam, AdContainer adContainer) {
        this.adContainer = adContainer;
        pendingShow = true;
        this.adParam = adParam;
        if (imageLoaded){
            // A view can have only one parent, so an instance that is already attached is left as
            // it is and nothing is reported.
            if (getParent() != null) {
                AdLogUtil.w(TAG, "不知道从哪里来的parent：" + NativePlaqueView.this);
                return;
            }
            // The "y" value must parse as an integer. An empty value leaves the previous offsetY,
            // which starts at 0.
            if (!TextUtils.isEmpty(this.adParam.getValue("y"))) {
                offsetY = Integer.parseInt(NativePlaqueView.this.adParam.getValue("y"));
            }
            LayoutParams lp = new LayoutParams(-1, -1);
            lp.gravity = Gravity.CENTER;
            // With an offset such as y=200, the root layout is centred horizontally 200 px from
            // the top instead of centred on screen. This is done only when rootView is the sole
            // child.
            if (getChildCount() == 1 && offsetY > 0) {
                LayoutParams childLp = (LayoutParams) this.getChildAt(0).getLayoutParams();
                childLp.gravity = Gravity.CENTER_HORIZONTAL;
                childLp.topMargin = offsetY;
            }

            setLayoutParams(lp);

            // Without a container, nothing is revealed, reported or added.
            if (adContainer != null) {
                int xdelay = getDelayMillis(adParam);
                if (xdelay > 0) {
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            closeButton.setVisibility(View.VISIBLE);
                        }
                    }, xdelay);
                } else {
                    closeButton.setVisibility(View.VISIBLE);

                }
                // The show is reported before the view is added to the container.
                adParam.onADShow();
                adContainer.addADView(this, "plaque");
                //动画
                if (substyle == 15) {
                    // Substyle 15 slides the bottom section up from a full screen height below to
                    // its laid-out position over 500 ms.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(rootView.findViewById(R.id.ll_dlg_bottom),"translationY",screenHeight,0);
                    animator.setDuration(500);
                    animator.start();
                }
            }
        }
    }

    /**
     * Delay before the close button appears. Negative values fall back to 1000 ms, so -1 gives
     * 1000, while 0 shows the button at once.
     */
    public final int getDelayMillis(ADParam param) {
        int xdelay = param.getIntValue("xdelay");
        return xdelay < 0 ? 1000 : xdelay;
    }

    /**
     * Attaches a loaded bitmap as the media image and, if loadAd already ran, shows the ad. A null
     * bitmap marks the image as not loaded and reports an open failure instead.
     */
    public final void setMediaImage(final RatioFrameLayout mediaLayout,Bitmap drawable){
        if (drawable == null){
            AdLogUtil.d(TAG, "load img failed: bitmap is null");
            imageLoaded = false;
            adParam.openFail("-13", "");
            return;
        }
        ImageView mediaImage = new ImageView(context);
        mediaImage.setImageBitmap(drawable);
        mediaImage.setId(R.id.adxx_img_view);
        int bitmapWidth = drawable.getWidth();
        int bitmapHeight = drawable.getHeight();
        LayoutParams lp = new LayoutParams(-1, -1);
        lp.gravity = Gravity.CENTER;
        // Small square images such as 100x100 keep their own pixel size, centred, instead of being
        // stretched to fill the layout.
        if (bitmapWidth == bitmapHeight && (bitmapWidth < 150 || bitmapHeight < 150)) {
            lp.width = bitmapWidth;
            lp.height = bitmapHeight;
        }
        // Substyles below 9 size the media layout from the bitmap's aspect ratio, so 1280x720
        // gives about 1.78. Substyle 15 frames the image with padding and a rounded white
        // background instead.
        if (substyle < 9) {
            mediaLayout.setRatio((float) bitmapWidth / (float) bitmapHeight);
        }else if (substyle == 15) {
            int pH = DensityUtils.dp(context, 4);
            int pW = DensityUtils.dp(context, 2);
            mediaImage.setPadding(pW, pH, pW, pH);
            mediaImage.setBackgroundResource(R.drawable.base_view_white_corner_dialog15);
        }
        AdLogUtil.d(TAG, "substyle=" + substyle + " -- Ratio=" + mediaLayout.getRatio());
        // For every substyle except 15, a mutable RGB_565 copy becomes the stored media bitmap and
        // feeds the background layers. setMediaBackground may override the ratio set above.
        if (substyle != 15) {
            Bitmap media = drawable.copy(Bitmap.Config.RGB_565, true);
            adData.setMediaBitmap(media);
            setMediaBackground(mediaLayout, media);
        }
        // Added after any background layers so the image draws on top of them; the ad logo is then
        // added above both.
        mediaLayout.addView(mediaImage, lp);
        setGGLogo(mediaLayout);
        imageLoaded = true;
        // Replays the show that loadAd deferred while the image was missing.
        if (pendingShow){
            loadAd(adParam,adContainer);
        }
    }

    /**
     * Loads through the shared ImageLoader; the result arrives in the callback, not as a return
     * value.
     */
    public final void loadImage(String imageUrl, ImageLoader.ImageLoadCallback cb){
        ImageLoader.getInstance().load(context, imageUrl, cb);
    }

    /**
     * Builds the whole ad: chooses and inflates a layout, detects orientation, sets up animations,
     * media, texts, the close button and download labels, then adds the root layout and registers
     * the interactive views with the ad data. It reads adParam and adData, so both must be set
     * before it runs.
     */
    @Override
    public void initViews() {
        WindowManager windowMgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowMgr.getDefaultDisplay().getMetrics(dm);
        int requestedSubstyle = this.adParam.getSubstyle();
        substyle = requestedSubstyle;
        // Unknown substyles, including 19, 20 and 21, reach default, which rewrites the parameter
        // and substyle to 3 and falls through into case 3's layout. The close-button sizing below
        // still checks requestedSubstyle, so 20 gets style 3's layout with a 15 dp button.
        switch (requestedSubstyle) {
            case 1:
                layoutResId = R.layout.fn_adlayout_dialog1;
                break;
            case 6:
                layoutResId = R.layout.fn_adlayout_dialog6;
                break;
            default:
                this.adParam.setValue("subStyle", "3");
                this.substyle = 3;
            case 3:
                layoutResId = R.layout.fn_adlayout_dialog3;
                break;
            case 2:
                layoutResId = R.layout.fn_adlayout_dialog2;
                break;
            case 5:
                layoutResId = R.layout.fn_adlayout_dialog5;
                break;
            case 9:
            case 10:
                layoutResId = R.layout.fn_adlayout_dialog_style_5_10_9_6;
                break;
            case 11:
            case 12:
                layoutResId = R.layout.fn_adlayout_dialog_style_11_12;
                break;
            case 13:
            case 14:
                layoutResId = R.layout.fn_adlayout_dialog_style_13_14;
                break;
            case 4:
                layoutResId = R.layout.fn_adlayout_dialog4;
                break;
            case 7:
                layoutResId = R.layout.fn_adlayout_dialog7;
                break;
            case 8:
                layoutResId = R.layout.fn_adlayout_dialog8;
                break;
            case 15:
                //底部弹出式样
                layoutResId = R.layout.fn_adlayout_dialog15;
                break;
        }
        // A half-transparent black background fills the screen behind the dialog.
        setBackgroundColor(Color.parseColor("#80000000"));
        // Collects the views passed to registerViews at the end.
        List<View> viewList = new ArrayList<View>();
        // Inflated without a parent, so its layout params come from the addView call at the end.
        rootView = LayoutInflater.from(context).inflate(layoutResId, null);
        TextView adtitle = (TextView) rootView.findViewById(R.id.tv_title);
        closeButton = (ImageView) rootView.findViewById(R.id.iv_close_button);
        final RatioFrameLayout mediaLayout = (RatioFrameLayout) rootView.findViewById(R.id.fl_center_media_layout);
        TextView adDesc = (TextView) rootView.findViewById(R.id.tv_desc);
        final TextView buttonView = (TextView) rootView.findViewById(R.id.tv_ad_cta_btn);
        DYButtonView dyButtonView = (DYButtonView) rootView.findViewById(R.id.dybtn_bottom_layout);
        // Landscape is detected when width exceeds height, and screenHeight is assigned inside the
        // comparison. In landscape the media layout fills the available height, and its width is
        // fixed later by the pre-draw listener.
        if (dm.widthPixels > (screenHeight = dm.heightPixels)) {
            AdLogUtil.d(TAG, "横屏");
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            ViewGroup.LayoutParams lp = mediaLayout.getLayoutParams();
            lp.height = FrameLayout.LayoutParams.MATCH_PARENT;
            mediaLayout.setLayoutParams(lp);
        } else {
            AdLogUtil.d(TAG, "竖屏");
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        mediaLayout.setScreenOrientation(orientation);
        View topGap = rootView.findViewById(R.id.ll_dlg_top);
        final View bottomGap = rootView.findViewById(R.id.ll_dlg_bottom);
        // The bottom section is always registered.
        viewList.add(bottomGap);
        if (topGap != null) {
            // Substyles 10, 12 and 14 hide the top section and drop the bottom section's top
            // margin; every other substyle registers the top section too. The cast requires the
            // bottom section to sit in a RelativeLayout.
            if (substyle == 10
                    || substyle == 12
                    || substyle == 14) {
                topGap.setVisibility(View.GONE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bottomGap.getLayoutParams();
                lp.topMargin = 0;
                bottomGap.setLayoutParams(lp);
            } else {
                viewList.add(topGap);
            }

        }

        //loadLogo
        if (substyle == 15) {
            // Substyle 15 shows the icon only when a URL is given; a failed load leaves the icon
            // view empty.
            final String logoUrl = adData.getIconUrl();
            if (!TextUtils.isEmpty(logoUrl)) {
                final ImageView iconView = rootView.findViewById(R.id.img_ad_logo);
                iconView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(context, logoUrl, new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        if (iconView != null) {
                            // The icon bitmap is kept in loadedBitmap, a field of the base view,
                            // before being displayed.
                            loadedBitmap = bitmap;
                            iconView.setImageBitmap(loadedBitmap);
                        }
                    }

                    @Override
                    public void onLoadFailed(String url, String msg) {

                    }
                });
            }
            /*若有闪动按钮，这里进行闪烁按钮设置，最好将按钮颜色统一设成高亮色*/
            if (dyButtonView != null) {
                dyButtonView.setButtonColor(Color.parseColor("#0099FF"));
                dyButtonView.setRipplesColor(Color.parseColor("#800099FF"));
            }
        } else {
            /*按钮使用ScaleX和ScaleY两个属性做循环缩放动画*/
            AnimatorSet set = new AnimatorSet();
            // The button scales from 1.0 to 0.8 and back. A repeat count of -1 is
            // ValueAnimator.INFINITE, and the set's 1000 ms duration applies to each animator, so
            // the pulse repeats every second with no end set here.
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(buttonView, "scaleX", 1.0f, 0.8f, 1.0f);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(buttonView, "scaleY", 1.0f, 0.8f, 1.0f);
            animator1.setRepeatCount(-1);
            animator2.setRepeatCount(-1);
            set.setDuration(1000);
            set.play(animator1).with(animator2);
            set.start();
        }

        // A ready-made media view from the ad data takes priority over a bitmap or URL and counts
        // as loaded at once.
        View clickView = adData.getMediaView();
        if (clickView != null) {
            imageLoaded = true;
            // Detached first because a view that already has a parent cannot be added to another.
            if (clickView.getParent() != null) {
                ((ViewGroup) clickView.getParent()).removeView(clickView);
            }
            LayoutParams lp = new LayoutParams(-1, -1);
            lp.gravity = Gravity.CENTER;
            // Fixed 8:5 ratio, that is, 1.6 width per unit of height.
            float randRatio = ((float) 8 / 5f);
            mediaLayout.setRatio(randRatio);
            AdLogUtil.d(TAG, "createView has mediaView, ratio=" + randRatio);
            // Uses the stored bitmap for the background. If that bitmap is null,
            // setMediaBackground falls back to loading from the image URL.
            setMediaBackground(mediaLayout, adData.getMediaBitmap());
            mediaLayout.addView(clickView, lp);
            setGGLogo(mediaLayout);
            if (substyle == 15) {
                setDialog15TopLayoutParams(mediaLayout);
            }
            viewList.add(clickView);
        } else {
            // Without a media view, a stored bitmap is used directly, an empty URL fails the open,
            // and otherwise the image is fetched and setMediaImage runs from the callback.
            final String pictureUrl = getImageUrl();
            if (adData.getMediaBitmap()!= null){
                setMediaImage(mediaLayout, adData.getMediaBitmap());
            } else if (TextUtils.isEmpty(pictureUrl)) {
                imageLoaded = false;
                adParam.openFail("-12", "image url is null", "", "");
            } else {
                loadImage(pictureUrl, new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onLoadFailed(String url, String msg) {
                        AdLogUtil.d(TAG, "load img failed: " + msg);
                        imageLoaded = false;
                        adParam.openFail("-13", msg, "", "");
                    }

                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        AdLogUtil.d(TAG, "load img Success url:" + url);
                        // Stored before setMediaImage, which, for every substyle except 15,
                        // replaces it with its RGB_565 copy.
                        adData.setMediaBitmap(bitmap);
                        setMediaImage(mediaLayout, bitmap);
                    }
                });
            }
        }

        /** 设置标题 */
        String adDesc_text = "";
        // The title and button text fall back to fixed texts when the ad has none; the description
        // stays empty when missing.
        if (!TextUtils.isEmpty(this.adData.getDesc())) {
            adDesc_text = this.adData.getDesc();
        }

        String adtitle_text = "猜你喜欢";
        if (!TextUtils.isEmpty(this.adData.getTitle())) {
            adtitle_text = this.adData.getTitle();
        }
        String buttonText = "点击查看";
        if (!TextUtils.isEmpty(this.adData.getButtonText())) {
            buttonText = this.adData.getButtonText();
        }
        if (adtitle != null && !TextUtils.isEmpty(adtitle_text)) {
            adtitle.setText(adtitle_text);
        }

        // Since the title is never empty, the description view is always shown. Styles 3 and 6
        // show the title, two spaces and the description, so "Game" and "Play now" give "Game
        // Play now". Other styles show the description, or the title when the description is
        // empty.
        if (!TextUtils.isEmpty(adDesc_text) || !TextUtils.isEmpty(adtitle_text)) {
            if (this.substyle == 3 || this.substyle == 6) {
                adDesc_text = adtitle_text + "  " + adDesc_text;
            } else if (TextUtils.isEmpty(adDesc_text)) {
                adDesc_text = adtitle_text;
            }
            adDesc.setVisibility(View.VISIBLE);
            adDesc.setText(adDesc_text);
        }

        // Whichever button the layout has is labelled and registered; the plain text button wins
        // if both exist.
        if (buttonView != null) {
            viewList.add(buttonView);
            buttonView.setText(buttonText);
        }else if(dyButtonView != null){
            viewList.add(dyButtonView);
            dyButtonView.setText(buttonText);
        }

        this.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // 拦截背景点击
            }
        });


        // Hidden until loadAd reveals it after the delay.
        closeButton.setVisibility(INVISIBLE);
        int sizeDp = 0, padDp = 0, topDp = 0;
        // Requested substyles 19, 20 and 21 shrink the close button to 11, 15 or 20 dp, with
        // matching padding and equal top and bottom margins. Other styles keep the layout's own
        // size.
        if (requestedSubstyle == 19) {
            sizeDp = DensityUtils.dp(getContext(), 11);
            topDp = DensityUtils.dp(getContext(), 10);
            AdLogUtil.d(TAG, "关闭按钮点击范围11dp");
        } else if (requestedSubstyle == 20) {
            sizeDp = DensityUtils.dp(getContext(), 15);
            padDp = DensityUtils.dp(getContext(), 1);
            topDp = DensityUtils.dp(getContext(), 8);
            AdLogUtil.d(TAG, "关闭按钮点击范围15dp");
        } else if (requestedSubstyle == 21) {
            sizeDp = DensityUtils.dp(getContext(), 20);
            padDp = DensityUtils.dp(getContext(), 4);
            topDp = DensityUtils.dp(getContext(), 5);
            AdLogUtil.d(TAG, "关闭按钮点击范围20dp");
        } else {
            AdLogUtil.d(TAG, "关闭按钮点击范围按样式布局大小");
        }
        if (sizeDp > 0) {
            // The cast requires a LinearLayout parent; any exception leaves the layout's size
            // unchanged.
            try {
                LinearLayout.LayoutParams clp = (LinearLayout.LayoutParams) closeButton
                        .getLayoutParams();
                clp.width = sizeDp;
                clp.height = sizeDp;
                clp.topMargin = topDp;
                clp.bottomMargin = topDp;
                closeButton.setLayoutParams(clp);
                closeButton.setPadding(padDp, padDp, padDp, padDp);
            } catch (Exception e) {

            }
        }
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                close();
            }
        });
        final View closeBg = rootView.findViewById(R.id.base_ad_close_bg);
        // For the same three styles, a touch on the close background enlarges the button to 25 dp
        // with 6 dp padding half a second later.
        if (closeBg != null && (requestedSubstyle == 19 || requestedSubstyle == 20 || requestedSubstyle == 21)) {
            closeResizeHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        int sizeDp = DensityUtils.dp(getContext(), 25);
                        int padDp = DensityUtils.dp(getContext(), 6);
                        LinearLayout.LayoutParams clp = (LinearLayout.LayoutParams) closeButton
                                .getLayoutParams();
                        clp.width =sizeDp;
                        clp.height = sizeDp;
                        clp.topMargin = DensityUtils.dp(getContext(), 5);
                        clp.bottomMargin = 0;
                        closeButton.setLayoutParams(clp);
                        closeButton.setPadding(padDp, padDp, padDp, padDp);
                        AdLogUtil.d(TAG, "关闭按钮点击范围还原出25dp");
                    } catch (Exception e) {
                    }
                }
            };
            closeBg.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (closeResizeHandler != null) {
                            // Each press queues another message with what 0, and close removes all
                            // of them.
                            closeResizeHandler.sendEmptyMessageDelayed(0, 500l);
                        }
                    }
                    // Returns false so the touch is not consumed and the view still handles the
                    // event normally.
                    return false;
                }
            });

        }
        // The button label follows the download state: a percentage while downloading, install and
        // open prompts once finished or installed, and the ad's own text when stopped. The finish
        // and install labels change only when the ad supplies button text.
        adData.setDownloadListener(new NativeData.DownloadListener() {
            @Override
            public void onDownloadStopped(int code, String message) {
                if (!TextUtils.isEmpty(adData.getButtonText())) {
                    if(buttonView != null) {
                        buttonView.setText(adData.getButtonText());
                    }else if(dyButtonView != null){
                        dyButtonView.setText(adData.getButtonText());
                    }
                }
            }

            @Override
            public void onProgress(int percent) {
                if(buttonView != null) {
                    buttonView.setText("下载" + percent + "%");
                }else if(dyButtonView != null){
                    dyButtonView.setText("下载" + percent + "%");
                }
            }

            @Override
            public void onDownloadFinished() {
                if(!TextUtils.isEmpty(adData.getButtonText())) {
                    if(buttonView != null) {
                        buttonView.setText("点击安装");
                    }else if(dyButtonView != null){
                        dyButtonView.setText("点击安装");
                    }
                }
            }

            @Override
            public void onInstalled() {
                if(!TextUtils.isEmpty(adData.getButtonText())) {
                    if(buttonView != null) {
                        buttonView.setText("点击打开");
                    }else if(dyButtonView != null){
                        dyButtonView.setText("点击打开");
                    }
                }
            }
        });

        // The root layout spans the width and wraps its height; in landscape it wraps its width
        // and fills the height instead.
        LayoutParams flp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            flp.width = LayoutParams.WRAP_CONTENT;
            flp.height = LayoutParams.MATCH_PARENT;
            AdLogUtil.d(TAG, "mediaLayout.getViewTreeObserver");
            preDrawCount = 0;
            // For substyles 2 and 5, the middle layout wraps its width so the dialog can shrink to
            // fit the media.
            if (substyle == 2 || substyle == 5) {
                View ll_layout = rootView.findViewById(R.id.middle_layout);
                if (ll_layout != null) {
                    ViewGroup.LayoutParams layoutParams = ll_layout.getLayoutParams();
                    layoutParams.width = LayoutParams.WRAP_CONTENT;
                    ll_layout.setLayoutParams(layoutParams);
                }
            }
            // Landscape sizing runs before drawing, once the media layout has real sizes. It
            // widens the bottom section to the media width plus paddings, plus 10 dp on each side
            // from substyle 9 up, and grows the media to at least 90% of the root height. Example:
            // a root height of 1000 gives a limit of 900; 600 px of media with 20 px paddings
            // gives w 640, so the media becomes 860 px wide and w becomes 900.
            mediaLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    // Runs on three passes: the listener is removed during the third pass but
                    // still finishes that pass.
                    if (preDrawCount > 1) {
                        mediaLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                    ViewGroup.LayoutParams layoutParams = bottomGap.getLayoutParams();
                    if (layoutParams != null) {
                        int padLeft = bottomGap.getPaddingLeft();
                        int padRight = bottomGap.getPaddingRight();
                        int limit = rootView.getHeight() * 9 / 10;
                        int w = padLeft + padRight;
                        if (substyle < 9) {
                            w += mediaLayout.getWidth();
                        } else {
                            w += mediaLayout.getWidth() + DensityUtils.dp(context, 10) * 2;
                        }

                        ViewGroup.LayoutParams mediaLp = mediaLayout.getLayoutParams();
                        AdLogUtil.d(TAG, "mediaLayout.getWidth=" + w + " -- getHeight=" + mediaLayout.getHeight() + " -- ratio=" + mediaLayout.getRatio());
                        AdLogUtil.d(TAG, "w=" + w + " -- layoutMinWidth=" + limit);
                        if (w < limit) {
                            int tmpW = limit - padLeft - padRight;
                            if (substyle >= 9) {
                                tmpW -= DensityUtils.dp(context, 10) * 2;
                            }
                            mediaLp.width = tmpW;
                            w = limit;
                            AdLogUtil.d(TAG, "mediaLayout.width=" + mediaLp.width);
                            mediaLayout.setRatio(mediaLp.width / (float) mediaLayout.getHeight());
                            mediaLayout.setLayoutParams(mediaLp);
                        } else {
                            float ratioWH = (float) mediaLayout.getWidth() / (float) mediaLayout.getHeight();
                            // If the laid-out shape differs from the target ratio by more than 1,
                            // such as 3.0 against 1.6, the width is set to height times the ratio
                            // and the ratio is set to 0. A ratio of 0 also skips this check on
                            // later passes.
                            if (mediaLayout.getRatio() != 0 && (ratioWH > mediaLayout.getRatio() + 1 || ratioWH < mediaLayout.getRatio() - 1)) {
                                mediaLp.width = (int) (mediaLayout.getHeight() * mediaLayout.getRatio());
                                mediaLayout.setRatio(0);
                                mediaLayout.setLayoutParams(mediaLp);
                                if (substyle < 9) {
                                    w = padLeft + padRight + mediaLp.width;
                                } else {
                                    w = padLeft + padRight + mediaLp.width + DensityUtils.dp(context, 10) * 2;
                                }
                            }
                        }

                        layoutParams.width = w;
                        bottomGap.setLayoutParams(layoutParams);
                    }
                    preDrawCount++;
                    // Returning false cancels the current drawing pass, so no frame is drawn with
                    // the old sizes; the next pass uses the new layout params.
                    return false;

                }
            });
        }
        // Substyle 15 starts just below the status bar; every other style is centred.
        if (substyle == 15) {
            flp.topMargin = ScreenUtils.getStatusBarHeight(context);
        }else{
            flp.gravity = Gravity.CENTER;
        }
        this.addView(rootView, flp);
        // Passes the root, the collected views and the root's layout params to the ad data. This
        // runs after addView so those params are set.
        adData.registerViews((ViewGroup) rootView, viewList, rootView.getLayoutParams());
    }

    /**
     * For substyle 15 with a media view, pushes the media down by 44 dp, lets the left column wrap
     * its height with no weight, and makes the right column fill the height. The casts require a
     * RelativeLayout around the media and LinearLayout parents for both columns.
     */
    private void setDialog15TopLayoutParams(RatioFrameLayout mediaLayout){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mediaLayout.getLayoutParams();
        layoutParams.topMargin += DensityUtils.dp(context, 44);
        mediaLayout.setLayoutParams(layoutParams);

        RelativeLayout layoutDialogLeft = (RelativeLayout) rootView.findViewById(R.id.layout_dialog_left);
        LinearLayout.LayoutParams leftLayoutParams = (LinearLayout.LayoutParams) layoutDialogLeft.getLayoutParams();
        leftLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        leftLayoutParams.weight = 0;
        layoutDialogLeft.setLayoutParams(leftLayoutParams);

        RelativeLayout layoutDialogRight = (RelativeLayout) rootView.findViewById(R.id.layout_dialog_right);
        LinearLayout.LayoutParams rightLayoutParams = (LinearLayout.LayoutParams) layoutDialogRight.getLayoutParams();
        rightLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutDialogRight.setLayoutParams(rightLayoutParams);
    }

    /**
     * Adds a center-cropped copy of the bitmap and the fn_bg_image_bottom overlay beneath the
     * media content. In portrait with substyle below 9, this happens only for narrow or small
     * images, which also fix the ratio at 1.25. For example, 1000x1000 (ratio 1.0) gets the layers
     * and ratio 1.25, while 1600x900 (about 1.78) gets neither.
     */
    public final void setMediaBackground(final RatioFrameLayout mediaLayout,final Bitmap bitmap){
        if (bitmap != null) {
            float bitmapWidth = bitmap.getWidth();
            float bitmapHeight = bitmap.getHeight();
            ImageView backgroundImg;
            LayoutParams wpLp;
            ImageView blackAlpha;
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                if (substyle < 9) {
                    if (bitmapWidth / bitmapHeight < 1.25F || bitmapWidth < 150 || bitmapHeight < 150) {
                        AdLogUtil.d(TAG, "screenOrientation is SCREEN_ORIENTATION_PORTRAIT, ratio=" + 1.25F);
                        mediaLayout.setRatio(1.25F);
                        backgroundImg = createBackgroundImage(context, bitmap);
                        wpLp = new LayoutParams(-1, -1);
                        mediaLayout.addView(backgroundImg, wpLp);
                        blackAlpha = new ImageView(context);
                        blackAlpha.setScaleType(ImageView.ScaleType.FIT_XY);
                        blackAlpha.setImageResource(R.drawable.fn_bg_image_bottom);
                        wpLp = new LayoutParams(-1, -1);
                        mediaLayout.addView(blackAlpha, wpLp);
                    }
                } else {
                    backgroundImg = createBackgroundImage(context, bitmap);
                    wpLp = new LayoutParams(-1, -1);
                    mediaLayout.addView(backgroundImg, wpLp);
                    blackAlpha = new ImageView(context);
                    blackAlpha.setScaleType(ImageView.ScaleType.FIT_XY);
                    blackAlpha.setImageResource(R.drawable.fn_bg_image_bottom);
                    wpLp = new LayoutParams(-1, -1);
                    mediaLayout.addView(blackAlpha, wpLp);
                }
            } else {
                backgroundImg = createBackgroundImage(context, bitmap);
                wpLp = new LayoutParams(-1, -1);
                mediaLayout.addView(backgroundImg, wpLp);
                blackAlpha = new ImageView(context);
                blackAlpha.setScaleType(ImageView.ScaleType.FIT_XY);
                blackAlpha.setImageResource(R.drawable.fn_bg_image_bottom);
                wpLp = new LayoutParams(-1, -1);
                mediaLayout.addView(blackAlpha, wpLp);
            }
        } else {
            // Without a bitmap, placeholder layers are added at once and filled from the image
            // URL. A failed load or an empty URL leaves a half-transparent black backdrop instead.
            final String imageUrl1 = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl1)) {
                final ImageView iv = createBackgroundImage(context, null);
                LayoutParams wpLp = new LayoutParams(-1, -1);
                mediaLayout.addView(iv, wpLp);
                ImageView backAlpha = new ImageView(context);
                backAlpha.setScaleType(ImageView.ScaleType.FIT_XY);
                backAlpha.setImageResource(R.drawable.fn_bg_image_bottom);
                wpLp = new LayoutParams(-1, -1);
                mediaLayout.addView(backAlpha, wpLp);
                loadImage(imageUrl1, new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onLoadFailed(String url, String msg) {
                        AdLogUtil.d(TAG, "load bgimg failed: " + msg);
                        mediaLayout.setBackgroundColor(Color.parseColor("#80000000"));
                    }

                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        if (bitmap == null) {
                            AdLogUtil.d(TAG, "load bgimg failed: bitmap is null");
                            mediaLayout.setBackgroundColor(Color.parseColor("#80000000"));
                        }else{
                            AdLogUtil.d(TAG, "load bgimg Success");
                            adData.setMediaBitmap(bitmap);
                            iv.setImageBitmap(bitmap);
                        }
                    }
                });
            } else {
                mediaLayout.setBackgroundColor(Color.parseColor("#80000000"));
            }
        }
        AdLogUtil.d(TAG, "setMediaBG end");
    }

    /**
     * Builds a center-cropped image view tagged "bgImage"; a null bitmap gives a half-transparent
     * black view instead.
     */
    public final ImageView createBackgroundImage(Context context, Bitmap bitmap) {
        ImageView bg = new ImageView(context);
        bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bg.setTag("bgImage");
        if (bitmap != null) {
            bg.setImageBitmap(bitmap);
        } else {
            bg.setBackgroundColor(Color.parseColor("#80000000"));
        }
        return bg;
    }

    /**
     * Adds the ad logo, either the ad's own bitmap or a bundled drawable, as a 30x15 dp badge in
     * the bottom-right corner, with optional logo text to its left. The text's 35 dp right margin
     * is the 30 dp badge plus 5 dp. For substyle 15 both move up 5 dp, and 37 dp is the badge's 2
     * dp margin plus 30 plus 5.
     */
    private void setGGLogo(FrameLayout mediaLayout) {
        ImageView logoIv = new ImageView(context);
        if (adData.getLogoBitmap() != null) {
            logoIv.setImageBitmap(adData.getLogoBitmap());
        } else {
            logoIv.setImageResource(R.drawable.fn_ad_list_logo);
        }
        LayoutParams lp = new LayoutParams(DensityUtils.dp(context,30), DensityUtils.dp(context,15));
        lp.gravity = Gravity.BOTTOM| Gravity.RIGHT;
        //底部弹出式样需要做距离调整
        if (substyle == 15) {
            lp.bottomMargin = DensityUtils.dp(context,5);
            lp.rightMargin = DensityUtils.dp(context,2);
        }
        logoIv.setId(R.id.ggarrow_img_view);
        mediaLayout.addView(logoIv, lp);
        if (!TextUtils.isEmpty(adData.getLogoText())) {
            TextView logoTv = new TextView(context);
            logoTv.setId(R.id.ggarrow_text_view);
            logoTv.setBackgroundColor(Color.parseColor("#80000000"));
            logoTv.setText(adData.getLogoText());
            logoTv.setPadding(DensityUtils.dp(context,5), 0, DensityUtils.dp(context,5), 0);
            logoTv.setGravity(Gravity.CENTER);
            logoTv.setTextColor(Color.WHITE);
            // The size is in sp, the default unit of setTextSize.
            logoTv.setTextSize(10);
            logoTv.setText(adData.getLogoText());
            LayoutParams playLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            playLp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            if (substyle == 15) {
                playLp.bottomMargin = DensityUtils.dp(context,5);
                playLp.rightMargin = DensityUtils.dp(context,37);
            }else{
                playLp.rightMargin = DensityUtils.dp(context,35);
            }
            mediaLayout.addView(logoTv, playLp);
        }
    }

    /**
     * Cancels any queued close-button resize before dropping the handler, reports openSuccess when
     * parameters were given, then calls the base close.
     */
    @Override
    public void close() {
        if(closeResizeHandler != null){
            closeResizeHandler.removeMessages(0);
            closeResizeHandler = null;
        }
        if (this.adParam != null) {
            this.adParam.openSuccess();
        }
        super.close();
    }
}
