/*
 * Shows a reward sheet with a money amount given at creation, loads an ad into a placeholder and
 * reports a result when closed. newInstance stores the amount in the fragment arguments.
 * createBinding inflates the layout and keeps the binding. onActivityCreated then uses that
 * binding to style the title, wire the close button and start the ad load, in that order. The
 * close button reports 1 through the BtnInterfaceObserver returned by createObserver and then
 * dismisses the sheet.
 */
package app.redpacket.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import ad.dialog.base.BaseSheet
import app.action.dispatch.ActionRunner
import app.ad.dialog.AdManager
import app.redpacket.main.feature.ui.text.SpanBuilder
import app.redpacket.main.feature.databinding.AdRewardBinding

class AdRewardDialog : BaseSheet<Int>() {

    companion object {
        /**
         * The amount is stored as a raw string under param_money, and bindTitle reads it back by
         * that same key, so the two places must agree.
         */
        fun newInstance(money: String): AdRewardDialog {
            val args = Bundle()
            args.putString("param_money", money)
            val fragment = AdRewardDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: AdRewardBinding

    /**
     * 是否拦截返回的广告
     */
    var interceptBack: Boolean = false

    /**
     * Returns the interceptBack flag, which stays false unless a caller sets it.
     */
    override fun shouldShowAd(): Boolean {
        return interceptBack
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ViewDataBinding {
        // The lateinit field is assigned here and read later in onActivityCreated, so this must
        // run before bindTitle or the access throws.
        binding = AdRewardBinding.inflate(inflater, parent, false)
        return binding
    }


    /**
     * 注册回调接口
     */
    override fun createObserver(): ReactiveFragmentResultObserver<Int> {
        return BtnInterfaceObserver(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActionRunner.runActionB186()
        bindTitle()
        bindCloseButton()
        loadAd()
    }

    /**
     * 绑定标题
     */
    private fun bindTitle() {
        val money: String? = arguments?.getString("param_money")
        val txt = binding.textView9
        val builder = SpanBuilder()
        // If the argument is missing, toString() turns it into the text null, which then gets the
        // same styling as a real amount.
        builder.withText(money.toString())
        builder.withBold(1, money.toString())
        builder.withSize(60, money.toString())
        builder.withColor(Color.parseColor("#FFF0CF"), money.toString())
        txt.text = builder.build()
    }

    /**
     * 绑定close按钮
     */
    private fun bindCloseButton() {
        binding.btnClose.setOnClickListener {
            ActionRunner.runActionA225()

            // Result 1 is set before dismissing. The confirm buttons of the other two sheets
            // report -1, so an observer can tell this close path apart from a confirm.
            setResult(1)
            dismissAllowingStateLoss()
        }
    }

    /**
     * 加载广告
     */
    private fun loadAd() {
        AdManager.loadAd(
            "load_msg",
            binding.flAdHolder,
            this,
        ) {

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
