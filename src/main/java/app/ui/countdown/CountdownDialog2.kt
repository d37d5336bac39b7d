/*
 * A dialog with a transparent background that runs a five-second countdown once its activity is
 * created. inflateBinding stores the binding, and the tick handler later uses it to update
 * countdownText. When the countdown ends, the dialog sets result code -1 and dismisses itself. The
 * binding must be set before the first tick arrives.
 */
package app.ui.countdown

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import java.util.concurrent.TimeUnit

import app.base.dialog.BaseDialogFragment
import app.core.util.common.misc.CountdownTimer
import app.databinding.ChapterItemBinding
import app.util.text.codec.strings.StringDecoder2
import o00O0O0O.oOooooo0.oOooooo0.oOoooO0.oOoooO0

class CountdownDialog2 : BaseDialogFragment() {

    private lateinit var binding: ChapterItemBinding

    override fun getDialogTheme(): Int {
        return -1
    }

    override fun getDialogStyle(): Int {
        return -1
    }

    override fun getBackgroundDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return ChapterItemBinding.inflate(inflater, container, false).apply {
            // This kept reference is the only way the countdown callback reaches the view, so
            // inflation has to happen before onActivityCreated starts the timer.
            binding = this
        }
    }
        
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        CountdownTimer(this)
            .countdown(TimeUnit.SECONDS, 5)
            .o0OoOoO(o00O0O0O.oOooooo0.oOooooo0.oO0oooO0.oOooooo0.ooOO0oO())
            .oOO00OOo(o00O0O0O.oOooooo0.oOooooo0.oOooooo0.oO0O0oo0.ooOO0oO.ooOO0oO())
            .oOoooO0 {
                // Ticks 0..2 show the remaining count, tick 3 shows the final text, later ticks close the dialog
                when(it){
                    0L,1L,2L -> {
                        // Tick 0 shows 3, tick 1 shows 2 and tick 2 shows 1.
                        binding.countdownText.text = (5 - it - 2).toString()
                    }
                    3L -> {
                        // The text size is set before the final text, and only on tick 3.
                        binding.countdownText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18f)
                        binding.countdownText.text = StringDecoder2.decode(byteArrayOf(), 160)
                    }
                    else -> {
                        setResultCode(-1)
                        // The state-loss variant allows dismissal even after the host has saved
                        // its instance state, which can happen if the last tick comes late.
                        dismissAllowingStateLoss()
                    }
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
