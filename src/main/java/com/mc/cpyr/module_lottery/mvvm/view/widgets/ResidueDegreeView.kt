/*
 * A ConstraintLayout widget that shows an auto-grab switch and a count text, both filled from the
 * XML attributes autoNum and autoLottery (defaults 50 and true). The init block inflates the
 * layout, reads those attributes, looks up both child views and only then assigns the two
 * properties, because their setters write to the views.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.base.res.ChapterItemBinding
import app.common.base.res.ResIds
import app.common.base.res.ResLayouts
import app.util.text.codec.strings.StringDecoder2

class ResidueDegreeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Readable from outside so callers can query the switch, but only this class can replace it.
     */
    lateinit var autoSwitch: SwitchCompat
        private set
    private lateinit var autoNumText: AppCompatTextView

    /**
     * The initializer stores 50 straight into the field without calling the setter, so it does not
     * touch the view before init runs. A negative value is stored, but the text keeps its previous
     * value.
     */
    var autoNum = 50
        /** 设置自动余量 */
        set(value) {
            field = value
            if (value >= 0) {
                // The text is a decoded prefix followed by the number, so 50 is shown as that
                // prefix plus "50".
                autoNumText.text = StringDecoder2.decode(byteArrayOf(), 222) + value
            }
        }

    var autoLottery = true
        /** 设置自动抢开关 */
        set(value) {
            field = value
            // Changing the checked state also fires any listener registered through
            // setSwitchListener.
            autoSwitch.setChecked(value)
        }

    /** 注册自动开关监听 */
    fun setSwitchListener(listener: CompoundButton.OnCheckedChangeListener) {
        // The switch holds a single listener, so each call replaces the previous one.
        autoSwitch.setOnCheckedChangeListener(listener)
    }

    init {
        val view: View = inflate(getContext(), ResLayouts.layout_residue_degree, this)
        val array = getContext().obtainStyledAttributes(attrs, ChapterItemBinding.styleable)
        val num = array.getInt(ChapterItemBinding.autoNum, 50)
        val lottery = array.getBoolean(ChapterItemBinding.autoLottery, true)
        // Recycle only after both attributes are read.
        array.recycle()

        autoSwitch = view.findViewById(ResIds.cache)
        autoNumText = view.findViewById(ResIds.Companion)
        autoNum = num
        autoLottery = lottery
    }
}
