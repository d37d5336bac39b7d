/*
 * Shows a popup page driven by an activity-scoped PopupScenesViewModel. When the view is created,
 * the fragment checks the scene type, fills in the texts, attaches a finger-guide animation to the
 * confirm button and loads the grid items. Tapping confirm reports a click event with the view
 * model's params plus one extra entry, then sends true through the callback. An unsupported scene
 * sends false instead. The callback is cleared after its first use, so each instance delivers at
 * most one result.
 */
package app.picker.ui.grid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.core.common.stat.report.event.StatEvents
import app.core.common.ui.base.fragment.BaseBindingFragment
import app.data.model.Callback
import app.scenes.popup.databinding.HttpResponse2
import ad.delay.control.PopupScenesViewModel
import app.feed.ui.binder.IconTextBinder
import app.ad.dao.AppEntry
import app.popup.manager.model.ApkUselessPopupScenes
import app.launch.ReportDispatcher
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import com.drakeet.multitype.MultiTypeAdapter as BaseAdapter2
import com.tz.scenes.utils.FingerHelper

/**
 * 弹窗页面：展示场景的标题、描述和按钮文字，并以4列网格展示最多4个条目。
 */
class PickerFragment : BaseBindingFragment<HttpResponse2>() {

    /**
     * Set only through newInstance and nulled by notifyResult, so later results are dropped.
     */
    private var resultCallback: Callback<Fragment, Boolean>? = null

    /**
     * Fetched from the activity's ViewModelProvider, so it holds the same instance for anything
     * else asking that activity for PopupScenesViewModel.
     */
    private val viewModel: PopupScenesViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
    }

    /**
     * Built on first use in showItems; each AppEntry item is rendered by IconTextBinder.
     */
    private val adapter by lazy {
        BaseAdapter2().apply {
            register(AppEntry::class, IconTextBinder())
        }
    }

    companion object {
        init {
            // 类加载时执行一次解码
            StringDecoder.decode(byteArrayOf(), 86)
        }

        fun newInstance(callback: Callback<Fragment, Boolean>) =
            PickerFragment().apply { resultCallback = callback }
    }

    /**
     * bindSelectedItem may send false and return early, but setupRecyclerView still runs
     * afterwards. Items may be set before the layout manager exists; the grid only draws once it
     * is assigned.
     */
    override fun onViewCreated() {
        super.onViewCreated()
        bindSelectedItem()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.also {
            it.layoutManager = GridLayoutManager(requireContext(), 4)
        }
        // toMutableMap makes a new map, so the added entry does not change viewModel.params.
        binding.confirmButton.setOnClickListener {
            ReportDispatcher.report(
                StatEvents.buttonClickEvent(),
                viewModel.params.toMutableMap().also { map ->
                    map[StringDecoder2.decode(byteArrayOf(), 34)] =
                        StringDecoder2.decode(byteArrayOf(), 14)
                }
            )
            notifyResult(true)
        }
    }

    private fun showItems(items: List<AppEntry>) {
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        // Caps the grid at four: six entries show the first four, three entries show all three.
        adapter.items = if (items.size >= 4) items.subList(0, 4) else items
        adapter.notifyDataSetChanged()
    }

    /**
     * Nulling after the call makes any repeated call, such as a second tap, do nothing.
     */
    private fun notifyResult(isOk: Boolean) {
        resultCallback?.onResult(this, isOk)
        resultCallback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.removeFromParent(anchorView)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HttpResponse2 {
        return HttpResponse2.inflate(inflater, container, false)
    }

    private fun bindSelectedItem() {
        val scenes = viewModel.scene
        // For any other scene type, no text, animation or items are bound.
        if (scenes !is ApkUselessPopupScenes) {
            notifyResult(false)
            return
        }
        binding.titleView.text = viewModel.scene.state.title
        binding.descriptionView.text = viewModel.scene.state.description
        binding.confirmButton.text = viewModel.scene.state.button
        // 按钮已完成布局时直接挂载手指引导，否则等布局完成后再挂载
        if (ViewCompat.isLaidOut(binding.confirmButton) && !binding.confirmButton.isLayoutRequested) {
            // Attaches the animation only while the fragment is visible; otherwise anchorView
            // stays null.
            if (isVisible) {
                anchorView =
                    fingerHelper.attachAnimation(binding.contentLayout, binding.confirmButton, 0, 0, 130f)
            }
        } else {
            binding.confirmButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removed first so the animation is attached only on the first layout pass,
                    // not on every later relayout.
                    v.removeOnLayoutChangeListener(this)
                    if (isVisible) {
                        anchorView =
                            fingerHelper.attachAnimation(
                                binding.contentLayout,
                                binding.confirmButton,
                                0,
                                0,
                                130f
                            )
                    }
                }
            })
        }
        // When items is null the adapter is never attached and the grid stays empty.
        scenes.items?.let { showItems(it) }
    }

    private val fingerHelper by lazy {
        FingerHelper(
            StringDecoder.decode(byteArrayOf(), 237),
            StringDecoder.decode(byteArrayOf(), 204),
            true,
            this
        )
    }
    /**
     * Holds the view returned by attachAnimation so onDestroyView can remove it from its parent.
     */
    private var anchorView: View? = null
}
