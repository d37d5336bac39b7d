/*
 * Shows a full-screen timed reward box that back and outside touches cannot close, and reports how
 * it closed through setResultCode before each dismiss. onActivityCreated locks the dialog, logs
 * the pop event, starts background music, styles the money view and wires the reward button and
 * close icon. startCountDown is called separately and runs a one-second timer: each tick writes
 * the remaining time, and the finish closes the dialog. Each of the three close paths cancels or
 * ends the timer first, and onPause stops the music.
 */
package app.reward.dialog

import android.content.DialogInterface
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import app.sdk.helper.DebouncedClicks
import app.tracking.EventTracker
import app.ui.databinding3.DialogTimingBoxBinding
import com.lc.main.service.BgmService
import app.base.ui.dialog.BaseDialog
import app.reward.ui.R

class TimingBoxDialog : BaseDialog.BaseDialogFragment() {
    lateinit var binding: DialogTimingBoxBinding

    /**
     * True once createContentView has assigned binding; it stays true after onDestroyView, because
     * a lateinit is never cleared.
     */
    val isBound get() = ::binding.isInitialized

    // Consumes the back key so the dialog cannot be closed with it.
    class TimingBoxBackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            return keyCode == KeyEvent.KEYCODE_BACK
        }

    }

    /**
     * The ?. calls skip each step when the fragment has no dialog. With cancel, outside touch and
     * back all blocked, only the two buttons or the timer can close the box.
     */
    fun setupDialog() {
        dialog?.setCancelable(false)

        dialog?.setCanceledOnTouchOutside(false)

        dialog?.setOnKeyListener(TimingBoxBackKeyListener())

    }

    override val backgroundDrawable: Drawable
        get() = ColorDrawable(resources.getColor(R.color.dialog_background))

    fun playBgm() {
        BgmService.play(requireContext(), BgmService.defaultType)
    }

    /**
     * Width and height are both MATCH_PARENT, so the box fills the window.
     */
    override val width: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    override val height: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogTimingBoxBinding {
        binding = DialogTimingBoxBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Relies on createContentView having already assigned binding; otherwise the lateinit reads
     * below throw.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupDialog()
        EventTracker.logHomeTimeBoxRewardPop()
        playBgm()
        binding.tbMoneyView.setAllTextColor(resources.getColor(R.color.dialog_text))
        binding.tbMoneyView.setAllTextTypeface(Typeface.DEFAULT_BOLD)
        // The timer is cancelled first so onFinish cannot fire after the user has claimed the
        // reward and overwrite BUTTON_POSITIVE.
        DebouncedClicks.setOnDebouncedInvokeListener(binding.tbRewardBtn) {
            EventTracker.logTimeBoxRewardPopReceiveClick()
            cancelTimer()
            setResultCode(DialogInterface.BUTTON_POSITIVE)
            dismissAllowingStateLoss()
        }
        DebouncedClicks.setOnDebouncedInvokeListener(binding.tbCloseImg) {
            // Cancelled first so onFinish cannot later replace BUTTON_NEGATIVE with BUTTON_NEUTRAL
            // and dismiss a second time.
            cancelTimer()
            setResultCode(DialogInterface.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Music stops on every pause, but playBgm is only called from onActivityCreated.
     */
    override fun onPause() {
        super.onPause()
        BgmService.stop(requireContext())
    }

    /**
     * Null when no countdown is running or after cancelTimer, so repeated cancelTimer calls do
     * nothing.
     */
    private var countDownTimer: CountDownTimer? = null

    fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * countDown is the total duration in milliseconds, and ticks arrive every 1000 ms.
     */
    fun startCountDown(countDown: Long) {
        countDownTimer = object : CountDownTimer(countDown, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors. For example, 125400 ms gives 125 s, shown as 02:05, and
                // 45000 ms gives 00:45. Beyond 5999 s the minutes widen to three digits, so 6000 s
                // gives 100:00.
                val secondsToLeft = millisUntilFinished / 1000
                val remainTime = if (secondsToLeft <= 59) {
                    String.format("00:%02d", secondsToLeft)
                } else {
                    val minute = secondsToLeft / 60
                    val second = secondsToLeft % 60
                    String.format("%02d:%02d", minute, second)
                }
                // Guards ticks that arrive before createContentView assigns binding, where reading
                // the lateinit would throw.
                if (isBound) {
                    binding.tbCountDownTv.text = "${remainTime}后自动消失"
                }
            }

            // BUTTON_NEUTRAL marks the automatic close, apart from the reward button
            // (BUTTON_POSITIVE) and the close icon (BUTTON_NEGATIVE).
            override fun onFinish() {
                cancel()
                setResultCode(DialogInterface.BUTTON_NEUTRAL)
                dismissAllowingStateLoss()
            }
        }
        countDownTimer?.start()
    }
}
