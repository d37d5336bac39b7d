/*
 * Custom View that reads progress, maximum and background color from XML attributes in its
 * constructor and clamps progress to the maximum. On each draw it refreshes its measured size,
 * then calls the background hook and the progress hook inside a saved canvas state. Those hooks
 * and setTextColor have empty bodies here, so a subclass has to supply the painting.
 */
package app.ad.view.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.ad.res.ids.AttrIds;

public class ProgressView extends View {

    public Paint paint;
    /**
     * 视图宽
     */
    public float measuredWidth;
    /**
     * 视图高
     */
    public float measuredHeight;
    /**
     * 进度
     */
    public int progress;
    /**
     * 进度最大值
     */
    public int maxProgress;
    /**
     * 背景色
     */
    public int backgroundColor;
    /**
     * 上下文
     */
    public Context context;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(context, attrs);
        initPaint();
    }

    public void getDimension() {
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.attrGroupOne);

        // Progress is read before maxProgress, so clamping waits for the setProgress call made
        // after both fields are set.
        progress = a.getInteger(AttrIds.progressAttr, 0);
        backgroundColor = a.getColor(AttrIds.backgroundColorAttr, 0xfff4f4f4);
        a.getColor(AttrIds.progressColorAttr, 0xffffffff);
        maxProgress = a.getInteger(AttrIds.maxAttr, 100);

        // Runs before initPaint, and its invalidate only schedules a redraw.
        setProgress(progress);
        a.recycle();
    }

    /**
     * Adds 0.5 so that truncating the result to int rounds it: 3 dp at density 1.5 gives 4.5 + 0.5
     * = 5.0, which casts to 5.
     */
    public float dpToPx(float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }

    @Override
    public void onDraw(Canvas canvas) {
        getDimension();
        // Restoring to this count undoes any transforms or clips the two hooks leave on the
        // canvas.
        int restoreCount = canvas.save();
        drawBackground(canvas);
        drawProgress(canvas);
        canvas.restoreToCount(restoreCount);
    }

    public void initPaint() {
        // Reuses an existing Paint. Because reset clears its earlier settings, anti-aliasing is
        // set again after either branch.
        if (paint == null) {
            paint = new Paint();
        } else {
            paint.reset();
        }
        paint.setAntiAlias(true);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Only stores the field for the drawing hooks; the View's own background is left as it is.
        backgroundColor = color;
    }

    public void setTextColor(int color) {}

    public void setProgress(int progress) {
        // Clamps only from above: 150 with a maximum of 100 stores 100, while a negative value
        // passes through unchanged.
        this.progress = Math.min(progress, maxProgress);
        invalidate();
    }

    public void drawProgress(Canvas canvas) {}

    public void drawBackground(Canvas canvas) {}
}
