/*
 * Scales a TextView's text size by the shared FontScale factor. It remembers a base size and unit
 * and re-applies base times factor whenever the factor changes. The owner must call attach to
 * start receiving changes and detach to stop them. Until the first update arrives, the factor is
 * 1.
 */
package app.ui.fontscale

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.startup.autosize.TextSizeStyleable

internal class TextViewScaler(val textView: TextView, context: Context, attrs: AttributeSet?,
        defStyleAttr: Int) {

    /**
     * - [TypedValue.COMPLEX_UNIT_PX]
     * - [TypedValue.COMPLEX_UNIT_DIP]
     * - [TypedValue.COMPLEX_UNIT_SP]
     */
    private var unit: Int = 0
    var baseSize: Float = 1F
    private var scale: Float = 1F

    /**
     * baseSize < 1 falls back to textView.textSize
     */
    init {
        context.obtainStyledAttributes(attrs,
            TextSizeStyleable.styleableTextSize, defStyleAttr, 0).apply {
            // getDimension returns pixels, which is why unit is set to 0, the value of
            // COMPLEX_UNIT_PX.
            baseSize = getDimension(TextSizeStyleable.textSizeIndex, 0F)
            unit = 0
            recycle()
        }
        if (baseSize < 1F) {
            baseSize = textView.textSize
        }
    }

    fun setTextSizeSp( sp: Float) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
    }

    fun setTextSize(unit: Int, baseSize: Float) {
        this.baseSize = baseSize
        this.unit = unit
        // With scale 1.3, a call with sp 14 produces 18.2sp. The stored baseSize stays 14, so
        // later scale changes never compound.
        textView.setTextSize(unit, baseSize * scale)
    }

    private val scaleObserver: Observer<Float> = Observer { scale: Float ->
        val textScale = this@TextViewScaler
        textScale.scale = scale
        // The stored unit and baseSize are reused, so a size set by setTextSize keeps its unit
        // across scale changes.
        textScale.textView.setTextSize(textScale.unit, textScale.baseSize * textScale.scale)
    }

    fun attach() {
        val context = textView.context
         val host = getHostActivity(context)
        if (host != null) {
            // Here the activity is passed as the owner.
            FontScale.sharedInstance.scaleLiveData.observe(host, scaleObserver)
        } else {
            // With no activity found, the observer is registered with observeForever, and detach
            // is the only place it is removed.
            FontScale.sharedInstance.scaleLiveData.observeForever(scaleObserver)
        }
    }
    fun getHostActivity(context: Context?): FragmentActivity? {
        return if (context is FragmentActivity) {
            context
        } else if (context is ContextWrapper) {
            val base = context.baseContext
            if (base is FragmentActivity) base else null
        } else {
            null
        }
    }

    fun detach() {
        val fontScale = FontScale.sharedInstance;
        fontScale.scaleLiveData.removeObserver(scaleObserver)
    }

}
