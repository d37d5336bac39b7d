/*
 * Shows a native ad in a view inflated from the native_ad_view layout, filling its title,
 * description, body, image, icon and action views from a NativeAdData, and adds a close-click
 * callback. The base constructor calls initViews before bindData can run, so the child views are
 * found first. bindData then fills them, and a tap on the close view runs close(). close() first
 * does the base teardown and then tells clickCloseListener.
 */
package ad.nativead.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavan.ad.nat.NativeData;
import adsdk.lib.common.base.image.ImageLoader;

public class CoroutineLauncher extends NativeAdBaseView {
    public TextView titleView;
    public TextView descView;
    public TextView bodyView;
    public ImageView imageView;
    public ImageView iconView;
    public TextView actionView;
    public ImageView closeView;

    /**
     * Passes null ad data to the base constructor, so adData and adParam stay unset until bindData
     * is called; the base constructor still calls initViews, so the child view fields are set
     * here.
     */
    public CoroutineLauncher(Context context) {
        super(context, null);
    }

    @Override
    public void initViews() {
        super.initViews();
        LayoutInflater.from(getContext()).inflate(adsdk.lib.res.generated.R.layout.native_ad_view, this, true);

        titleView = (TextView) findViewById(adsdk.lib.res.generated.R.id.native_title);
        descView = (TextView) findViewById(adsdk.lib.res.generated.R.id.native_desc);
        actionView = (TextView) findViewById(adsdk.lib.res.generated.R.id.native_action);
        bodyView = (TextView) findViewById(adsdk.lib.res.generated.R.id.native_body);
        imageView = (ImageView) findViewById(adsdk.lib.res.generated.R.id.native_image);
        iconView = (ImageView) findViewById(adsdk.lib.res.generated.R.id.native_icon);
        closeView = (ImageView) findViewById(adsdk.lib.res.generated.R.id.native_close);

    }

    /**
     * 组装数据
     */
    public void bindData(NativeAdData nad, boolean showAction, boolean showCloseView) {
        // Sets adData and adParam again from the given data, so close() later works on this ad's
        // parameters and not on the null from construction.
        this.adData = nad;
        adParam = adData.getADParam();
        // Each text or image field that is null makes its view GONE; this method never sets a
        // hidden view back to VISIBLE.
        if (adData.getTitle() != null) {
            titleView.setText(adData.getTitle());
        } else {
            titleView.setVisibility(GONE);
        }
        if (adData.getDesc() != null) {
            descView.setText(adData.getDesc());
        } else {
            descView.setVisibility(GONE);
        }
        if (adData.getData() != null) {
            // getData() is turned into text with String.valueOf, so any non-null object is shown
            // by its toString.
            bodyView.setText(String.valueOf(adData.getData()));
        } else {
            bodyView.setVisibility(GONE);
        }
        if (adData.getImageUrl() != null) {
            // The image loads asynchronously. On success the bitmap is kept in loadedBitmap so
            // that close() can drop the reference. On failure the image view is hidden.
            ImageLoader.getInstance().loadImage(getContext(), adData.getImageUrl(), new ImageLoader.ImageLoadCallback() {
                @Override
                public void onSuccess(String url, Bitmap bitmap) {
                    loadedBitmap = bitmap;
                    getImageView(CoroutineLauncher.this).setImageBitmap(loadedBitmap);
                }

                @Override
                public void onFailure(String url, String error) {
                    getImageView(CoroutineLauncher.this).setVisibility(GONE);
                }
            });
        } else {
            imageView.setVisibility(GONE);
        }

        if (adData.getLogoBitmap() != null) {
            iconView.setImageBitmap(adData.getLogoBitmap());
        }
        // The action view is only made visible when showAction is true and the button text is
        // non-null; in every other case its visibility stays as the layout set it.
        if (showAction) {
            if (adData.getButtonText() != null) {
                actionView.setVisibility(VISIBLE);
                actionView.setText(adData.getButtonText());
            }
        }
        // Sets an empty listener from the NativeData type as the download listener; it overrides
        // nothing.
        adData.setDownloadListener(new NativeData.ooOO0oO() {
        });
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    public OnCloseClickListener clickCloseListener;

    /**
     * Static accessor the image-load callback uses to reach imageView on the outer instance.
     */
    public static ImageView getImageView(CoroutineLauncher view) {
        return view.imageView;
    }

    @Override
    public void close() {
        // The base teardown (removal, closeListener, closed status, release of the ad data) runs
        // before clickCloseListener is told, so that listener is called last.
        super.close();
        if (clickCloseListener != null) {
            clickCloseListener.onClose();
        }
    }

    @Deprecated
    public void setClickCloseListener(OnCloseClickListener clickCloseListener) {
        this.clickCloseListener = clickCloseListener;
    }

    public interface OnCloseClickListener {
        void onClose();
    }

}
