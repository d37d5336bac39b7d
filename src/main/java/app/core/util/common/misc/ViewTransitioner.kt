package app.core.util.common.misc

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.animation.lifecycle.AnimationEvent
import app.animation.lifecycle.AnimationFactory
import app.base.lib.common.ui.ext.context.findActivity
import com.mc.cpyr.lib_common.utils.anim.AnimType
import app.logging.LogManager
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

object ViewTransitioner {

    init {
        // The decoded value is not used
        StringDecoder.decode(byteArrayOf(), 115)
    }

    data class Bounds(var left: Int, var top: Int, var width: Int, var height: Int)

    interface AnimationListener {
        fun update(value: Float)
        fun onAnimationStart(animator: Animator)
        fun onAnimationEnd(animator: Animator)
    }

    interface DrawableProvider {
        fun getDrawable2(): Drawable
    }

    fun animateTransition(
        container: ViewGroup?,
        start: View?,
        end: View?,
        listener: AnimationListener?,
        delay: Long,
    ) {
        if (container == null || start == null || end == null) {
            Log.w(
                StringDecoder2.decode(byteArrayOf(), 209),
                StringDecoder.decode(byteArrayOf(), 31) + container +
                    StringDecoder2.decode(byteArrayOf(), 106) + start +
                    StringDecoder2.decode(byteArrayOf(), 121) + end,
            )
            return
        }

        if (delay < 0) {
            Log.w(StringDecoder.decode(byteArrayOf(), 236), StringDecoder.decode(byteArrayOf(), 166) + delay)
            return
        }

        val containerLocation = IntArray(2)
        val startLocation = IntArray(2)
        val endLocation = IntArray(2)
        container.getLocationInWindow(containerLocation)
        start.getLocationInWindow(startLocation)
        end.getLocationInWindow(endLocation)

        val startBounds =
            Bounds(
                startLocation[0] - containerLocation[0],
                startLocation[1] - containerLocation[1],
                start.width,
                start.height,
            )
        val endBounds =
            Bounds(
                endLocation[0] - containerLocation[0],
                endLocation[1] - containerLocation[1],
                end.width,
                end.height,
            )

        val animatingView = ImageView(container.context)
        when (start) {
            is DrawableProvider -> animatingView.setImageDrawable(start.getDrawable2())
            is ImageView -> animatingView.setImageDrawable(start.drawable)
            else -> animatingView.background = start.background
        }

        animatingView.x = startBounds.left.toFloat()
        animatingView.y = startBounds.top.toFloat()
        container.addView(animatingView, ViewGroup.LayoutParams(startBounds.width, startBounds.height))

        val context = start.context
        val activity = context.findActivity()

        if (activity != null) {
            val animation =
                AnimationFactory()
                    .createAnimation(activity, AnimType.VALUE) { value ->
                        value.observe(activity) { event: AnimationEvent ->
                            when {
                                event.isFinished -> {
                                    event.label?.let {
                                        try {
                                            val progress =
                                                it
                                                    .toFloat()
                                            listener?.update(progress)
                                            interpolate(
                                                this,
                                                animatingView,
                                                startBounds,
                                                endBounds,
                                                progress,
                                            )
                                        } catch (e: Exception) {
                                            LogManager.getLogger(StringDecoder.decode(byteArrayOf(), 109))
                                                .error(StringDecoder2.decode(byteArrayOf(), 40) + e.message)
                                        }
                                    }
                                }

                                event.isRunning -> listener?.onAnimationStart(event.animator!!)

                                event.isPaused -> {
                                    container.removeView(animatingView)
                                    listener?.onAnimationEnd(event.animator!!)
                                }
                            }
                        }
                    }

            animation.configure(
                delay,
                800L,
                AccelerateDecelerateInterpolator(),
                0f,
                1f,
            )
        }
    }

    /**
     * 批量启动动画
     */
    fun animateMultiple(
        container: ViewGroup?,
        start: View?,
        end: View?,
        count: Int,
        listener: AnimationListener,
    ) {
        if (count <= 0) {
            Log.w(StringDecoder2.decode(byteArrayOf(), 20), StringDecoder2.decode(byteArrayOf(), 133) + count)
            return
        }

        for (i in 0 until count) {
            val callback = if (i == 0) listener else null
            val delay = i * 200L
            animateTransition(container, start, end, callback, delay)
        }
    }

    fun interpolate(animator: ViewTransitioner, animatingView: View, startBounds: Bounds, endBounds: Bounds, progress: Float) {
        animator.applyInterpolatedBounds(animatingView, startBounds, endBounds, progress)
    }

    fun applyInterpolatedBounds(view: View, startBounds: Bounds, endBounds: Bounds, progress: Float) {
        val x = startBounds.left + (endBounds.left - startBounds.left) * progress
        val y = startBounds.top + (endBounds.top - startBounds.top) * progress
        val width = startBounds.width + (endBounds.width - startBounds.width) * progress
        val height = startBounds.height + (endBounds.height - startBounds.height) * progress

        view.x = x
        view.y = y

        val params = view.layoutParams
        params.width = width.toInt()
        params.height = height.toInt()
        view.layoutParams = params
    }
}
