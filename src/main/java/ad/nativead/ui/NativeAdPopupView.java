/*
 * Builds a native-ad popup and shows it in its own Dialog. initViews inflates the layout and looks
 * up the child views that every later method uses, so it must run before bind or setRootViewBg.
 * bind fills the text, image, icon, media and logo views from the ad data, then calls showDialog.
 * Images arrive through ImageLoader callbacks that set bitmaps whenever they report back. The
 * main-image section sets blurBackground and the icon callback reads it, so that section must run
 * first. close, reached from the close button or directly, cancels the dialog, notifies the close
 * listener and drops the cached bitmap.
 */
package ad.nativead.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavan.ad.nat.NativeData;
import ad.nativead.core.res.R;
import ad.nativead.util.image.loader.ImageLoader;

/**
 * 原生广告弹窗构造
 */
public class NativeAdPopupView extends AdSlot2 {
    /**
     * Callback run from close() after the dialog has been cancelled.
     */
    public interface ClickCloseListener{
        void onClose();
    }
    private View rootView;
    private ImageView iconImage;
    private TextView titleText;
    private TextView ctaText;
    private TextView descText;
    private ImageView mainImage;
    private ImageView blurredImage;
    private ImageView blurContainer;
    private FrameLayout mediaContainer;
    private ImageView logoImage;
    private ImageView closeButton;
    /**
     * Set by bind only when the ad has neither a main bitmap nor an image list; the icon callback
     * then reuses the icon as the main picture.
     */
    private boolean blurBackground;

    /**
     * Copy of the icon made for blurredImage in blur mode; close() clears this reference.
     */
    private Bitmap cachedBitmap;

    /**
     * Created by showDialog; close() cancels it, and while it is null close() skips that step.
     */
    private Dialog dialog;

    public NativeAdPopupView(Context context) {
        super(context, null);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Attaches the inflated layout to this view, so the findViewById lookups below resolve
        // inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.native_ad_popup, this, true);
        rootView = (View) findViewById(R.id.root_view);
        iconImage = findViewById(R.id.icon_image);
        titleText = findViewById(R.id.title_text);
        ctaText = findViewById(R.id.cta_text);
        descText = findViewById(R.id.desc_text);
        mainImage = findViewById(R.id.main_image);
        blurredImage = findViewById(R.id.blurred_image);
        blurContainer = findViewById(R.id.blur_container);
        mediaContainer = findViewById(R.id.media_container);
        logoImage = findViewById(R.id.logo_image);
        closeButton = findViewById(R.id.close_button);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set on every attach, so re-attaching replaces the listener rather than adding a second
        // one.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NativeAdPopupView.this.close();
            }
        });
    }

    /**
     * Stores the ad and its parameters, then fills each view; text views with a null value are set
     * to GONE instead of showing empty text.
     */
    public void bind(NativeAdData adData, int width, int height) {
        this.adData = adData;
        this.adParam = adData.getADParam();
        // 标题
        if (adData.getTitle() != null) {
            titleText.setText(adData.getTitle());
        } else {
            titleText.setVisibility(View.GONE);
        }
        // 描述
        if (adData.getDesc() != null) {
            descText.setText(adData.getDesc());
        } else {
            descText.setVisibility(View.GONE);
        }
        // 行动按钮
        if (adData.getCtaText() != null) {
            ctaText.setText(adData.getCtaText());
        } else {
            ctaText.setVisibility(View.GONE);
        }
        // 主图
        if (adData.getMainBitmap() != null) {
            mainImage.setImageBitmap(adData.getMainBitmap());
        } else {
            if (adData.getImageList() != null) {
                // One URL loads straight into mainImage. Any other size, including an empty list,
                // builds a horizontal row of images in mediaContainer.
                if (adData.getImageList().size() == 1) {
                    ImageLoader.getInstance().loadImage(getContext(), adData.getImageList().get(0), new ImageLoader.ImageLoadCallback() {
                        @Override
                        public void onLoadSuccess(String url, Bitmap bitmap) {
                            mainImage.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onLoadFailed(String url, String error) {

                        }
                    });
                } else {
                    final LinearLayout row = new LinearLayout(getContext());
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    // Shared by every image in the row; weight 1 on each child splits the width
                    // evenly, so three loaded images each take a third.
                    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    params.weight = 1;
                    for (String url : adData.getImageList()) {
                        ImageLoader.getInstance().loadImage(getContext(), url, new ImageLoader.ImageLoadCallback() {
                            @Override
                            public void onLoadSuccess(String url, Bitmap bitmap) {
                                final ImageView iv = new ImageView(getContext());
                                iv.setImageBitmap(bitmap);
                                // Images are appended as their callbacks succeed, so row order
                                // follows completion order, and a failed load simply leaves its
                                // slot out.
                                row.addView(iv, params);
                            }

                            @Override
                            public void onLoadFailed(String url, String error) {

                            }
                        });
                    }
                    // The row is added at once and stays empty until the first load succeeds.
                    mediaContainer.addView(row, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                }
            } else {
                // 使用背景图
                blurBackground = true;
            }
        }
        // 图标
        if (adData.getIconUrl() != null) {
            // 第三个参数为加载方式：不使用背景图时为 2，否则为 0
            ImageLoader.getInstance().loadStyledImage(getContext(), adData.getIconUrl(), !blurBackground ? 2 : 0, new ImageLoader.ImageLoadCallback() {
                @Override
                public void onLoadSuccess(String url, Bitmap bitmap) {
                    ImageView target;
                    // In blur mode the icon stands in for the missing main image. blurredImage
                    // gets a mutable RGB_565 copy, while mainImage shows the original fitted to
                    // centre.
                    if (blurBackground) {
                        iconImage.setVisibility(View.GONE);
                        cachedBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
                        blurredImage.setImageBitmap(cachedBitmap);
                        blurContainer.setVisibility(View.VISIBLE);
                        mainImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        target = mainImage;
                    } else {
                        target = iconImage;
                    }
                    target.setImageBitmap(bitmap);
                }

                @Override
                public void onLoadFailed(String url, String error) {
                    // Only the icon is hidden on failure; in blur mode mainImage then stays
                    // without a picture.
                    iconImage.setVisibility(View.GONE);
                }
            });

        } else {
            // 不显示图标
            iconImage.setVisibility(GONE);
        }
        // 添加视频播放
        final View mediaView = adData.getMediaView();
        if (mediaView != null) {
            // A View that already has a parent cannot be added to another ViewGroup, so it is
            // detached from its old container first.
            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            mediaContainer.addView(mediaView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            adData.setVideoAdListener(new NativeData.oOoOO00O() {
                @Override
                public void onVideoAdStartPlay() {
                    // Hides the static main image once playback begins, so only the video shows.
                    mainImage.setVisibility(GONE);
                }

                @Override
                public void onVideoAdPaused() {

                }

                @Override
                public void onVideoAdContinuePlay() {

                }

                @Override
                public void onVideoAdComplete() {

                }

                @Override
                public void oOooooo0(int code, String msg) {

                }

                @Override
                public void onVideoLoad() {

                }

                @Override
                public void onProgressUpdate(long current, long duration) {

                }
            });
        }
        // 广告标识
        if (adData.getLogoBitmap() != null) {
            // With no logo bitmap, logoImage keeps whatever the layout gives it.
            logoImage.setImageBitmap(adData.getLogoBitmap());
        }
        showDialog(width, height);
    }

    /**
     * Puts this view into a new Dialog's window at width by height, centred. Cancelling is
     * switched off for both the back key and outside touches, so only close() dismisses the popup.
     */
    public final void showDialog(int width, int height) {
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER;
        dialog = new Dialog(getContext(), R.style.popup_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().addContentView(NativeAdPopupView.this, layoutParams);
        dialog.show();
    }

    @Override
    public void close() {
        // Runs the superclass close first, then cancels the dialog and only after that tells the
        // listener.
        super.close();
        if (dialog != null) {
            dialog.cancel();
        }
        if (closeListener2 != null) {
            closeListener2.onClose();
        }

        // Clears the cached copy only when it exists and is not marked recycled; the field is set
        // to null either way.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.isRecycled();
            cachedBitmap = null;
        }
    }

    private ClickCloseListener closeListener2;

    @Deprecated
    public void setClickCloseListener(ClickCloseListener clickCloseListener) {
        this.closeListener2 = clickCloseListener;
    }

    public void setRootViewBg(int color) {
        // Needs initViews to have run, because rootView is looked up there.
        rootView.setBackgroundColor(color);
    }
}
