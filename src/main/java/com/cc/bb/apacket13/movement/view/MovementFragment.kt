/*
 * Shows a list of exercise items that can be checked off, plus an ad slot and a toolbar. initViews
 * wires everything in order: setupList attaches the adapter and its child-click handler, loadAd
 * requests an ad into adContainer, and the toolbar gets back and history actions. The
 * ExerciseReminderViewModel's liveData is then observed, so each emitted MovementHistory replaces
 * the list. A child click marks the item done on the adapter's own object, redraws that row and
 * passes the position to the view model.
 */
package com.cc.bb.apacket13.movement.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ad.dialog.AdManager
import app.common.base.BaseViewModel
import app.common.base.BindingFragment
import app.core.util.common.helper.ToastUtils
import app.core.util.common.misc.SpanFormatter
import com.mc.cpyr.common.util.bar.StatusBarUtil as WindowStyleHelper
import health.app.feature.main.databinding.NewMovementFragmentHomeBinding
import app.movement.model.MovementDB.MovementHistory
import app.movement.adapter.MovementItemAdapter
import app.exercise.reminder.ExerciseReminderViewModel
import app.sdk.helper.navigate
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ooOO0oO

@Route(path = "/new/movement/page/new/home")
class MovementFragment : BindingFragment<NewMovementFragmentHomeBinding>() {

    // 绑定入口
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        NewMovementFragmentHomeBinding.inflate(inflater, container, false)

    // ViewModel 懒加载
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            ExerciseReminderViewModel::class.java
        )
    }

    /**
     * Being a fragment field, the adapter survives a recreated view, and setupList attaches it to
     * the new RecyclerView.
     */
    private val adapter = MovementItemAdapter()
    fun setupList() {
        binding.movementList.adapter = adapter
        binding.movementList.layoutManager = LinearLayoutManager(requireContext())

        adapter.setOnItemChildClickListener(object : ooOO0oO {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Data that is not a MovementItem gives null here; that row is still redrawn and
                // its position still passed to completeExercise.
                val item = adapter.data[position] as? MovementHistory.MovementItem
                // An item already marked done only shows the 已打卡 toast, so each item is reported
                // to the view model once while that item object stays in the list.
                if (item?.isDone == true) {
                    ToastUtils.showShortToast("已打卡")
                    return
                }
                item?.isDone = true
                adapter.notifyItemChanged(position)
                // Only the list position reaches the view model, not the item itself.
                requireViewModel().completeExercise(position)
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the light status-bar style is set again each time the fragment
        // comes back to the foreground.
        WindowStyleHelper.setLightMode(requireActivity(), true)
    }


    fun loadAd() {
        val container = binding.adContainer
        val config = AdManager.createAdConfig()
        AdManager.showAd(
            "load_msg", container, this,
            config, AdStatusCallback
        )
    }

    /** 广告回调 */
    private object AdStatusCallback : (AdStatus) -> Unit {
        /**
         * Every status is ignored, so the ad result never changes this screen.
         */
        override fun invoke(status: AdStatus) {
        }
    }

    override fun initViews() {
        setupList()
        loadAd()

        // 返回按钮
        binding.toolbar.setBackClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // 回退
                requireActivity().finish()
            }
        })

        // 菜单按钮
        binding.toolbar.setMenuClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // 跳转到我的记录
                requireContext().navigate("/movement/page/history")
            }
        })

        requireViewModel().liveData
            .observe(
                this,
                object : Observer<MovementHistory?> {
                    override fun onChanged(history: MovementHistory?) {
                        // Each emission replaces the whole list, and a null history passes null to
                        // setList.
                        adapter.setList(history?.items)
                    }
                }
            )

        binding.tvTitle.text = "健康生活每一天"
        binding.tvTitle.text = SpanFormatter.styleFirstFull("健康生活每一天", "健康", 32, Color.parseColor("#FE7B0A"), true)


    }

    /** 获取当前 ViewModel 实例（不可空） */
    override fun provideViewModel(): BaseViewModel = requireViewModel()

    private fun requireViewModel(): ExerciseReminderViewModel = viewModel
}
