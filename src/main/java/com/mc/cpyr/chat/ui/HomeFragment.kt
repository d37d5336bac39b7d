package com.mc.cpyr.chat.ui

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.doOnLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import app.data.model.ResultCallback2 as ResultConsumer
import com.frame.ui.fragment.vm.BaseVMFragment
import com.kit.core.notification.badge.BadgeHelper
import app.launch.ReportDispatcher
import com.mc.cpyr.chat.ChatSwitch
import com.mc.cpyr.chat.R
import app.feed.adapter.FeedItemAdapter as ConversationAdapter
import com.mc.cpyr.chat.bean.ConversationBean
import app.ui.layout.binding.PageStateBinding as ChatFragmentHomeBinding
import app.chat.model.MessageItemViewModel as RedPacketItem
import com.mc.cpyr.chat.event.OpenRedPacketEvent
import com.mc.cpyr.chat.event.ShowRedPacketEvent
import com.mc.cpyr.chat.event.handleOpenEvent
import com.mc.cpyr.chat.guide.ChartComponent
import app.chat.list.viewmodel.ChatListViewModel as ChatViewModel
import app.chat.list.viewmodel.ViewModelFactory as ChatViewModelFactory
import com.mc.cpyr.chat.work.IMWork
import app.util2.DimenUtil
import com.mc.cpyr.common.util.bar.StatusBarUtil
import com.mc.cpyr.guide.SpotlightGuide
import com.mc.cpyr.guide.builder.SpotlightBuilder
import com.mc.cpyr.guide.listener.GuideClickListener
import com.mc.cpyr.guide.listener.GuideTouchListener
import com.mc.cpyr.guide.listener.GuideVisibilityListener
import com.mc.cpyr.rgp.model.data.MsgReadState
import com.mc.cpyr.rgp.model.data.MsgType
import app.ui.counter.ItemCounter
import app.marker.RPGRepository
import com.mc.cpyr.rgp.model.stat.StatAgent
import com.mc.cpyr.rgp.model.ui.RewardDialogHelper
import com.mc.cpyr.rgp.model.ui.startPage
import com.mc.cpyr.rgp.model.utils.ValueAnimManager
import com.vellafen.baselib.core.base.bus.DataBus
import com.vellafen.baselib.core.base.ext.fragment.lifecycleHandler
import com.vellafen.baselib.core.base.ext.fragment.toast
import com.vellafen.baselib.core.log.logD
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** 会话首页 */
@Route(path = "/chat/fragment/conversationList")
class HomeFragment : BaseVMFragment<ChatFragmentHomeBinding, ChatViewModel>() {

    private var baseSpeed: Float = 0.432f

    private val imWork: IMWork by lazy { IMWork() }

    private val animManager by lazy { ValueAnimManager(this) }

    private lateinit var sessionId: String

    /** 引导层是否正在显示 */
    private var guideShowing = false

    /** 引导层是否已被点击 */
    var popupVisible = false

    //会话适配器
    private val conversationAdapter: ConversationAdapter by lazy {
        ConversationAdapter().apply {
            addChildClickViewIds(R.id.red_packet_layout)
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.red_packet_layout) {
                    /** 获取点击的item */
                    val item = adapter.data[position] as RedPacketItem
                    openRedPacket(item, position)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.chat_fragment_home
    }

    override fun initView() {
        super.initView()

        getBinding().setVm(createViewModel())

        /** 对RecyclerView进行相关初始化操作 */
        with(getBinding()) {
            /** 创建一个线性布局管理器 */
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            /** 设置Adapter */
            recyclerView.adapter = conversationAdapter
            /** 设置Item增加、移除动画 */
            recyclerView.itemAnimator = DefaultItemAnimator()

            getViewModel().redPacketEnabled
                .set(ChatSwitch.isRedPacketEnabled())

        }

        /** 滑动监听 */
        registerScrollListener()

        /** 金币数变化时刷新显示 */
        ItemCounter.counter.observe(this, Observer { count ->
            getBinding().tvCoin.text = count.toString()
            updateCountdownView()
        })

        /** 消息变化，滚动到底部*/
        getViewModel().refreshTrigger.observe(this, Observer { scroll ->
            if (scroll) {
                getBinding().recyclerView.smoothScrollToPosition(
                    conversationAdapter.data.size - 1
                )
            }
        })

        /** 使用状态页面 */
        with(getBinding().stateLayout) {
            setOnRefreshListener { _, _ ->
                loadUser()
            }
            showLoading()
        }
    }

    override fun createViewModel(): ChatViewModel {
        return ViewModelProvider(requireActivity(), ChatViewModelFactory()).get(ChatViewModel::class.java)
    }

    private fun bindSession() {
        //订阅数据变化
        observeMessages()
        getViewModel().loadMessages(sessionId)
        getBinding().tvCoin.text = (ItemCounter.counter.value ?: 0).toString()
    }

    private fun observeSessionList() {
        getViewModel()
            .loadAllConversations(object : ResultConsumer<List<ConversationBean>> {
                override fun accept(list: List<ConversationBean>) {
                    if (list.isNotEmpty()) {
                        val sessionId = list[0].sessionId
                        if (sessionId == null) {
                            getBinding().stateLayout
                                .showError(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 89))
                        } else {
                            this@HomeFragment.sessionId = sessionId
                            /** 状态变为正常布局显示 */
                            getBinding().stateLayout
                                .showContent()
                            bindSession()
                        }
                    } else {
                        /** 会话列表为空 */
                        getBinding().stateLayout
                            .showError(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 233))
                    }
                }
            })
    }

    /** 加载用户，成功后再加载会话列表 */
    private fun loadUser() {
        getUiScope().launch {
            RPGRepository.getInstance().refreshUser().collect {
                if (it.isSuccess) {
                    observeSessionList()
                } else if (it.isFailure) {
                    getBinding().stateLayout
                        .showError(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 94))
                }
            }
        }
    }

    /** 更新未读数角标，最多显示99 */
    private fun observeUnreadCount() {
        getUiScope().launch {
            RPGRepository.getInstance().groupChat.queryCount(sessionId).collect {
                if (it?.isSuccess == true) {
                    var count = it.data!!
                    if (count >= 100) {
                        count = 99
                    } else if (count <= 0) {
                        count = 0
                    }
                    logD { oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 243) + count }
                    BadgeHelper.showBadge(requireContext(), 900, count)
                }
            }
        }
    }

    private fun animateCounter(current: Int, target: Int) {
        animManager.animateRange(getBinding().tvCoin, current, target, 1000L)
    }

    private fun registerScrollListener() {
        getBinding().recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                /** 表示滑动状态停止了 */
                if (newState == 0) {
                    /** 检查滚动至最底部 */
                    checkLastItem()
                }
            }
        })
    }

    /**
     * 开始滚动至最后位置
     */
    private fun scrollToBottom() {
        val recyclerView = getBinding().recyclerView
        if (recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1)) {
            keepStackFromEnd()
        }
        recyclerView.postDelayed({
            /** RecyclerView的可滚动范围 */
            val computeVerticalScrollRange =
                recyclerView.computeVerticalScrollRange()
            /** RecyclerView当前滚动位置 */
            val computeVerticalScrollOffset =
                recyclerView.computeVerticalScrollOffset()
            /** RecyclerView的可见区域高度 */
            val computeVerticalScrollExtent =
                recyclerView.computeVerticalScrollExtent()
            /** 还需滚动的距离等于：可滚动范围减去当前滚动位置再减去可见区域高度，再加上偏移量 */
            if (computeVerticalScrollOffset >= 0) {
                val dy: Int = computeVerticalScrollRange - computeVerticalScrollOffset - computeVerticalScrollExtent + DimenUtil.dpToPx(20f)

                var speed: Float = computeSpeed(dy)

                /** 计算滚动时间 */
                var inttoValue: Int = (dy / speed).toInt()
                /** 执行滚动 */
                recyclerView
                    .smoothScrollBy(0, dy, AccelerateDecelerateInterpolator(), inttoValue)
            }
        }, 200)
    }

    /** 距离越长滚动越快 */
    private fun computeSpeed(dy: Int): Float {
        if (dy <= 360) {
            return baseSpeed
        }
        return if (dy < 1000) {
            baseSpeed + 0.2f
        } else {
            baseSpeed + 0.5f
        }
    }

    private fun openFirstRedPack() {
        val recyclerView = getBinding().recyclerView
        val position = recyclerView.getChildAt(0)?.let { recyclerView.getChildAdapterPosition(it) } ?: 0
        val item = conversationAdapter.data.getOrNull(position) as? RedPacketItem
        if (item != null) openRedPacket(item, position, true)
        guideShowing = false
    }

    private fun checkLastItem() {
        val rlLayoutManager =
            getBinding().recyclerView.layoutManager as LinearLayoutManager
        //滑动到最后一条数据，隐藏回到底部的提示
        if (rlLayoutManager.findLastCompletelyVisibleItemPosition() == conversationAdapter.data.size - 1) {
            getViewModel().emptyState.set(false)
        }
    }

    private fun isLastItemVisible(): Boolean {
        val layoutManager =
            getBinding().recyclerView.layoutManager as LinearLayoutManager
        return layoutManager.findLastCompletelyVisibleItemPosition() == conversationAdapter.data.size - 1
    }

    /** 自动加载更多 */
    private fun enableAutoLoad() {
        with(conversationAdapter) {
            loadMoreModule.isEnableLoadMore = true
            loadMoreModule.setOnLoadMoreListener {
                getViewModel().loadMessages(sessionId, data.size, true)
            }
        }
    }

    /**
     * 列表未显示到最后一条时调整布局管理器
     */
    private fun keepStackFromEnd() {
        val linearLayoutManager =
            getBinding().recyclerView.layoutManager as LinearLayoutManager
        if (linearLayoutManager.findLastVisibleItemPosition() < conversationAdapter.data.size - 1 && !linearLayoutManager.stackFromEnd) {
            linearLayoutManager.stackFromEnd = true
            with(getBinding().recyclerView) {
                this.layoutManager = linearLayoutManager
            }
        }
    }

    override fun initListener() {
        StatAgent.onHomeShow()
        getBinding().ivWithdraw.setOnClickListener {
            StatAgent.onWithdrawClick()
            startPage(
                requireActivity(),
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 189)
            )
        }
    }

    override fun initData() {
    }

    /** 红包打开后的处理 */
    private fun onRedPacketOpened(
        item: RedPacketItem,
        position: Int,
        fromFirstPage: Boolean
    ) {
        if (ChatSwitch.isEventOpenMode()) {
            EventBus.getDefault().post(ShowRedPacketEvent(item.viewType))
            return
        }
        DataBus.get().post(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 109), item)
        /** 显示红包详情弹窗 */
        showRedPackDetail(fromFirstPage)
        getViewModel().markAsRead(item, true)
        with(conversationAdapter) {
            item.readState.set(MsgReadState.CLICK.state)
            setData(position, item)
        }
    }

    private fun showRewardDialog(
        item: RedPacketItem,
        position: Int,
        fromFirstPage: Boolean
    ) {
        RewardDialogHelper.showReward(childFragmentManager) {
            onRedPacketOpened(item, position, fromFirstPage)
        }
    }

    private fun openRedPacket(
        item: RedPacketItem,
        position: Int,
        fromFirstPage: Boolean = false
    ) {
        if (item.readState.get() == MsgReadState.CLICK.state) {
            return
        }
        if (ChatSwitch.isOpenLimited()) {
            toast(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 167))
            return
        }
        if (item.type == MsgType.NEW_PACKET.type) {
            StatAgent.onNewPacketClick()
        } else {
            StatAgent.onPacketClick()
        }
        val fragment = OpenRedPacketDialogFragment(fromFirstPage)
        fragment.viewModel = item
        fragment.onActionCallback = {
            if (it == 2) showRewardDialog(item, position, fromFirstPage)
        }
        fragment.show(
            childFragmentManager,
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 153)
        )
    }

    /** 红包详情弹窗 */
    private fun showRedPackDetail(isFirst: Boolean = false) {
        RedPackDetailFragment(isFirst)
            .showDialog(
                childFragmentManager,
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 50)
            )
            .subscribeBy(onNext = { animateCounter(it.first, it.second) })
    }

    /**
     *订阅数据变化
     * */
    private fun observeMessages() {
        with(getViewModel()) {
            /** 会话消息列表 */
            conversationItems.observe(this@HomeFragment, Observer { list ->
                conversationAdapter.setList(list)
                /** 滚动到最底部 */
                getBinding().recyclerView.scrollToPosition(conversationAdapter.data.size - 1)
                enableAutoLoad()
            })

            /**
             * 最新的消息
             */
            moreConversationItems.observe(this@HomeFragment, Observer { list ->
                if (list.isNotEmpty())
                    conversationAdapter.addData(0, list)
            })
        }

        IMWork.eventBus.observe(this, Observer { message ->
            logD {
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 252) +
                    lifecycle.currentState +
                    oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 106)
            }
            val started = lifecycle.currentState == Lifecycle.State.STARTED
            if (started) {
                observeUnreadCount()
            }
            /** 最后一条可见且没有引导层时才滚动 */
            val needScroll = isLastItemVisible() && !guideShowing
            getViewModel().bindConversation(conversationAdapter, message, needScroll, !started)
            if (needScroll) {
                scrollToBottom()
            }
            logD { oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 21) + message.type }
            if (message.type == MsgType.NEW_PACKET.type) {
                setupGuideOverlay()
            }
        })
        imWork.bindLifecycle(this)
    }

    /** 在第一条消息上显示引导层，5秒内未点击则自动打开 */
    private fun setupGuideOverlay() {
        var guide: SpotlightGuide? = null
        getBinding().recyclerView.doOnLayout {
            lifecycleHandler().post(Runnable {
                val childAt = getBinding().recyclerView.getChildAt(0)
                if (childAt != null) {
                    logD { oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 26) + childAt }
                    val view = childAt.findViewById<View>(R.id.red_packet_layout)
                    if (view != null) {
                        val builder = SpotlightBuilder()
                        builder.setTargetView(view)
                        builder.setAlpha(150)
                        builder.setHighTargetCorner(10)
                        builder.setOverlayTarget(false)
                        builder.setOutsideTouchable(false)
                        builder.setPaddingLeft(20)
                        builder.setPaddingTop(20)
                        builder.setPaddingRight(20)
                        builder.setPaddingBottom(8)
                        builder.addComponent(ChartComponent(requireActivity()))
                        builder.setOnTargetClickListener(object : GuideClickListener {
                            override fun onClick(view: View): Boolean {
                                popupVisible = true
                                openFirstRedPack()
                                return true
                            }
                        })
                        builder.setOnTouchListener(object : GuideTouchListener {
                            override fun onTouch(view: View, inTarget: Boolean): Boolean {
                                openFirstRedPack()
                                popupVisible = true
                                return true
                            }
                        })
                        builder.setOnVisibilityChangedListener(object : GuideVisibilityListener {
                            override fun onShown() {
                                ReportDispatcher.instance.reportEvent(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 207))
                                guideShowing = true
                            }

                            override fun onDismiss() {
                                guideShowing = false
                            }
                        })
                        guide = builder.createGuide(requireActivity())
                        guide?.show(requireActivity())
                    }
                }
            })
        }
        getBinding().recyclerView.postDelayed({
            if (!popupVisible) {
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    openFirstRedPack()
                    guide?.dismiss()
                }
            }
        }, 5000)
    }

    private fun updateCountdownView() {
        val remaining = ItemCounter.counter.value
        if (remaining != null && remaining >= 3000) {
            getBinding().lottieView.visibility = View.VISIBLE
            if (!getBinding().lottieView.isAnimating) {
                getBinding().lottieView.playAnimation()
            }
        } else {
            getBinding().lottieView.visibility = View.GONE
            getBinding().lottieView.cancelAnimation()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openRedPacketEvent(event: OpenRedPacketEvent) {
        var position = -1
        conversationAdapter.data.forEachIndexed { index, item ->
            if (item is RedPacketItem && item.viewType == event.msgId) {
                position = index
            }
        }
        val item = conversationAdapter.data.getOrNull(position) as? RedPacketItem
        if (item != null) DataBus.get().post(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 1), item)
        oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 23)
        handleOpenEvent(event)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun onHiddenStateChanged(hidden: Boolean) {
    }

    override fun onResume() {
        super.onResume()
        if (::sessionId.isInitialized) {
            getViewModel().filterConversations(sessionId)
            BadgeHelper.showBadge(requireContext(), 900, 0)
        }
        StatusBarUtil.setLightMode(requireActivity(), true)
    }

}
