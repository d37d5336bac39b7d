/*
 * Draws a horizontal progress bar: a rounded background track, a rounded fill, a marker bitmap
 * above the fill's end, and five text labels below the bar. getDimension shrinks the measured
 * width by 20dp and derives progressX from progress and maxProgress. drawProgress and drawPicture
 * both read progressX and measuredWidth, so getDimension must run before them. onDraw draws the
 * labels after the superclass has drawn. labels must hold at least five strings before that
 * happens.
 */
package com.mc.cpyr.running.step_reward.view.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import app.ad.res.ids.AttrIds;
import app.ad.res.ids.DrawableIds;
import app.ad.view.progress.ProgressView;
import app.util.text.codec.strings.ByteStringDecoder;

public class FloatImageProgressBar extends ProgressView {

    //三角形底部宽度
    public float markerWidth = dpToPx(15);
    //三角形高度
    public float markerHeight = dpToPx(21);
    //三角形顶点与进度条中心点偏差
    public float tailOffset;
    //进度颜色
    public int fillColor;
    //进度条高度
    public float barHeight;
    //进度中的数字
    public Paint textPaint;
    /**
     * X coordinate in pixels where the fill ends, recomputed in getDimension from the current
     * progress.
     */
    public float progressX;
    /**
     * drawLabels reads indices 0 to 4, so this array needs at least five entries before the view
     * draws.
     */
    public String[] labels = new String[]{ };

    public FloatImageProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initPaint();
    }

    /**
     * Decodes the marker drawable and scales it to 15x21 dp, which matches the markerWidth and
     * markerHeight defaults. A fresh bitmap is built on every call.
     */
    private Bitmap getOriginPicture() {
        int width = (int) dpToPx(15);
        int height = (int) dpToPx(21);
        Bitmap originBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.drawableId1);
        Bitmap newBitmap = scaleBitmap(originBitmap, width, height);
        return newBitmap;
    }

    /**
     * Scales each axis independently, so the aspect ratio is not kept. For example, a 30x42 source
     * scaled to 15x21 gets factors 0.5 and 0.5. The filter flag passed to createBitmap smooths the
     * resampled pixels.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        matrix.postScale(scaleWidth, scaleHeight);// 使用后乘
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        return newBM;
    }


    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.attrGroupTwo);
        // Only fillColor is kept from the styled attributes; it falls back to red when the
        // attribute is absent.
        fillColor = typedArray.getColor(AttrIds.attrIndexD, Color.RED);
        typedArray.getColor(AttrIds.attrIndexG, Color.RED);
        typedArray.getColor(AttrIds.attrIndexF, Color.RED);
        typedArray.recycle();
    }

    @Override
    public void getDimension() {
        super.getDimension();
        // Worked example: a measured width of 300px at density 2 loses 40px, leaving 260. A
        // progress of 50 out of 100 then gives progressX = 130. The 1.0f factor makes the division
        // floating-point, so 30 of 100 yields 0.3 rather than 0.
        measuredWidth -= dpToPx(20);
        progressX = progress * 1.0f / maxProgress * measuredWidth;
        barHeight = dpToPx(8);
        //尾巴偏移为0
        tailOffset = 0;
    }


    public final float measureLabelWidth(Paint paint, String label) {
        if (TextUtils.isEmpty(label)) {
            return 0;
        }
        return paint.measureText(label);
    }

    public final void initPaint() {
        super.initPaint();
        if (textPaint == null) {
            textPaint = new Paint();
            textPaint.setAntiAlias(true);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setColor(Color.parseColor(ByteStringDecoder.decode(new byte[]{  },245)));
            textPaint.setTextSize(dpToPx(12));
        }
    }


    public final void drawPicture(Canvas canvas) {
        // There are three placements, with tailOffset being 0. Take markerWidth 30px and
        // measuredWidth 260. If progressX is 20, it is below 30, so the marker is pinned at x 0.
        // If progressX is 245, the remaining space of 15 is below 30, so x = 260 - 10 = 250. If
        // progressX is 130, then x = 130 - 7.5 = 122.5. The marker is drawn at y 0, in the band
        // above the bar.
        if (progressX < markerWidth + tailOffset) {
            canvas.drawBitmap(getOriginPicture(), 0, 0, new Paint());
        } else if (measuredWidth - progressX < markerWidth + tailOffset) {
            canvas.drawBitmap(getOriginPicture(), measuredWidth - (markerWidth / 3), 0, new Paint());
        } else {
            canvas.drawBitmap(getOriginPicture(), progressX - markerWidth / 4, 0, new Paint());
        }
    }

    public final void drawLabels(Canvas canvas) {
        for (int i = 0; i < 5; i++) {
            // save and restore confine each translate to one label, so the offsets do not
            // accumulate across iterations.
            canvas.save();
            String label = labels[i];
            //紧贴进度条的刻度的y
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // The baseline sits below both the marker band and the bar, with a 10dp gap plus half
            // the font's line height.
            float dis = barHeight + markerHeight + dpToPx(10) + ((fontMetrics.bottom - fontMetrics.top) / 2);
            switch (i) {
                case 0:
                    // Label 0 is left-aligned at x 0. Labels 1 to 3 are centered on the quarter
                    // points by shifting left by half their width. Label 4 is right-aligned at
                    // measuredWidth plus 15dp.
                    canvas.translate(0, 0);
                    canvas.drawText(label, 0, dis, textPaint);
                    break;
                case 1:
                    canvas.translate((float) (measuredWidth * 0.25), 0);
                    canvas.drawText(label, -(measureLabelWidth(textPaint, label) / 2), dis, textPaint);
                    break;
                case 2:
                    canvas.translate((float) (measuredWidth * 0.5), 0);
                    canvas.drawText(label, -(measureLabelWidth(textPaint, label) / 2), dis, textPaint);
                    break;
                case 3:
                    canvas.translate((float) (measuredWidth * 0.75), 0);
                    canvas.drawText(label, -(measureLabelWidth(textPaint, label) / 2), dis, textPaint);
                    break;
                case 4:
                    canvas.translate(measuredWidth+dpToPx(15), 0);
                    canvas.drawText(label, -measureLabelWidth(textPaint, label), dis, textPaint);
                    break;
                default:
                    canvas.drawText(label, -(measureLabelWidth(textPaint, label) / 2), dis, textPaint);
                    break;
            }
            canvas.restore();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Labels are drawn after the superclass pass, so they sit on top of whatever it drew.
        drawLabels(canvas);
    }

    @Override
    public void drawProgress(Canvas canvas) {

        paint.setColor(backgroundColor);
        // The track spans from y markerHeight to markerHeight + barHeight. A corner radius of half
        // the height gives it pill-shaped ends.
        RectF rectFBackground = new RectF(0, markerHeight, measuredWidth, markerHeight + barHeight);
        canvas.drawRoundRect(rectFBackground, barHeight / 2, barHeight / 2, paint);

        paint.setColor(fillColor);
        // The fill is drawn after the track so it covers it from 0 to progressX. The marker is
        // drawn last so it stays on top.
        RectF rectFProgress = new RectF(0, markerHeight, progressX, markerHeight + barHeight);
        canvas.drawRoundRect(rectFProgress, barHeight / 2, barHeight / 2, paint);
        drawPicture(canvas);
    }

    @Override
    public void drawBackground(Canvas canvas) {

    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setRectColor(int rectColor) {
    }

    public void setTriangleColor(int color) {
    }

}
