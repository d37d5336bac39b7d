/*
 * A FrameLayout that stacks three centred children: the picture, a cover hidden until
 * showForeground, and the label. The label shows content except while a countdown runs.
 * setAnimEnabled owns a single repeating float animator.
 */
package app.base.module.widget.suspense.item

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.core.util.common.helper.formatDuration

/**
 * A floating item (e.g. a gold bubble): a picture with a short text on it. While a countdown
 * runs the text shows the time left; an unavailable item is dimmed. With animation on, the item
 * floats up and down.
 */
class SuspenseItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val image = ImageView(context)
    private val cover = ImageView(context)
    private val text = TextView(context)
    /**
     * Kept so the label can return to it when a countdown ends.
     */
    private var content: String = ""
    private var available = true
    private var floatAnimator: ObjectAnimator? = null

    /** True while a countdown runs. */
    var countDownState = false
        private set

    init {
        // Later children draw on top: the label over the cover over the picture.
        addView(image, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        cover.visibility = GONE
        addView(cover, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        text.setTextColor(Color.WHITE)
        text.textSize = 12f
        addView(text, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setContent(value: String) {
        content = value
        // During a countdown the new text is only stored, and it appears when the countdown ends.
        if (!countDownState) text.text = value
    }

    fun setBackground(resId: Int) {
        image.setImageResource(resId)
    }

    fun setForeground(resId: Int) {
        cover.setImageResource(resId)
    }

    fun showForeground() {
        cover.visibility = VISIBLE
    }

    fun setAvailable(value: Boolean) {
        available = value
        // Alpha dims the whole view, label included, but does not block touches.
        alpha = if (value) 1f else 0.5f
    }

    fun isAvailableNow(): Boolean = available

    /** Shows the seconds left; at 0 the countdown ends and the item's text comes back. */
    fun setCountDownTimer(secondsLeft: Long) {
        // For example, 90 shows formatDuration(90), while 0 or a negative value ends the
        // countdown.
        countDownState = secondsLeft > 0
        text.text = if (countDownState) formatDuration(secondsLeft) else content
    }

    fun setAnimEnabled(enabled: Boolean) {
        floatAnimator?.cancel()
        floatAnimator = null
        // Cancelling first and resetting translationY stop repeated calls from stacking animators
        // and leave a disabled item at rest.
        translationY = 0f
        if (enabled) {
            // Moves 12 pixels up and back every 2 s, forever.
            floatAnimator = ObjectAnimator.ofFloat(this, "translationY", 0f, -12f, 0f).apply {
                duration = 2000
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        }
    }

    override fun onDetachedFromWindow() {
        // The cancelled animator is not restarted on reattach; setAnimEnabled(true) starts a new
        // one.
        floatAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}
