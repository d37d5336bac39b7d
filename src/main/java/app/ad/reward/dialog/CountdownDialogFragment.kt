/*
 * Shows a dialog pinned to the top of the window that loads an ad into its container, hides the
 * close control behind a short countdown, and sends events through ReportDispatcher.
 * onActivityCreated starts the countdown, sends an event, requests the ad with AdStatusHandler as
 * its callback, and wires the close and cancel clicks. The countdown subscription lives in a
 * CompositeDisposable that is created on demand and disposed in onDestroyView, so ticks stop once
 * the view is gone.
 */
package app.ad.reward.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ad.reward.ui.databinding.AdDialogBinding
import app.ad.dialog.AdManager
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.launch.ReportDispatcher
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CountdownDialogFragment : BaseBindingDialogFragment<AdDialogBinding>() {
    private var disposable: CompositeDisposable? = null

    companion object {
        init {
            // Decoded once when the class loads; the result is not used.
            StringDecoder2.decode(byteArrayOf(), 177)
        }

        fun newInstance() = CountdownDialogFragment().apply { arguments = Bundle() }

    }

    // Counts down once per second, then shows the close view.
    fun startCountdown(total: Long) {
        // With zero nothing runs, so the close view keeps whatever visibility it already has.
        if (total == 0L) return
        binding.closeView.visibility = View.GONE
        if (disposable == null) {
            disposable = CompositeDisposable()
        }
        disposable?.let {
            val duration = total
            // interval emits 0 at once and then every second, and take keeps the first duration
            // ticks; with total 4 the text reads 3, 2, 1, 0 at seconds 0 to 3, and on tick 3 the
            // text is cleared and the close view is shown.
            it.add(
                Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(duration)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = { second ->
                        val time = duration - second - 1
                        binding.countdownText.text = time.toString()
                        if (second == duration - 1) {
                            binding.countdownText.text = ""
                            binding.closeView.visibility = View.VISIBLE
                        }
                    })
            )
        }
    }

    /**
     * As an object it holds no reference to the fragment; only SHOW_SUCCESS sends an event, and
     * every other status is ignored.
     */
    object AdStatusHandler : (AdStatus) -> Unit {
        override fun invoke(it: AdStatus) {
            when (it) {
                AdStatus.SHOW_SUCCESS -> {
                    ReportDispatcher.report(
                        StringDecoder2.decode(byteArrayOf(), 174),
                        mapOf(StringDecoder2.decode(byteArrayOf(), 241) to StringDecoder2.decode(byteArrayOf(), 27))
                    )
                }
                else -> {}
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The close view stays hidden for four ticks, roughly three seconds after the first.
        startCountdown(4)
        ReportDispatcher.report(
            StringDecoder2.decode(byteArrayOf(), 8),
            mapOf(StringDecoder.decode(byteArrayOf(), 174) to StringDecoder2.decode(byteArrayOf(), 14))
        )
        AdManager.showAd(StringDecoder.decode(byteArrayOf(), 161), binding.adContainer, this, callBack = AdStatusHandler)

        binding.closeView.setOnClickListener {
            ReportDispatcher.report(
                StringDecoder2.decode(byteArrayOf(), 43),
                mapOf(StringDecoder2.decode(byteArrayOf(), 253) to StringDecoder.decode(byteArrayOf(), 98))
            )
            // Close and cancel both set the same resultCode of -2, and dismissAllowingStateLoss
            // dismisses even after the state has been saved.
            resultCode = -2
            dismissAllowingStateLoss()
        }

        binding.cancelView.setOnClickListener {
            ReportDispatcher.report(
                StringDecoder.decode(byteArrayOf(), 130),
                mapOf(StringDecoder.decode(byteArrayOf(), 223) to StringDecoder.decode(byteArrayOf(), 127))
            )
            resultCode = -2
            dismissAllowingStateLoss()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AdDialogBinding {
        return AdDialogBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops ticks from writing to the binding after the view is destroyed; nulling
        // lets the next startCountdown build a fresh container, because a disposed
        // CompositeDisposable would dispose anything added to it.
        disposable?.dispose()
        disposable = null
    }

    override fun onStart() {
        super.onStart()
        val wlp = dialog?.window?.attributes
        wlp?.gravity = Gravity.TOP
        // The modified attributes are assigned back so that the window applies the top gravity.
        dialog?.window?.attributes = wlp
    }
}
