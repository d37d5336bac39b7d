/*
 * Builds and shows a native ad as a full-screen view tagged "msg". initViews inflates the layout
 * into this view and caches its children; loadAd dereferences those cached fields, so initViews
 * must run first. loadAd fills the views from NativeAdData: a rounded icon fetched by URL or taken
 * from the data's bitmap, a 16:9 cover sized from the screen width, a media view moved into its
 * container, and the logo, texts and button. It then attaches itself to the given AdContainer or
 * to the SDK manager and registers itself as the click area. createRoundedBitmap does all the
 * image shaping, and the static helpers give the image-load callback access to it.
 */
package ad.nativead.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavan.ad.common.ADParam;

import ad.sdk.common.utils.density.DensityUtils;
import ad.sdk.common.utils.image.ImageLoader;
import ad.sdk.common.utils.screen.ScreenUtils2;
import ad.manager.core.AdContainer;
import ad.manager.core.AdSdkManager;
import ad.sdk.res.nativead.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdView2 extends NativeAdBaseView {
    // 核心组件
    public ImageView coverImage;
    public ImageView roundImage;
    public TextView titleText;
    public TextView descText;
    public TextView sourceText;
    public TextView actionButton;
    public ImageView logoImage;
    public ImageView closeButton;
    public FrameLayout mediaContainer;

    public NativeAdView2(Context context, NativeAdData adData) {
        super(context, adData);
    }

    @Override
    public void initViews() {
        // Passing this as the root attaches the inflated children to this view, which is why the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.native_ad_msg, this);

        // 初始化组件
        roundImage = findViewById(R.id.round_image);
        coverImage = findViewById(R.id.cover_image);
        mediaContainer =  findViewById(R.id.media_container);
        titleText = findViewById(R.id.title_text);
        descText = findViewById(R.id.desc_text);
        sourceText =  findViewById(R.id.source_text);
        actionButton =  findViewById(R.id.action_button);
        logoImage =  findViewById(R.id.logo_image);
        closeButton =  findViewById(R.id.close_button);
    }

    /**
     * 绘制圆角图片
     * @param round 圆角
     * @param borderWidth 边框宽度
     */
    public final Bitmap createRoundedBitmap(Bitmap bitmap,int width ,int height,int round,int borderWidth) {
        // A null source yields null, and setImageBitmap(null) then leaves the target ImageView
        // empty. width and height must be positive pixel counts, because Bitmap.createBitmap
        // rejects zero or negative sizes such as the MATCH_PARENT or WRAP_CONTENT constants.
        if (bitmap == null) {
            return null;
        }
        //设置比例
        float scaleWidth = 1.0f * width / bitmap.getWidth();
        float scaleHeight = 1.0f * height / bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.setScale(scaleWidth, scaleHeight);

        // 创建带圆角的Bitmap
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // The shader paints the scaled source; with the scale matrix it exactly covers width by
        // height, and CLAMP only repeats edge pixels if rounding leaves a sliver uncovered.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);
        // The rectangle is inset by borderWidth on every side. For example, width 100 with border
        // 3 gives 3 to 97, leaving room for the stroke, which is centred on the rectangle's edge.
        final RectF rect = new RectF(borderWidth, borderWidth,  width  - borderWidth , height - borderWidth );
        float radius = round;
        canvas.drawRoundRect(rect, radius, radius, paint);
        // 创建白色画笔
        if(borderWidth > 0){
            Paint whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            whitePaint.setColor(Color.WHITE);
            whitePaint.setStyle(Paint.Style.STROKE);
            whitePaint.setStrokeWidth(borderWidth);
            canvas.drawRoundRect(rect, radius, radius, whitePaint);
        }

        return output;
    }

    @Override
    public void loadAd(ADParam adParam, final AdContainer adContainer) {
        this.adParam = adParam;

        // 图标加载
        if(adData.oOoooO0() != null ){
            // The icon is fetched asynchronously, so the rest of loadAd runs before either
            // callback fires and the icon appears later. Both paths use a 10dp radius and a 1dp
            // border.
            ImageLoader.getInstance().loadImage(getContext(), adData.oOoooO0(), new ImageLoader.ImageLoadCallback()  {
                @Override
                public void onFailure(String url, String message) {
                    //加载失败时使用广告自带图片
                    if(adData.ooO0Oo0O() != null ){
                        // On failure, the same bitmap used for the cover image stands in for the
                        // icon, sized to the round image's layout width and height.
                        roundImage.setImageBitmap(drawRoundBitmap(NativeAdView2.this, adData.ooO0Oo0O(),NativeAdView2.getRoundImage(NativeAdView2.this).getLayoutParams().width,NativeAdView2.getRoundImage(NativeAdView2.this).getLayoutParams().height, DensityUtils.dp2px(AdSdkManager.getSdkManager().getApplication(),10),DensityUtils.dp2px(AdSdkManager.getSdkManager().getApplication(),1)));
                    }

                }

                @Override
                public void onSuccess(String url, Bitmap bitmap) {
                    //加载资源图标
                    loadedBitmap =  bitmap;
                    roundImage.setImageBitmap(drawRoundBitmap(NativeAdView2.this, bitmap ,NativeAdView2.getRoundImage(NativeAdView2.this).getLayoutParams().width,NativeAdView2.getRoundImage(NativeAdView2.this).getLayoutParams().height, DensityUtils.dp2px(AdSdkManager.getSdkManager().getApplication(),10),DensityUtils.dp2px(AdSdkManager.getSdkManager().getApplication(),1)));
                }
            });
        }else{
            // Without an icon URL, the cover bitmap is rounded directly; if that is null too,
            // createRoundedBitmap returns null and the icon stays empty.
            roundImage.setImageBitmap(createRoundedBitmap(adData.ooO0Oo0O(),roundImage.getLayoutParams().width,roundImage.getLayoutParams().height, DensityUtils.dp2px(AdSdkManager.getSdkManager().getApplication(),10),DensityUtils.dp2px(AdSdkManager.getSdkManager().getApplication(),1)));
        }


        // 正确获取布局参数类型
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) coverImage.getLayoutParams();
        // 动态设置宽高（以屏幕宽度的九成为基础，按16：9比例计算）
        int screenWidth = ScreenUtils2.getInstance(
                AdSdkManager.getSdkManager().getApplication()
        ).getScreenWidth();
        // The cast above requires coverImage's layout params to be FrameLayout params. Integer
        // arithmetic truncates: for a 1080px screen, width is 972 and height is 972*9/16 = 546.
        layoutParams.width =screenWidth * 9 / 10;
        layoutParams.height = layoutParams.width * 9 / 16; // 16:9比例

        // 应用新的布局参数
        coverImage.setLayoutParams(layoutParams);

        // 加载广告封面
        if(adData.ooO0Oo0O() != null){
            //自适应封面宽高比设置
            coverImage.setImageBitmap(createRoundedBitmap(adData.ooO0Oo0O(),layoutParams.width,layoutParams.height, DensityUtils.dp2px(AdSdkManager.getSdkManager().getApplication(),5),DensityUtils.dp2px(AdSdkManager.getSdkManager().getApplication(),1)));
        }


        // 加载媒体视图（视频/插屏图）
        try {
            // Any failure while moving the media view is caught and printed, so the logo, texts,
            // button and registration below still run.
            View mediaView = adData.o0oo0ooo();
            if (mediaView != null) {
                // A View can have only one parent, and addView throws if it is still attached
                // elsewhere, so it is detached first.
                if (mediaView.getParent() != null) {
                    ViewGroup parent = (ViewGroup) mediaView.getParent();
                    parent.removeView(mediaView);
                }

                // The media view gets the same size as the cover, so the two occupy an equally
                // sized area.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        layoutParams.width,
                        layoutParams.height
                );
                mediaView.setBackgroundColor(
                        AdSdkManager.getSdkManager().getApplication().getResources().getColor(
                                R.color.media_background
                        )
                );
                mediaContainer.addView(mediaView, params);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // 加载logo
        logoImage.setImageBitmap(adData.oOoOO00O());

        // 设置文本内容
        titleText.setText(adData.oO0oooO0() != null ? adData.oO0oooO0() : "");
        // Null title or description becomes an empty string so that stale text from the layout is
        // not shown.
        descText.setText(adData.o0oOoo00() != null ? adData.o0oOoo00() : "");

        // 设置来源文本
        if(adData.oO0O0oo0() != null){
            // The source line is hidden entirely when there is no source text, rather than shown
            // empty.
            sourceText.setText(adData.oO0O0oo0());
        }else {
            sourceText.setVisibility(View.GONE);
        }


        // 设置按钮文本和动态宽度
        String buttonText = adData.oo00o00O();
        // The fallback label is used for both null and empty button text.
        actionButton.setText(TextUtils.isEmpty(buttonText) ? "立即下载" : buttonText);
        ViewGroup.LayoutParams buttonParams = actionButton.getLayoutParams();
        // The button is 80 percent of the screen width, for example 864px on a 1080px screen.
        buttonParams.width = screenWidth * 8 / 10;
        actionButton.setLayoutParams(buttonParams);

        // 设置关闭事件
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        // Full-size params are set before attaching, so the container receives a match-parent
        // view; the same params are also passed on when the view is registered below.
        this.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // 显示广告
        if (adContainer != null) {
            // A supplied container takes precedence; otherwise the SDK manager hosts the view.
            // Either way it is tagged "msg".
            adContainer.addADView(this, "msg");
        } else {
            AdSdkManager.getSdkManager().addADView(this, "msg");
        }
        //注册要点击和渲染的界面
        List<View> clickList = new ArrayList<>();
        // The whole ad view is the single clickable area handed to the data object together with
        // its layout params.
        clickList.add(this);
        adData.o00O0O0O(this, clickList, this.getLayoutParams());
    }

    @Override
    public void close() {
        super.close();

    }
    /**
     * 获取圆角图标视图
     */
    public static ImageView getRoundImage(NativeAdView2 view) {
        // Gives the anonymous image callback the round image of the view instance it is passed.
        return view.roundImage;
    }
    /**
     * 绘制圆角图片
     */
    public static Bitmap drawRoundBitmap(NativeAdView2 view,Bitmap bitmap ,int  width,int  height,int  round,int  border) {
        // Forwards to the instance method on the given view, so the callback can shape bitmaps
        // through it.
        return view.createRoundedBitmap(bitmap,width,height,round,border);
    }

    @Deprecated
    public void setClickCloseListener(NativeAdView2.CloseListener listener) {

    }

    @Deprecated
    public interface CloseListener {
    }


}
