/*
 * A reward dialog that shows a gold amount and a close button counting down before it unlocks.
 * newInstance puts the amount into the fragment arguments. onActivityCreated binds the gold view
 * to this fragment and calls setupViews. setupViews reads the amount back, formats it, wires both
 * buttons to set result code -2 and dismiss, and starts a four-tick countdown. The countdown
 * subscription lives in timer, which onDestroyView disposes and clears so no tick touches a
 * destroyed view.
 */
package app.ad.reward.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.util.common.StyleIds
import app.ui.binding2.CountdownBinding
import app.client.core.main.events.GoldEvents
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder as StringUnscrambler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import platform.services.LifecycleBinder
import viewkit.text.style.TextStyler

class CountdownDialogFragment2 : BaseBindingDialogFragment<CountdownBinding>() {

    /**
     * Null until startCountdown first runs, and null again after onDestroyView.
     */
    private var timer: CompositeDisposable? = null

    companion object {
        // Decoded once when the class is loaded; the results are not kept
        init {
            StringDecoder.decode(byteArrayOf(), 198)
            StringUnscrambler.decode(byteArrayOf(), 21)
        }

        fun newInstance(gold: Float) = CountdownDialogFragment2().apply {
            arguments = Bundle().apply {
                putFloat(StringUnscrambler.decode(byteArrayOf(), 41), gold)
            }
        }
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = CountdownBinding.inflate(inflater, container, false)

    fun startCountdown(time: Long) {
        // A zero time leaves the button unchanged and starts nothing.
        if (time == 0L) return
        if (timer == null) {
            timer = CompositeDisposable()
        }
        // The interval fires at once and then every second, and take keeps the first time ticks.
        // With time 4 the button shows 3, 2, 1, 0. On tick 3 (time - 1) it is enabled, cleared and
        // given the finished style. Ticks are observed on the main thread so the binding can be
        // touched.
        val observer = Observable.interval(0,1, TimeUnit.SECONDS).take(time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    binding.closeButton.text = (time - it - 1).toString()
                    if (it == time - 1) {
                        binding.closeButton.isEnabled = true
                        binding.closeButton.text = ""
                        TextStyler.applyStyle(binding.closeButton, StyleIds.finishedAppearance)
                    }
                })
        timer?.apply {
            add(observer)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LifecycleBinder.bind(binding.goldView, this)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timer?.dispose()
        timer = null
    }

    /**
     * Filled by setupViews from the arguments, falling back to 0 when there are no arguments.
     */
    private var goldNum = 0F
    private fun setupViews() {
        GoldEvents.onDialogShown()
        goldNum = arguments?.getFloat(StringUnscrambler.decode(byteArrayOf(), 218), 0F) ?: 0F
        // For an amount of 12.5 the text is "+12.5". The span runs from the first match of the
        // decoded marker to the end, drawn at 20 dip.
        val text = SpannableString("+$goldNum")
        val start = text.indexOf(StringDecoder.decode(byteArrayOf(), 138))
        text.setSpan(AbsoluteSizeSpan(20, true),start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.goldText.text = text
        // The close and action buttons behave the same: result -2, then dismiss even if state was
        // already saved.
        binding.closeButton.setOnClickListener {
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
        binding.actionButton.setOnClickListener {
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
        binding.goldView.setGoldNum(goldNum)
        // Four ticks, so the button counts 3 down to 0 before it unlocks.
        startCountdown(4)
    }

}
