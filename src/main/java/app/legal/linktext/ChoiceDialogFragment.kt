/*
 * Presents a dialog the user must answer with confirm or cancel, listing two HTML anchor strings
 * as ChoiceItem rows in a vertical RecyclerView. createDataBinding inflates the AdLoadCallback
 * binding and wires both buttons; onActivityCreated then attaches the LinkedText view model, calls
 * refresh, and fills the list. Confirm passes Activity.RESULT_OK to onResultLauncher, records the
 * current time and calls DelegatingServiceBridge.releaseService; cancel reports an event and
 * passes -2. Either button then dismisses the dialog.
 */
package app.legal.linktext

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import app.base.lib.ui.dialog.BaseDialogFragment
import app.base.lib.ui.common.adapter.BaseAdapter
import app.base.lib.ui.common.adapter.BaseViewHolder
import app.base.lib.ui.common.util.ScreenUtils
import app.main.ui.databinding.AdLoadCallback
import app.main.ui.databinding.TransactionsResponse
import storage.kv.KvStore
import app.launch.ReportDispatcher
import app.launch.TimeStore
import app.proxy.config2.DelegatingServiceBridge
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

/**
 * Non-cancelable dialog showing a list of links with confirm and cancel buttons.
 */
class ChoiceDialogFragment : BaseDialogFragment() {

    /**
     * Scoped to the host activity, so every fragment of that activity shares one LinkedText;
     * NewInstanceFactory needs a no-argument constructor.
     */
    val viewModel: LinkedText by lazy { ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(LinkedText::class.java) }

    override fun getPeekHeight(): Int {
        // Eighty percent of screen height, rounded; a 2000-pixel screen gives 1600.
        return (ScreenUtils.getScreenHeight() * 0.8f).roundToInt()
    }

    companion object {
        fun newInstance(): ChoiceDialogFragment {
            val args = Bundle().apply {
            }
            return ChoiceDialogFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Assigned only in createDataBinding, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AdLoadCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches no longer dismiss, leaving the two buttons as the only
        // way out.
        isCancelable = false
    }

    override fun createDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = AdLoadCallback.inflate(inflater, container, false)
        binding.confirmButton.setOnClickListener {
            onResultLauncher(Activity.RESULT_OK)
            val timeMillis = System.currentTimeMillis()
            // One timestamp is written to both KvStore and TimeStore, so the two stores hold the
            // same value.
            KvStore.sharedHolder.putLongFirst(timeMillis)

            TimeStore.time = timeMillis

            DelegatingServiceBridge.releaseService()

            // Allowing state loss avoids an IllegalStateException if the click lands after the
            // host saved its state.
            dismissAllowingStateLoss()
        }
        binding.cancelButton.setOnClickListener {
            ReportDispatcher.report(StringDecoder.decode(byteArrayOf(), 253), mapOf(
                    StringDecoder2.decode(byteArrayOf(), 145) to StringDecoder.decode(byteArrayOf(), 202)
            ))
            // Differs from both RESULT_OK (-1) and RESULT_CANCELED (0), so the receiver can tell
            // this choice apart.
            onResultLauncher(-2)
            dismissAllowingStateLoss()
        }
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ReportDispatcher.report(StringDecoder.decode(byteArrayOf(), 41), mapOf(
                StringDecoder.decode(byteArrayOf(), 124) to StringDecoder2.decode(byteArrayOf(), 100)
        ))
        binding.viewModel = viewModel

        viewModel.refresh()

        val link = "<a href=\"https://policy.example/privacy\">データ収集と処理に関する方針（プライバシーポリシー）</a>"
        val link2 = "<a href=\"https://terms.example/termsOfService\">データ規約</a>"

        // Without this movement method, anchors in linkText render but do not respond to taps.
        binding.linkText.movementMethod = LinkMovementMethod.getInstance()

        val list = ArrayList<ChoiceItem>()

        val links = arrayOf(link, link2)
        links.forEach {
            // One ChoiceItem per anchor, in array order, so the privacy link is the first row.
            list.add(LinkInfoFactory.create(it))
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = ChoiceAdapter(requireContext(), list.toList())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class ChoiceAdapter(
            context: Context, list: List<ChoiceItem>?
    ) : BaseAdapter<ChoiceViewHolder, ChoiceItem>(context, list) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
            val binding = TransactionsResponse.inflate(layoutInflater(), parent, false)
            return ChoiceViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
            // A null item leaves the row unbound.
            getItem(position)?.let {
                holder.bind(it, position)
            }
        }
    }

    class ChoiceViewHolder(binding: TransactionsResponse) : BaseViewHolder<ChoiceItem, TransactionsResponse>(binding) {
        override fun bind(item: ChoiceItem, position: Int) {
            binding.item = item
            // Applies the new item immediately, so a recycled row does not show its previous item
            // during layout.
            binding.executePendingBindings()
        }
    }
}
