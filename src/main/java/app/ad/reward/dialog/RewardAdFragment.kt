/*
 * Shows a reward-ad dialog that counts down, reveals its close view after a short delay, and loads
 * an ad when the main button is tapped. The countdown value travels from newInstance through the
 * fragment arguments into setupViews, which renders it as styled subtitle text. A timer on a
 * composite disposable controls when the close view appears, and it is disposed in onDestroyView.
 * Ad status callbacks either trigger a dispatch, dismiss the dialog with a result code, or show an
 * error message.
 */
package app.ad.reward.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.util.common.StyleIds
import app.ad.dialog.AdManager
import app.ui.binding2.AdDialogBinding
import app.internal.dispatch.ActionDispatcher
import app.core.util.common.misc.DensityUtil as LotteryDispatcher
import app.core.util.common.misc.PrefixHelper
import app.core.util.common.misc.ViewHelper
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder as KeyedStringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.disposables.CompositeDisposable as oOooooo0
import io.reactivex.rxjava3.core.Observable as oO0oooO0_2

/**
 * 激励广告弹窗
 **/
class RewardAdFragment : BaseBindingDialogFragment<AdDialogBinding>() {

    companion object Factory {
        init {
            // Decoded at class load; the results are not used.
            ByteStringDecoder.decode(byteArrayOf(), 114)
            KeyedStringDecoder.decode(byteArrayOf(), 176)
        }

        /**
         * Stores the countdown under the same decoded key that setupViews reads back, so both
         * calls must keep using the same key arguments.
         */
        fun newInstance(countdown: Int): RewardAdFragment {
            val args = Bundle().apply {
                putInt(KeyedStringDecoder.decode(byteArrayOf(), 113), countdown)
            }
            return RewardAdFragment().apply {
                arguments = args
            }
        }
    }

    private var disposable: oOooooo0? = null
    /**
     * Starts at 5 and is overwritten from the arguments in setupViews. It only feeds the subtitle
     * text, not the timer.
     */
    private var countdownSeconds: Int = 5

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AdDialogBinding {
        return AdDialogBinding.inflate(inflater, container, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActionDispatcher.onRewardDialogShown()
        setupViews()
    }

    private fun setupViews() {
        // Falls back to 5 when there are no arguments or the key is absent.
        countdownSeconds = arguments?.getInt(KeyedStringDecoder.decode(byteArrayOf(), 113), 5) ?: 5
        // Runs independently of countdownSeconds. With 4 the interval emits 0 to 3, and the close
        // view appears on tick 3, about three seconds after setup.
        startCountdown(4L)
        binding.closeButton.setOnClickListener {
            ActionDispatcher.onRewardButtonClicked()
            // Disabling the button prevents repeated taps from starting overlapping ad loads.
            binding.closeButton.isEnabled = false
            val adId = KeyedStringDecoder.decode(byteArrayOf(), 24)
            AdManager.loadAdWithStatus(adId, childFragmentManager) { status ->
                handleAdStatus(status)
            }
        }
        binding.closeView.setOnClickListener {
            // -2 marks dismissal through the close view, distinct from the -1 set when the ad
            // itself closes.
            resultCode = -2
            dismissAllowingStateLoss()
        }
        showCountdownText(countdownSeconds)
    }

    private fun handleAdStatus(status: AdStatus) {
        when(status) {
            AdStatus.SHOW_SUCCESS -> {
                LotteryDispatcher.dispatchAction()
            }

            AdStatus.CLOSE -> {
                resultCode = -1
                dismissAllowingStateLoss()
            }
            AdStatus.ERROR -> {
                val message = getString(StyleIds.errorMessage)
                ViewHelper.showMessage(message, binding.closeView)
            }
            else -> {

            }
        }
    }

    private fun showCountdownText(countdown: Int) {
        val text = PrefixHelper.addPrefix("${ByteStringDecoder.decode(byteArrayOf(), 76)}$countdown")
        val spannableString = SpannableString(text)
        val startIndex = spannableString.indexOf(ByteStringDecoder.decode(byteArrayOf(), 214))
        // Enlarges the single character after the marker to 54 dp. If the marker is absent,
        // indexOf returns -1 and the span covers character 0.
        spannableString.setSpan(AbsoluteSizeSpan(54, true), startIndex + 1, startIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.subtitle.text = spannableString
    }

    private fun startCountdown(time: Long) {
        if (time == 0L) {
            return
        }
        // Reuses the composite until onDestroyView disposes it and sets it to null. Adding to an
        // already-disposed composite would dispose the new timer immediately.
        if (disposable == null) {
            disposable = oOooooo0()
        }
        disposable?.add(oO0oooO0_2.interval(0, 1, TimeUnit.SECONDS)
            .take(time)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (it == time - 1) {
                    binding.closeView.visibility = View.VISIBLE
                }
            }))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a pending timer so it cannot touch the binding after the view is destroyed.
        disposable?.dispose()
        disposable = null
    }
}
