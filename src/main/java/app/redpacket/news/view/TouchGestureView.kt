/*
 * Describes a view that hosts gesture pages in a container. It can refresh those pages, jump to a
 * page by index, and claim or show gold rewards by GoldType. It reports touch-mode changes,
 * position changes and releases to one optional listener.
 */
package app.redpacket.news.view

import android.view.ViewGroup
import com.mc.cpyr.running.common.bank.GoldType
import com.mc.cpyr.running.module_redPacket.view.widgets.GestureLayoutView

interface TouchGestureView {



    val container: ViewGroup
    /***
     *刷新手势
     */
    fun refreshGesture()

    /**
     * 显示第几个手势
     */
    fun setCurrentPage(page : Int)



    /**
     * 领取金币
     */
    fun claimGold(goldType: GoldType)

    /**
     * 展示金币奖励
     */
    fun showGoldReward(goldType: GoldType)

    /**
     * 手势拖动和状态改变回调
     */
    fun setUpdateTouchStateListener(listener: TouchStateListener?)

    /**
     * Events arrive through setUpdateTouchStateListener, and that setter also accepts null.
     */
    interface TouchStateListener {
        /**
         * 触摸模式改变的回调
         */
        fun onTouchModeChanged(mode: GestureLayoutView.TouchMode)

        /**
         * 手势位置改变的回调
         */
        fun onPositionChanged(position: Int)

        /**
         * 触摸释放的回调
         */
        fun onTouchReleased()
    }
}
