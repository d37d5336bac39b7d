/*
 * Shows a cash reward sheet with the amount given at creation and the current coin count, and
 * reports -1 when the user confirms. newInstance puts the amount into the arguments, and
 * createBinding stores the binding. onActivityCreated then calls bindViews, which fills the two
 * texts and wires the confirm button. The result travels through the BtnInterfaceObserver returned
 * by createObserver.
 */
package app.redpacket.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import ad.dialog.base.BaseSheet
import app.action.dispatch.ActionRunner
import app.core.util.common.helper.AnimUtils
import com.mc.cpyr.running.common.bank.AppConfig
import app.redpacket.main.feature.databinding.CashRewardBinding

class CashRewardDialog : BaseSheet<Int>() {

    companion object {
        fun newInstance(money: String): CashRewardDialog {
            val args = Bundle()
            args.putString("param_money", money)
            val fragment = CashRewardDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: CashRewardBinding

    /**
     * 是否拦截返回的广告
     */
    var interceptBack: Boolean = false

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
        // This must run before bindViews, which reads the lateinit binding.
        binding = CashRewardBinding.inflate(inflater, parent, false)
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
       bindViews()
    }

    /**
     * 绑定视图和数据
     */
    private fun bindViews() {
        AnimUtils.disableDialogDismiss(this)

        ActionRunner.prepareAction()

        val money: String? = arguments?.getString("param_money")
        // With money "0.3" this shows +0.3元现金. A missing argument prints as null inside the
        // template.
        binding.itemMoney.text = "+${money}元现金"
        // The coin count is read once from the LiveData's current value, so later changes do not
        // update this text. A null value prints as null.
        binding.textView6.text = "我的金币${AppConfig.countLiveDataValue.value}≈${money}元"


        binding.btnConfirm.setOnClickListener {

            ActionRunner.runActionA249()
            ActionRunner.runLogSessionDepth()

            // -1 is set before dismissing. It is the only result this sheet sets, since its one
            // button always gives -1.
            setResult(-1)
            dismissAllowingStateLoss()

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
