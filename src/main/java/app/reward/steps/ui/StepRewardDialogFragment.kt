/*
 * Shows a reward dialog sheet whose title is built from an index passed in the fragment arguments.
 * newInstance stores the index in a Bundle. onActivityCreated reads the index back, sets the
 * title, makes the close and back buttons dismiss the dialog, and requests an ad into the ad
 * container. The binding is assigned in inflateBinding, which has to run before onActivityCreated
 * and onDestroyView use it.
 */
package app.reward.steps.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import ad.dialog.base.BaseSheet
import app.running.main.feature.step.databinding.StepRewardDialogBinding
import app.ad.dialog.AdManager
import app.core.util.common.helper.AnimUtils.disableDialogDismiss
import app.core.util.common.misc.SpanFormatter
import app.util.text.codec.strings.StringDecoder as SecondaryStringDecoder
import app.util.text.codec.strings.StringDecoder
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver

class StepRewardDialogFragment : BaseSheet<Int>() {
    companion object {
        /**
         * Bundle key shared by newInstance and onActivityCreated.
         */
        private val ARG_INDEX: String = SecondaryStringDecoder.decode(byteArrayOf(), 234)

        init {
            // Decoded value is not used.
            StringDecoder.decode(byteArrayOf(), 53)
        }

        fun getArgKey(): String {
            return ARG_INDEX
        }

        fun newInstance(index: Int): StepRewardDialogFragment {
            val args = Bundle()
            args.putInt(getArgKey(), index)
            val instance = StepRewardDialogFragment()
            instance.setArguments(args)
            return instance
        }
    }

    private lateinit var binding: StepRewardDialogBinding
    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> {
        return BtnInterfaceObserver<Int>(this)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = StepRewardDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        disableDialogDismiss(this)
        // A missing argument yields 0, so the title starts with 0.
        val index = getArguments()?.getInt(ARG_INDEX) ?: 0
        // The number shown is double the index; for example, an index of 3 is rendered as 6
        // followed by the decoded suffix.
        binding.titleText.text =
            SpanFormatter.styleAllSizedPlain((index * 2).toString() + StringDecoder.decode(byteArrayOf(), 169), arrayOf<String?>(), 17)

        // Both buttons use dismissAllowingStateLoss, so a click after state has been saved still
        // closes the dialog.
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.backButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        val flag = SecondaryStringDecoder.decode(byteArrayOf(), 183)
        AdManager.showAd(flag,
            binding.adContainer,
            this,
            AdManager.createAdConfig()
            , {
            })
    }

    /**
     * The result follows the dismissible field, which starts as true.
     */
    override fun shouldShowAd(): Boolean {
        return dismissible
    }
    var dismissible = true
    /**
     * The back button's timer is cancelled before super, while the binding is still usable.
     */
    override fun onDestroyView() {
        binding.backButton.cancelTimer()
        super.onDestroyView()
    }
}
