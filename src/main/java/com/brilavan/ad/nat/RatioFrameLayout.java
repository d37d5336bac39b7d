/*
 * Sizes a frame layout from one fixed side and an aspect ratio, and builds a full-screen native ad
 * plaque on top of it. The ratio layout takes the incoming height (mode 0) or width (mode 1) and
 * forces the other side from its ratio. The nested plaque view inflates a layout for its substyle,
 * fills the media slot from a supplied media view, a supplied bitmap or an image loaded by URL,
 * and registers the clickable views with the ad data. The shared flags ready and showPending let
 * loadAd run before or after the image arrives: whichever of the two finishes last adds the view
 * to the ad container.
 */
package com.brilavan.ad.nat;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavan.ad.common.ADParam;

import java.util.ArrayList;
import java.util.List;

import ad.manager.core.AdContainer;
import ad.nativead.ui.NativeAdBaseView;
import ad.nativead.ui.NativeAdData;
import ad.sdk.res.nativead.plaque.AdRequest;
import ad.sdk.res.nativead.plaque.AdSlot2;
import ad.sdk.res.nativead.plaque.ErrorState;
import ad.sdk.res.nativead.plaque.AppSettingsStore;
import ad.sdk.utils.common.log.AdLogUtil;
import ad.sdk.utils.common.display.DensityUtils;
import ad.sdk.utils.common.image.ImageLoader;

public class RatioFrameLayout extends FrameLayout{
    public float ratio = 0f;
    public int screenOrientation = -1;

    /**
     * Only this constructor reads the styled attributes; a missing screenOrientation attribute
     * becomes 0. The three-argument constructor keeps the field defaults (ratio 0, orientation
     * -1), under which onMeasure passes the specs through unchanged.
     */
    public RatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        TypedArray t = context.obtainStyledAttributes(attrs, AppSettingsStore.RatioFrameLayout);
        ratio = t.getFloat(AppSettingsStore.RatioFrameLayout_ratio, 0);
        screenOrientation = t.getInt(AppSettingsStore.RatioFrameLayout_screenOrientation, 0);
        // The TypedArray is a shared resource and must be recycled once its values are copied out.
        t.recycle();
    }

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getRatio() {
        return ratio;
    }

    /**
     * Mode 0 example: height 300 px with ratio 1.6 gives an exact width of (int)(300 * 1.6) = 480.
     * Mode 1 example: width 480 with ratio 1.6 gives an exact height of 300. A ratio of 0, or any
     * other mode, leaves both specs as they came.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(screenOrientation == 0) { // 设定高度
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (ratio != 0) {
                // The new width is EXACTLY, so children and the parent see it as fixed whatever
                // the original width mode was.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (height * ratio), MeasureSpec.EXACTLY);
            }
        }else if(screenOrientation == 1) { // 设定宽度
            int width = MeasureSpec.getSize(widthMeasureSpec);
            if (ratio != 0) {
                // The cast truncates, so a width of 481 at ratio 1.6 gives a height of 300, not
                // 300.6.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / ratio), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    /**
     * A full-screen ad view that fills itself in initViews and is shown by loadAd; close reports
     * success and frees the background bitmap.
     */
    public static class PlaqueView extends NativeAdBaseView {
        /**
         * The bitmap behind the media area, either a copy made in showImage or one loaded in
         * setMediaBackground; close recycles it.
         */
        public Bitmap bgBitmap;

        /**
         * The inflated view with id plaque_container; it is registered with the ad data and its
         * size drives the content view in the layout listener.
         */
        public View container;
        /**
         * Holds the view with id plaque_close. It is hidden in initViews, shown by loadAd after
         * the delay, and calls close when clicked.
         */
        public ImageView adImage;
        /**
         * Set by every loadAd call, so that showImage can finish a show that was asked for before
         * the image was ready.
         */
        public boolean showPending;
        /**
         * True once a media view or image is in place; loadAd does nothing further while it is
         * false.
         */
        public boolean ready;
        public AdContainer adListener;
        /**
         * Only 16 and 17 are kept; initViews turns any other value into 16.
         */
        public int substyle;
        public int layoutId;
        public PlaqueView(Context context, NativeAdData adData) {
            super(context, adData);
        }

        /**
         * Adds two full-size layers, the background image and a mask drawn over it, before the
         * foreground media is added, so both sit beneath it. Without a bitmap it falls back to an
         * image loaded from the ad's URL, and with no URL it only sets the layout's background
         * colour.
         */
        public final void setMediaBackground(RatioFrameLayout layout, Bitmap bitmap) {
            if (bitmap != null) {
                layout.addView(createBgImage(context,bitmap), new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                final ImageView makeS = new ImageView(context);
                makeS.setScaleType(ImageView.ScaleType.FIT_XY);
                makeS.setImageResource(AdSlot2.media_bg_mask);
                layout.addView(makeS, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            } else {
                final String bgImgUrl = getImageUrl();
                if (!TextUtils.isEmpty(bgImgUrl)) {
                    // The placeholder is added now so the layer order is fixed, and the loaded
                    // bitmap is set into this same view later.
                    final ImageView re = createBgImage(context, null); // 生成占位图
                    layout.addView(re, new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    final ImageView makeS = new ImageView(context);
                    makeS.setScaleType(ImageView.ScaleType.FIT_XY);
                    makeS.setImageResource(AdSlot2.media_bg_mask);
                    layout.addView(makeS, new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                    // The result arrives later, so this method returns before the background is
                    // filled in.
                    loadImage(bgImgUrl, new ImageLoader.ImageLoadCallback() {
                        @Override
                        public void onLoadSuccess(String url, Bitmap bitmap) {
                            if (bitmap != null) {
                                AdLogUtil.d("NewYearPlaqueView", "load bgimg Success");
                                // The loaded bitmap becomes bgBitmap, so close recycles it as
                                // well.
                                bgBitmap = bitmap;
                                re.setImageBitmap(bitmap);
                            } else {
                                AdLogUtil.d("NewYearPlaqueView", "load bgimg failed: bitmap is null");
                                layout.setBackgroundColor(Color.parseColor("#80000000"));
                            }
                        }

                        @Override
                        public void onLoadFailed(String url, String msg) {
                            AdLogUtil.d("NewYearPlaqueView", "load bgimg failed: " + msg);
                            layout.setBackgroundColor(Color.parseColor("#80000000"));
                        }
                    });
                } else {
                    // With no URL there is no image and no mask layer, only the background colour.
                    layout.setBackgroundColor(Color.parseColor("#80000000"));
                }
            }
            AdLogUtil.d("NewYearPlaqueView", "setMediaBG end");
        }
        /**
         * Puts the ad logo, 30 by 15 dp, at the bottom-right of the layout. It uses the logo
         * bitmap from the ad data when present, otherwise the bundled logo resource.
         */
        private void setGGLogo(FrameLayout layout) {
            final ImageView ggLogo = new ImageView(context);
            if (adData.getAdLogo() != null) {
                ggLogo.setImageBitmap(adData.getAdLogo());
            } else {
                ggLogo.setImageResource(AdSlot2.ad_logo);
            }
            FrameLayout.LayoutParams logoLp = new FrameLayout.LayoutParams(
                    DensityUtils.dp2px(context, 30), DensityUtils.dp2px(context,15));
            logoLp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            ggLogo.setId(AdRequest.plaque_logo);
            layout.addView(ggLogo, logoLp);

            // The label is optional and is added only when the ad data supplies logo text.
            if (!TextUtils.isEmpty(adData.getAdLogoText())) {
                final TextView logoText = new TextView(context);
                logoText.setId(AdRequest.plaque_logo_text);
                logoText.setBackgroundColor(Color.parseColor("#80000000"));
                logoText.setText(adData.getAdLogoText());
                logoText.setPadding(DensityUtils.dp2px(context, 5), 0, DensityUtils.dp2px(context, 5), 0);
                logoText.setGravity(Gravity.CENTER);
                logoText.setTextColor(Color.WHITE);
                logoText.setTextSize(10);
                logoText.setText(adData.getAdLogoText());
                FrameLayout.LayoutParams logoTextLp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                logoTextLp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                // A 35 dp right margin keeps the label clear of the 30 dp logo in the same corner,
                // leaving a 5 dp gap between them.
                logoTextLp.rightMargin = DensityUtils.dp2px(context, 35);
                layout.addView(logoText, logoTextLp);
            }
        }

        /**
         * CENTER_CROP fills the whole layer and crops the overflow instead of stretching the
         * image.
         */
        public final ImageView createBgImage(Context context, Bitmap bitmap) {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setTag("bgImage");
            if (bitmap != null) {
                image.setImageBitmap(bitmap);
            } else { // 占位图
                // With no bitmap the view shows the background colour as a placeholder until a
                // loaded bitmap is set into it.
                image.setBackgroundColor(Color.parseColor("#80000000"));
            }
            return image;
        }

        /**
         * Builds the media area from a loaded bitmap in this order: background layers, centred
         * image, then logo, which sets the drawing order. It then marks the view ready and
         * completes any show that is waiting.
         */
        public final void showImage(RatioFrameLayout layout, Bitmap bitmap) {
            // A null bitmap reports an open failure with code -13 and leaves the view not ready,
            // so loadAd will not show it.
            if (bitmap == null) {
                AdLogUtil.d("NewYearPlaqueView", "load img failed: bitmap is null");
                ready = false;
                adParam.openFail("-13", "");
                return;
            }
            final ImageView fullscreenIamge = new ImageView(context);
            fullscreenIamge.setImageBitmap(bitmap);
            fullscreenIamge.setId(AdRequest.plaque_image);
            final int imgW = bitmap.getWidth();
            final int imgH = bitmap.getHeight();
            FrameLayout.LayoutParams sizeChangeLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            sizeChangeLayoutParams.gravity = Gravity.CENTER;
            // The background gets a mutable RGB_565 copy, so close can recycle bgBitmap without
            // touching the bitmap kept in the ad data.
            bgBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
            setMediaBackground(layout, bgBitmap);

            layout.addView(fullscreenIamge, sizeChangeLayoutParams);

            setGGLogo(layout);
            ready = true;
            // If loadAd already ran while the image was loading, it is called again with the
            // stored parameters to finish the show.
            if (showPending) {
                loadAd(adParam, adListener);
            }
        }

        /**
         * For substyle 16 only, a text of exactly four characters is split over two lines. For
         * example, "点击查看" becomes "点击\n查看"; any other length or substyle is returned unchanged.
         */
        public final String formatTitle(String originTitle) {
            return !TextUtils.isEmpty(originTitle) && originTitle.length() == 4 && substyle == 16
                    ? originTitle.substring(0, 2) + "\n" + originTitle.substring(2) :originTitle;
        }

        /**
         * Reads the close-button delay in ms from "xdelay". A negative value becomes 1000, and 0
         * makes loadAd show the button at once.
         */
        public final int getDelay(ADParam adParam) {
            int delay = adParam.getIntValue("xdelay");
            if (delay < 0) {
                delay = 1000;
            }
            return delay;
        }

        public final void loadImage(String path, ImageLoader.ImageLoadCallback callback) {
            ImageLoader.getInstance().loadImage(context, path, callback );
        }

        /**
         * Stores its arguments and sets showPending on every call, so when the view is not yet
         * ready the later showImage can repeat the call.
         */
        @Override
        public void loadAd(ADParam adParam, AdContainer adListener) {
            this.adListener = adListener;
            showPending = true;
            this.adParam = adParam;
            if (ready) {
                // A view that already has a parent has already been shown or attached, so it is
                // not added again.
                if (getParent() != null) {
                    AdLogUtil.w("NewYearPlaqueView", "不知道从哪里来的parent：" + this);
                    return;
                }
                int margins = 0;
                // A non-numeric "y" value makes parseInt throw NumberFormatException.
                if (! TextUtils.isEmpty(this.adParam.getValue("y"))) {
                    margins = Integer.parseInt(this.adParam.getValue("y"));
                }
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER;
                this.setLayoutParams(layoutParams);
                // Setting a listener makes the root clickable, so taps on the dim area around the
                // content are consumed and never reach the views below.
                this.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 点击最外层不做任何处理
                    }
                });
                // Showing, adding to the container, revealing the close button and the animation
                // all happen only when a container was passed in.
                if (adListener != null) {
                    this.adParam.onADShow();
                    adListener.addADView(this, "plaque");
                    int delay = getDelay(adParam);
                    // With the default delay of 1000 ms, the close button appears one second after
                    // the view is added.
                    if (delay > 0) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                adImage.setVisibility(View.VISIBLE);
                            }
                        }, delay);
                    } else {
                        this.adImage.setVisibility(View.VISIBLE);
                    }

                    // Both scale animations repeat forever (-1) with 1000 ms per cycle, shrinking
                    // the tag to 80% and back.
                    View newYearOpenTag = this.container.findViewById(AdRequest.plaque_open_tag);
                    AnimatorSet as = new AnimatorSet();
                    ObjectAnimator oa1 = ObjectAnimator.ofFloat(newYearOpenTag, "scaleX", 1f, 0.8f, 1f);
                    ObjectAnimator oa2 = ObjectAnimator.ofFloat(newYearOpenTag, "scaleY", 1f, 0.8f, 1f);
                    oa1.setRepeatCount(-1);
                    oa2.setRepeatCount(-1);
                    as.setDuration(1000);
                    as.play(oa1).with(oa2);
                    as.start();
                }
            }
        }

        /**
         * Builds the whole view. It picks the layout from the substyle, finds the child views by
         * id, and fills the media, description, button and title. It then wires the close button,
         * download text changes and a layout listener, and registers the clickable views with the
         * ad data.
         */
        @Override
        public void initViews() {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);

            substyle = adParam.getSubstyle();
            if (substyle == 16) {
                layoutId = ErrorState.new_year_plaque_16;
            } else if (substyle == 17) {
                layoutId = ErrorState.new_year_plaque_17;
            } else {
                // 未定义的子样式默认用16
                substyle = 16;
                // The fallback is written back under "subStyle", so later reads of the ad
                // parameters also see 16.
                adParam.setValue("subStyle", substyle + "");
                layoutId = ErrorState.new_year_plaque_16;
            }
            setBackgroundColor(Color.parseColor("#80000000"));
            final List<View> clickableList = new ArrayList<View>();
            RatioFrameLayout.LayoutParams containerLp = new RatioFrameLayout.LayoutParams(
                    RatioFrameLayout.LayoutParams.MATCH_PARENT, RatioFrameLayout.LayoutParams.WRAP_CONTENT);
            containerLp.gravity = Gravity.CENTER;
            // The layout is inflated without a parent and added centred at full width with wrapped
            // height.
            addView(LayoutInflater.from(context).inflate(layoutId, null), containerLp);

            container = findViewById(AdRequest.plaque_container);
            TextView title = findViewById(AdRequest.plaque_title);
            adImage = findViewById(AdRequest.plaque_close);
            RatioFrameLayout pv = findViewById(AdRequest.plaque_media);
            TextView desc = findViewById(AdRequest.plaque_desc);
            final TextView logo = findViewById(AdRequest.plaque_action);

            clickableList.add(container);

            // There are three media sources, tried in turn: a ready-made media view, a bitmap
            // already in the ad data, then an image URL. When none is available, the open fails
            // with code -12.
            View mediaView = adData.getMediaView();
            if (mediaView != null) {
                // A media view needs no loading, so the view is ready at once.
                ready = true;
                // A view can have only one parent, so it is detached before being added to the
                // media layout.
                if (mediaView.getParent() != null) {
                    ((ViewGroup)mediaView.getParent()).removeView(mediaView);
                }
                FrameLayout.LayoutParams sizeLp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                sizeLp.gravity = Gravity.CENTER;

                // The media area uses a fixed 1.6 ratio, applied to whichever side the layout's
                // screenOrientation attribute fixes.
                float ratio = 1.6f;

                pv.setRatio(ratio);
                AdLogUtil.d("NewYearPlaqueView", "createView has mediaView, ratio=" + ratio);
                // The background goes in before the media view so the media view draws on top.
                setMediaBackground(pv, adData.getImageBitmap());
                pv.addView(mediaView, sizeLp);
                setGGLogo(pv);
                clickableList.add(mediaView);
            } else {
                String imageUrl = getImageUrl();

                if (adData.getImageBitmap() != null) {
                    showImage(pv, adData.getImageBitmap());
                } else if(!TextUtils.isEmpty(imageUrl)) {
                    // The loaded bitmap is stored in the ad data before showImage runs, so it can
                    // be reused later without another load.
                    loadImage(imageUrl, new ImageLoader.ImageLoadCallback() {
                        @Override
                        public void onLoadSuccess(String url, Bitmap bitmap) {
                            AdLogUtil.d("NewYearPlaqueView", "load img Success url:" + url);
                            adData.setImageBitmap(bitmap);
                            showImage(pv, bitmap);
                        }

                        @Override
                        public void onLoadFailed(String url, String msg) {
                            AdLogUtil.d("NewYearPlaqueView", "load img failed: " + msg);
                            // A failed load leaves the view not ready, so a pending loadAd never
                            // shows it.
                            ready = false;
                            adParam.openFail("-13", msg,"","");
                        }
                    });
                } else {
                    ready = false;
                    adParam.openFail("-12", "image url is null","","");
                }
            }

            String descStr = "";
            if (!TextUtils.isEmpty(adData.getDesc())) {
                descStr = adData.getDesc();
            }
            if(!TextUtils.isEmpty(descStr)) {
                desc.setText(descStr);
            } else {
                // INVISIBLE keeps the description's space in the layout, while GONE would collapse
                // it.
                desc.setVisibility(View.INVISIBLE);
            }

            String deftxt = "点击查看";
            String logoStr = adData.getButtonText();
            if (TextUtils.isEmpty(logoStr)) {
                logoStr = deftxt;
            }
            // Button text falls back to the default label and may be split by formatTitle for
            // substyle 16.
            logo.setText(formatTitle(logoStr));
            clickableList.add(logo);

            // The title view may be absent from the inflated layout, so it is filled and made
            // clickable only when present.
            if (title != null) {
                String titleStr = "猜你喜欢";
                if (!TextUtils.isEmpty(adData.getTitle())) {
                    titleStr = adData.getTitle();
                }
                title.setText(titleStr);
                clickableList.add(title);
            }

            // The close control stays hidden until loadAd reveals it after the delay.
            adImage.setVisibility(View.INVISIBLE);
            adImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            });

            // The button text follows the download state, but only when the ad supplied its own
            // button text; otherwise the default label stays.
            adData.setDownloadListener(new NativeData.PopupScenesPreFragment() {
                @Override
                public void onProgressUpdate(int progress) {
                }

                @Override
                public void onDownloadFinished() {
                    if (!TextUtils.isEmpty(adData.getButtonText()) && logo != null) {
                        logo.setText(formatTitle("点击安装"));
                    }
                }

                @Override
                public void onInstalled() {

                    if (!TextUtils.isEmpty(adData.getButtonText()) && logo != null) {
                        logo.setText(formatTitle("点击打开"));
                    }
                    
                }

                @Override
                public void onDownloadFailed(int i, String msg) {

                    // On failure the button shows the ad's original text again.
                    if (!TextUtils.isEmpty(adData.getButtonText()) && logo != null) {
                        logo.setText(formatTitle(adData.getButtonText()));
                    }
                    
                }
            });


            final TextView tDesc = desc;
            // The listener stretches the content view to the container's size after each layout
            // pass. It removes itself once the content is at least as wide and tall as the
            // container.
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int w = container.getWidth();
                    int h = container.getHeight();

                    // 内容区域小于容器时按容器尺寸撑开
                    View descParent = container.findViewById(AdRequest.plaque_content);
                    int cW = descParent.getWidth();
                    int cH = descParent.getHeight();
                    ViewGroup.LayoutParams lp = descParent.getLayoutParams();

                    ViewGroup.LayoutParams dlp = tDesc.getLayoutParams();
                    // Example: a 600x400 container with 600x300 content sets the content params to
                    // 600x400; on the next pass the sizes match and the listener is removed.
                    if (cW >= w && cH >= h) {
                        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else if (lp.width != w || lp.height != h) {
                        lp.width = w;
                        lp.height = h;
                        descParent.setLayoutParams(lp);
                    }
                }
            });

            // The clickable list holds the container, the button, the media view if any and the
            // title if present.
            adData.registerView((ViewGroup) container, clickableList, container.getLayoutParams());
        }

        /**
         * Reports a successful open before closing, then recycles the background bitmap once and
         * clears it so a second close does nothing more with it.
         */
        @Override
        public void close() {
            if (adParam != null)
                adParam.openSuccess();
            super.close();
            if (bgBitmap != null && !bgBitmap.isRecycled()) {
                bgBitmap.recycle();
                bgBitmap = null;
            }
        }
    }
}
