/*
 * Shows a full-screen dialog on a transparent background with an ad slot and a highlighted title,
 * and closes on a button tap or after a timer. Setup runs from onActivityCreated: it logs an open
 * event, loads an ad into adContainer, styles the title, wires the confirm button and starts the
 * timer. Whichever path closes the dialog, onDestroyView sets RESULT_OK, so callers get the same
 * result every time.
 */
package app.ui.dialog.luckpacket

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ad.dialog.AdManager
import app.collision.RxTimer
import ad.dialog.base.AdDialogFragment
import app.launch.ReportDispatcher
import app.util2.SpanUtil
import app.ui.step.luckpacket.databinding.StepOpenLuckyDialogBinding
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import java.util.concurrent.TimeUnit

/**
 * 开奖中弹窗，8秒后自动关闭
 */
class OpenLuckyDialog : AdDialogFragment<Int>() {
    companion object{
        val tag: String get() = TAG
        val TAG = OpenLuckyDialog::class.java.simpleName
    }
    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> = BtnInterfaceObserver<Int>(this)

    private var isBackable = true

    override fun shouldShowAd(): Boolean {
        return isBackable
    }

    override val dialogHeight: Int get() {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override val dialogWidth: Int get() {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    private lateinit var binding:StepOpenLuckyDialogBinding

    override fun onDestroyView() {
        // Setting the result here rather than in the click handler means button taps, the timer
        // and any other dismissal all report RESULT_OK.
        setResult(Activity.RESULT_OK)
        super.onDestroyView()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
            StepOpenLuckyDialogBinding.inflate(inflater, container, false)
                    .apply {
                        // setupView reads this field, so it must run after inflation or the
                        // lateinit access throws.
                        binding = this
                    }

    @Suppress("DEPRECATION")
    override fun getPlacementId() = "double_mfzs"


    override fun createBackgroundDrawable(): Drawable {
        // Alpha is zero, so this background is fully transparent.
        return ColorDrawable(0x00000000)
    }


    private fun setupView() {
        ReportDispatcher.logEvent("Z_8888_open")
        AdManager.showAd(
            "load_msg",
            binding.adContainer,
            viewLifecycleOwner
        ) { }
        // Only the 8888元 part of the two-line title is recoloured white.
        binding.title.text = SpanUtil.colorAll("限时福利8888元\n正在开奖中!",arrayOf("8888元"),Color.parseColor("#FFFFFF"))
        binding.confirm.setOnClickListener {
            ReportDispatcher.logEvent("Z_8888_open_click")
            dismissAllowingStateLoss()
        }

        startAutoDismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupView()
    }

    private fun startAutoDismiss(){
        // The timer uses the same dismissal as the confirm button, which tolerates state loss, so
        // closing still works after the fragment state has been saved.
        RxTimer(this).runDelayed(TimeUnit.SECONDS,8){
            dismissAllowingStateLoss()
        }
    }
}
