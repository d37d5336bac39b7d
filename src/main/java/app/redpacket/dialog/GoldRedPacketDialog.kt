/*
 * Shows a gold red packet sheet with a fixed styled subtitle and two buttons. newInstance stores
 * the gold count as an int argument. createBinding keeps the binding that onActivityCreated uses
 * to set the subtitle and the click listeners. Only the confirm button sets a result (-1). The
 * close button just dismisses without setting any result. With no isCancelable override here,
 * cancelability comes from BaseSheet.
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
import app.core.util.common.misc.SpanFormatter
import app.redpacket.main.feature.databinding.ChapterItemBinding

class GoldRedPacketDialog :
    BaseSheet<Int>() {

    private lateinit var binding: ChapterItemBinding

    /**
     * 是否拦截返回的广告
     */
    var interceptBack: Boolean = false

    override fun shouldShowAd(): Boolean {
        return interceptBack
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ViewDataBinding {
        binding = ChapterItemBinding.inflate(inflater, parent, false)
        return binding
    }

    companion object {
        fun newInstance(gold: Int): GoldRedPacketDialog {
            val args = Bundle()
            args.putInt("param_gold", gold)
            val fragment = GoldRedPacketDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // getInt gives 0 when the key is absent, and the elvis gives 0 when there are no arguments
        // at all, so gold is 0 in both cases.
        val gold: Int = arguments?.getInt("param_gold") ?: 0
        binding.btnClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The text and the figure 5 inside it are fixed here, not taken from the gold argument.
        binding.redPacketSubTitle.text = SpanFormatter.styleFirstFull(
            "拆开最高获得5元",
            "5",
            40,
            Color.parseColor("#FFFFFF"),
            false)
        binding.btnConfirm.setOnClickListener {
            // -1 matches what CashRewardDialog reports on confirm, while AdRewardDialog's close
            // reports 1.
            setResult(-1)
            dismissAllowingStateLoss()
        }
    }

    /**
     * 注册回调接口
     */
    override fun createObserver(): ReactiveFragmentResultObserver<Int> {
        return BtnInterfaceObserver(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
