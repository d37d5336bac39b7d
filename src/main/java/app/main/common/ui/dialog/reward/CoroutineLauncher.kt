/*
 * Shows a bottom sheet that offers a coin reward and, after a rewarded video, credits the balance
 * and switches to a claimed view. The create function packs the coin count, video type, order id
 * and gold type into the arguments bundle. onActivityCreated reads these values back, picks the
 * popup type, draws the offer or the claimed state, and wires the close and action buttons and a
 * banner ad. The rewardMode, autoClose and cancelable fields are shared between the button
 * listener and the ad status callbacks. They track whether the video earned its reward and whether
 * the sheet is already in the claimed state.
 */
package app.main.common.ui.dialog.reward

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.main.common.ui.dialog.data.model.HttpResponse2
import app.main.common.ui.dialog.databinding.DialogBinding
import app.prefs.popup.PopupManager
import app.ad.dialog.AdManager
import app.core.util.common.misc.SpanFormatter
import app.support.lifecycle.core.base.holder.LifeHolder
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.mc.cpyr.running.common.gen.pop.PopType
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0
import oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO

/**
 * The sheet is typed with Int, matching the ReactiveFragmentResultObserver<Int> from
 * createAdObserver, and it passes Int results such as -1 to dismissWithResult.
 */
class CoroutineLauncher : BaseSheet<Int>() {
    private lateinit var binding: DialogBinding

    /**
     * True while the claimed state is shown. It decides whether the action button starts a video
     * or dismisses the sheet, and it is set at start from videoType or later after a credited
     * reward.
     */
    private var rewardMode = false

    @JvmField
    var cancelable = false

    /**
     * Set by the REWARD status so that the later CLOSE status knows the video earned its reward
     * and the balance update may run.
     */
    private var autoClose = false
    private var adHelper = LifeHolder(this)

    companion object {
        init {
            // Decodes strings when the class is loaded
            oOooooo0.oOooooo0(byteArrayOf(), 35)
            ooOO0oO.oOooooo0(byteArrayOf(), 139)
            oOooooo0.oOooooo0(byteArrayOf(), 246)
            ooOO0oO.oOooooo0(byteArrayOf(), 174)
            ooOO0oO.oOooooo0(byteArrayOf(), 16)
        }

        // Stores the four values in the arguments bundle, where onActivityCreated reads back the
        // coins, video type, order id and gold type.
        fun create(
            coins: Int,
            goldType: String,
            orderId: String,
            videoType: Int = 0,
        ): CoroutineLauncher {
            val args = Bundle().apply {
                putInt(ooOO0oO.oOooooo0(byteArrayOf(), 229), coins)
                putInt(ooOO0oO.oOooooo0(byteArrayOf(), 184), videoType)
                putString(oOooooo0.oOooooo0(byteArrayOf(), 87), orderId)
                putString(oOooooo0.oOooooo0(byteArrayOf(), 156), goldType)
            }
            return CoroutineLauncher().apply { arguments = args }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogBinding {
        binding = DialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun createAdObserver(): ReactiveFragmentResultObserver<Int> {
        return BtnInterfaceObserver(this)
    }

    /**
     * With showClaimed false, shows the reward view and the count text with coins, plus a reward
     * line with coins * 2 highlighted. With true, hides both, keeps the doubled figure and clears
     * the title icon. For coins = 50, the highlighted span is 100.
     */
    private fun showRewardState(coins: Int, showClaimed: Boolean) {
        if (showClaimed) {
            binding.rewardView.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the count text's space in the layout while the
            // reward view is removed.
            binding.countText.visibility = View.INVISIBLE
            binding.rewardText.text = SpanFormatter.styleFirstFull(
                oOooooo0.oOooooo0(byteArrayOf(), 9) + coins * 2 + ooOO0oO.oOooooo0(byteArrayOf(), 50), "${coins * 2}", 39,
                Color.parseColor(oOooooo0.oOooooo0(byteArrayOf(), 35)), false
            )
            binding.titleText.apply {
                setText(oOooooo0.oOooooo0(byteArrayOf(), 66))
                setCompoundDrawables(null, null, null, null)
                compoundDrawablePadding = 0
            }
        } else {
            binding.rewardView.visibility = View.VISIBLE
            binding.countText.visibility = View.VISIBLE
            binding.countText.text =
                ooOO0oO.oOooooo0(byteArrayOf(), 76) + coins + oOooooo0.oOooooo0(byteArrayOf(), 143)
            binding.rewardText.text = SpanFormatter.styleFirstFull(
                ooOO0oO.oOooooo0(byteArrayOf(), 20) + coins * 2 + ooOO0oO.oOooooo0(byteArrayOf(), 90), "${coins * 2}", 39,
                Color.parseColor(oOooooo0.oOooooo0(byteArrayOf(), 126)), false
            )
        }
    }

    override fun updateCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Bundle.getInt already returns 0 for a missing key, so the fallback only covers a null
        // arguments bundle.
        val coins = arguments?.getInt(ooOO0oO.oOooooo0(byteArrayOf(), 196)) ?: 0
        val goldType = arguments?.getString(ooOO0oO.oOooooo0(byteArrayOf(), 209))
            ?: oOooooo0.oOooooo0(byteArrayOf(), 130)
        val videoType = arguments?.getInt(ooOO0oO.oOooooo0(byteArrayOf(), 238)) ?: 0

        // A goldType that matches no PopType entry falls back to PopType.EMPTY.
        PopupManager.setPopType(
            PopType.entries.find { goldType == it.goldType } ?: PopType.EMPTY
        )

        PopupManager.onShow()
        // A videoType of 1 opens straight into the claimed state, and any other value shows the
        // offer.
        rewardMode = videoType == 1

        showRewardState(coins, rewardMode)

        if (rewardMode) {
            updateCancelable(false)
        }

        // Without a stored order id, the current time in milliseconds becomes the id, so each show
        // gets a new value.
        val orderId = arguments?.getString(ooOO0oO.oOooooo0(byteArrayOf(), 71))
            ?: System.currentTimeMillis().toString()
        // GoldType.BUBBLE is used when no entry's value equals goldType.
        val goldTypeVal = GoldType.entries.find { it.value == goldType } ?: GoldType.BUBBLE

        binding.closeButton.setOnClickListener {
            PopupManager.onClose()
            dismissWithResult(-1)
            dismissAllowingStateLoss()
        }

        // The banner ad loads independently of the buttons, and only a successful show is reported
        // to PopupManager.
        AdManager.showAd(
            ooOO0oO.oOooooo0(byteArrayOf(), 99), binding.adContainer, this, AdManager.createAdConfig()
        ) {
            if (it == AdStatus.SHOW_SUCCESS) PopupManager.onAdShown()
        }

        // Outside rewardMode this starts a video. In rewardMode it closes the sheet with -1, the
        // same as the close button.
        binding.actionButton.setOnClickListener {
            if (!rewardMode) {
                PopupManager.onActionClick()
                AdManager.loadAdWithStatus(
                    ooOO0oO.oOooooo0(byteArrayOf(), 2),
                    childFragmentManager
                ) {
                    when (it) {
                        AdStatus.SHOW_SUCCESS -> PopupManager.onVideoShown()
                        AdStatus.REWARD -> {
                            autoClose = true
                        }

                        // Crediting waits for CLOSE and runs only if REWARD came first, so closing
                        // a video before the reward credits nothing.
                        AdStatus.CLOSE -> adHelper.post {
                            if (autoClose) {
                                // If updateBalance returns null, nothing is observed and the sheet
                                // stays in the offer state.
                                AppConfig.updateBalance(
                                    requireContext(),
                                    goldTypeVal,
                                    coins.toString(),
                                    ooOO0oO.oOooooo0(byteArrayOf(), 192),
                                    orderId
                                )?.observe(this, object : Observer<HttpResponse2> {
                                    // Each emitted response, whatever its content, switches the
                                    // sheet to the claimed state and turns cancelation off.
                                    override fun onChanged(response: HttpResponse2) {
                                        PopupManager.onRewardReceived()
                                        rewardMode = true
                                        updateCancelable(false)
                                        showRewardState(coins, rewardMode)
                                    }
                                })
                            }
                        }

                        AdStatus.ERROR -> Log.i(
                            oOooooo0.oOooooo0(byteArrayOf(), 27),
                            ooOO0oO.oOooooo0(byteArrayOf(), 148)
                        )

                        else -> {}
                    }
                }
            } else {
                dismissWithResult(-1)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * The close button is released before super tears down the view, while binding still refers to
     * it.
     */
    override fun onDestroyView() {
        binding.closeButton.release()
        super.onDestroyView()
    }

    override fun isDialogCancelable(): Boolean {
        return cancelable
    }
}
