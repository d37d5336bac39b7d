/*
 * Runs a three-second progress countdown inside a full-screen dialog, then submits a withdrawal
 * for the open id passed in through newInstance. onActivityCreated calls showAd, which logs a show
 * event, loads an ad and starts the countdown. On the final tick the code reads the open id from
 * the arguments and calls submitWithdraw. The MineViewModel LiveData result decides the outcome: a
 * non-null response with code 200 sets RESULT_OK, anything else sets -2, and both paths dismiss
 * the dialog.
 */
package app.ui.dialog.luckpacket

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.NewInstanceFactory
import app.ad.dialog.AdManager
import app.core.util.common.helper.AnimUtils
import app.collision.RxTimer
import ad.dialog.base.AdDialogFragment
import app.launch.ReportDispatcher
import app.lib.common.core.util.lifecycle.LifeHolder
import app.ui.step.luckpacket.databinding.StepWxWithdrawDialogBinding
import app.ui.step.mine.viewmodel.MineViewModel
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class WxWithdrawDialog : AdDialogFragment<Int>() {
    companion object {
        val tag: String get() = TAG
        private val TAG = WxWithdrawDialog::class.java.simpleName

        /**
         * Use this factory rather than the constructor, because the open id travels in the
         * arguments under open_id, the key startCountdown reads back.
         */
        fun newInstance(openId:String): WxWithdrawDialog {
            val d = WxWithdrawDialog()
            val bundle = Bundle()
            bundle.putString("open_id",openId)
            d.arguments = bundle
            return d
        }
    }

    init {
        LifeHolder(this)
    }

    private var isBackable = true

    // 3秒倒计时，显示进度，结束时提交提现
    fun startCountdown(){
        // Ticks are observed on the main thread because each one writes to the views.
        val disposable = RxTimer(this)
            .tickUntilDestroyed(TimeUnit.SECONDS,3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        disposable.subscribeBy {
            // The percent is (tick+1)*100/3 minus one, using integer division. Ticks 0, 1 and 2
            // give 32%, 65% and 99%, so the bar stops at 99 when submission begins.
            var p = (((it + 1) * 100) / 3).toInt() - 1
            if (p < 0) p = 0
            binding.progress.text = "$p%"
            binding.progressBar.progress = p

            // The tick with value 2 starts the withdrawal. A missing argument falls back to an
            // empty open id instead of null.
            if (it + 1 == 3L) {
                val openId = this.arguments?.getString("open_id") ?: ""
                submitWithdraw(openId)
            }
        }

    }

    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> = BtnInterfaceObserver<Int>(this)
    private lateinit var binding: StepWxWithdrawDialogBinding
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return StepWxWithdrawDialogBinding.inflate(inflater, container, false)
            .apply {
                binding = this
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showAd()
    }

    private fun showAd(){
        AnimUtils.disableDialogDismiss(this)
        ReportDispatcher.logEvent("Z_new_wechat_withdrawal_show")
        AdManager.showAd(
            "load_msg",
            binding.adContainer,
            viewLifecycleOwner,
        ){ }
        startCountdown()
    }

    override fun getPlacementId() = "double_mfzs"


    override fun shouldShowAd(): Boolean {
        return isBackable
    }

    override val dialogHeight: Int get() {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override val dialogWidth: Int get() {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun createBackgroundDrawable(): Drawable {
        return ColorDrawable(0x000000)
    }

    private val mineViewModel: MineViewModel by lazy {
        // Scoped to this fragment and built with NewInstanceFactory, so MineViewModel needs a
        // no-argument constructor. Lazy creation delays it until the first withdrawal.
        ViewModelProvider(this,NewInstanceFactory())[MineViewModel::class.java]
    }

    private fun submitWithdraw(openId: String){
        // The fragment is the lifecycle owner, so the callback stops once the fragment is
        // destroyed.
        mineViewModel.withdraw(openId).observe(this, Observer {
            if (it != null && it.code == 200){
                ReportDispatcher.logEvent("mine_withdraw_apply_succeed")
                setResult(Activity.RESULT_OK)
                dismissAllowingStateLoss()
                return@Observer
            }
            // A null response or any code other than 200 reports -2 instead of RESULT_OK.
            setResult(-2)
            dismissAllowingStateLoss()

        })
    }
}
