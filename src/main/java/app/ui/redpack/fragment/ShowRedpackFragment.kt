/*
 * Shows the amount just won from a red packet and progress toward a withdrawal threshold, using
 * the GaugeController singleton as the store of the running total. The award is drawn lazily on
 * first access, and drawing it also adds it to that total, so showAwardInfo reads the total only
 * after it. newInstance hands in a Lottie view owned by the caller, which this fragment sets up
 * when its view is created and calls again on teardown. The confirm button reports success through
 * a one-shot callback.
 */
package app.ui.redpack.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import app.core.util.common.helper.TimeUtils
import app.game.reward.GaugeController
import app.ui.redpack.databinding.ShowRedpackBinding
import app.ui.base.BaseBindingFragment

class ShowRedpackFragment : BaseBindingFragment<ShowRedpackBinding>() {
    companion object {
        fun newInstance(
            awardLotteView: LottieAnimationView,
            callback: (Fragment, Boolean) -> Unit
        ): ShowRedpackFragment {
            val fragment = ShowRedpackFragment()
            fragment.dismissCallback = callback
            fragment.animationView = awardLotteView
            return fragment
        }
    }

    private var dismissCallback: ((Fragment, Boolean) -> Unit)? = null
    private var viewCache: HashMap<Any, Any>? = null
    private var animationView: LottieAnimationView? = null
    /**
     * lazy makes clicked() and addValue run once per fragment instance, so redrawing the views
     * never draws or adds a second award.
     */
    private val drawnAward by lazy {
        GaugeController.getInstance().clicked().also { GaugeController.getInstance().addValue(it) }
    }

    override fun onViewCreated() {
        super.onViewCreated()
        setupAnimation()
    }

    private fun setupAnimation() {
        animationView?.run {
            // The asset folder and data path are fixed here, unlike the opening animation, which
            // takes them from the red packet config.
            imageAssetsFolder = "virun/scenes/happy/images"
            setAnimation("virun/scenes/happy/data.json")
            oo0O0oo(false)
            oo0oOO00()
        }
    }

    private fun showAwardInfo() {
        val award = drawnAward
        val money = GaugeController.getInstance().getValue()
        val maxMoney = GaugeController.getInstance().getMaxValue()
        // The amount still missing before withdrawal, for example a maximum of 30 and a total of
        // 28.5 give 1.5, formatted to two decimals.
        val diff = TimeUtils.formatFloat((maxMoney - money).toFloat(), 2)
        binding.run {
            showTitleTv.text =
                "恭喜获得${TimeUtils.formatFloat(award.toFloat(), 2)}元"
            moneyTv.text = TimeUtils.formatFloat(money, 2).toString()
            showTipTv.text = "还差${diff}元提现"
            // The total as a share of the maximum, scaled by 100 for the bar and cut to an Int by
            // toInt.
            showProgress.progress = (money / maxMoney * 100 ).toInt()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        animationView?.o00OooOo()
        clearViewCache()
    }

    /**
     * The callback is cleared after the call, so repeated confirm clicks report only once.
     */
    private fun dismiss(isSuccess: Boolean) {
        dismissCallback?.invoke(this, isSuccess)
        this.dismissCallback = null
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): ShowRedpackBinding {
        return ShowRedpackBinding.inflate(layoutInflater, viewGroup,false)
    }

    override fun initViews() {
        super.initViews()
        // The award is taken and added once per fragment; later initViews calls only show it.
        showAwardInfo()
        binding.confirmBtn.setOnClickListener {
            dismiss(true)
        }
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }
}
