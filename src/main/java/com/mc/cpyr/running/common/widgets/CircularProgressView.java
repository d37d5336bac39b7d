/*
 * Draws a circular progress ring: a full background circle, a foreground arc whose sweep follows
 * progress on a 0–100 scale, and optionally a filled dot behind them. The constructor builds the
 * paints and reads the widths, colors, inset and starting progress from styled attributes.
 * onMeasure then works out the square arc bounds and dot geometry that onDraw reads, so drawing
 * relies on a measure pass having run. Setters and animateProgress change the shared paints or the
 * progress field and call invalidate to schedule a redraw.
 */
package com.mc.cpyr.running.common.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import app.logging.LogManager;
import app.ui.module.res.attrs.AppSettingsStore;
import app.util.text.codec.strings.StringDecoder;

public class CircularProgressView extends View {

public Paint backPaint, progressPaint, centerDotPaint;
/**
 * Percentage on a 0–100 scale that onDraw turns into a sweep angle; it is not clamped anywhere
 * here.
 */
public float progress;
/**
 * Square bounds shared by both arcs; null until onMeasure has run.
 */
public RectF arcBounds;
/**
 * Dot geometry, written only by onMeasure and only when showCenterDot is true.
 */
public int centerX = 0, centerY = 0, radius = 0;
/**
 * Gradient stops for the progress stroke; null means the solid progress color is drawn.
 */
public int[] gradientColors;
/**
 * Amount the arc square is pulled in on each side, applied only when the center dot is shown.
 */
public float arcInset;
public boolean showCenterDot;

public CircularProgressView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
}

public float getProgress() {
    return progress;
}

public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray ta = context.obtainStyledAttributes(attrs, AppSettingsStore.styleable);
    arcInset = ta.getDimension(AppSettingsStore.arcInsetAttr, 24);
    showCenterDot = ta.getBoolean(AppSettingsStore.showCenterDotAttr, false);
    // The dot paint is created only under this flag, and onDraw checks the same flag before using
    // it.
    if (showCenterDot) {
        centerDotPaint = new Paint();
        centerDotPaint.setStyle(Paint.Style.FILL);
        centerDotPaint.setStrokeCap(Paint.Cap.ROUND);
        centerDotPaint.setAntiAlias(true);
        centerDotPaint.setDither(true);
        centerDotPaint.setColor(ta.getColor(AppSettingsStore.centerDotColorAttr, Color.WHITE));
    }
    backPaint = new Paint();
    backPaint.setStyle(Paint.Style.STROKE);
    backPaint.setStrokeCap(Paint.Cap.ROUND);
    backPaint.setAntiAlias(true);
    backPaint.setDither(true);
    backPaint.setStrokeWidth(ta.getDimension(AppSettingsStore.backWidthAttr, 5));
    backPaint.setColor(ta.getColor(AppSettingsStore.backColorAttr, Color.LTGRAY));
    progressPaint = new Paint();
    progressPaint.setStyle(Paint.Style.STROKE);
    progressPaint.setStrokeCap(Paint.Cap.ROUND);
    progressPaint.setAntiAlias(true);
    progressPaint.setDither(true);
    progressPaint.setStrokeWidth(ta.getDimension(AppSettingsStore.progWidthAttr, 10));
    progressPaint.setColor(ta.getColor(AppSettingsStore.progColorAttr, Color.BLUE));
    int color, color1;
    color = ta.getColor(AppSettingsStore.gradientStartAttr, Color.WHITE);
    color1 = ta.getColor(AppSettingsStore.gradientEndAttr, Color.WHITE);
    // White is also the default for a missing attribute, so a gradient is kept only when both ends
    // are set to a color other than white.
    if (color != Color.WHITE && color1 != Color.WHITE) {
        gradientColors = new int[]{color, color1};
    } else {
        gradientColors = null;
    }
    progress = ta.getFloat(AppSettingsStore.progressAttr, 0f);
    // The TypedArray must not be read after recycle, so every attribute is read above.
    ta.recycle();
}

@Override
public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (showCenterDot) {
        canvas.drawCircle(centerX, centerY, radius, centerDotPaint);
    }
    // The background ring is drawn first so that the progress arc paints over it.
    canvas.drawArc(arcBounds, 0f, 360f, false, backPaint);
    // Starts at 275 degrees, measured clockwise from the positive x axis and so just past the top,
    // then sweeps progress*360/100 degrees; progress 40 gives 144 degrees.
    canvas.drawArc(arcBounds, 275f, (progress * 360f / 100), false, progressPaint);
}

@Override
public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int usableWidth, usableHeight;
    usableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    usableHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
    int size = Math.min(usableWidth, usableHeight);
    // The thicker of the two strokes is subtracted because strokes are centered on the arc edge.
    // Example: a 200x300 usable area with widths 5 and 10 gives size 190, startX at paddingLeft+5
    // and startY at paddingTop+55.
    size -= backPaint.getStrokeWidth() > progressPaint.getStrokeWidth() ? backPaint.getStrokeWidth() : progressPaint.getStrokeWidth();
    int startX = getPaddingLeft() + (usableWidth - size) / 2;
    int startY = getPaddingTop() + (usableHeight - size) / 2;
    if (showCenterDot) {
        arcBounds = new RectF(startX + arcInset, startY + arcInset, startX + size - arcInset, startY + size - arcInset);
        // Radius and center come from the usable width and height, without the padding offsets.
        radius = usableWidth / 2;
        centerX = radius;
        centerY = usableHeight / 2;
    } else {
        arcBounds = new RectF(startX, startY, startX + size, startY + size);
    }
    // The gradient's vertical span runs from 0 to the measured width, which is only known here, so
    // the shader is rebuilt on each measure.
    if (gradientColors != null && gradientColors.length > 1) {
        progressPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), gradientColors, null, Shader.TileMode.MIRROR));
    }
}

public void animateProgress(float progress, long duration) {
    // A non-positive duration jumps straight to the target. Otherwise the value animates from the
    // current progress, and the overshoot interpolator briefly carries it past the target before
    // it settles.
    if (duration <= 0) {
        setProgress(progress);
    } else {
        ValueAnimator animator = ValueAnimator.ofFloat(this.progress, progress);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the field directly rather than calling setProgress, then
                // invalidates.
                CircularProgressView.this.progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.setInterpolator(new OvershootInterpolator());
        animator.setDuration(duration);
        animator.start();
        // At this point this.progress still holds the starting value, because the later frames
        // have not yet arrived.
        LogManager.info(StringDecoder.decode(new byte[]{}, 0x85) + this.progress);
    }
}

/**
 * Takes a color resource id, not a color int, and resolves it against the context.
 */
public void setBackColor(@ColorRes int color) {
    backPaint.setColor(ContextCompat.getColor(getContext(), color));
    invalidate();
}

public void setBackWidth(int width) {
    backPaint.setStrokeWidth(width);
    invalidate();
}

public void setProgColor(int[] colors) {
    // Needs at least two resource ids; with fewer, the paint is left unchanged.
    if (colors == null || colors.length < 2) {
        return;
    }
    gradientColors = new int[colors.length];
    for (int i = 0; i < colors.length; i++) {
        gradientColors[i] = ContextCompat.getColor(getContext(), colors[i]);
    }
    // Before the first measure the measured width is 0; onMeasure rebuilds this shader once
    // gradientColors is set.
    progressPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), gradientColors, null, Shader.TileMode.MIRROR));
    invalidate();
}

public void setProgColor(@ColorRes int color) {
    progressPaint.setColor(ContextCompat.getColor(getContext(), color));
    // The shader must be cleared, because a shader overrides the paint's solid color.
    progressPaint.setShader(null);
    invalidate();
}

public void setProgWidth(int width) {
    progressPaint.setStrokeWidth(width);
    invalidate();
}

public void setProgress(float progress) {
    // Stores the value as given, with no range check, and redraws.
    this.progress = progress;
    invalidate();
}
}
