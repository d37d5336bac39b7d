/*
 * Binds a list of timed red-packet rows. For each row, convert sets the icon and label from the
 * item type, then updateItemState decides whether the row can be claimed now or must count down. A
 * row unlocks at the item's openTime plus a delay fixed by its position. A positive remainder
 * starts a per-row Counter that writes mm:ss to the row and to the status listener, and rebinds
 * the whole list when it ends. Counters are kept per holder so that binding a row again cancels
 * its old one.
 */
package com.dn.cxs.step.view.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.logging.LogManager
import app.main.module.common.tasks.TaskItem2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.vellafen.baselib.util.Counter
import app.module.main.step.CoroutineLauncher
import app.module.main.step.RedPacketIcons
import app.module.main.step.databinding.ViewBinding14
import app.module.main.step.listener.status.StatusListener

class OnlineRedPacketAdapter(private val viewLifecycleOwner: LifecycleOwner) :
    BaseQuickAdapter<TaskItem2, BaseDataBindingHolder<ViewBinding14>>(
        CoroutineLauncher.onlineRedPacketItem
    ) {

    /**
     * Optional, and held one at a time; status reports are silently dropped until
     * setStatusListener is called.
     */
    private var statusListener: StatusListener? = null

    // The countdown running on each row, cancelled when the row is bound again
    private val counters = HashMap<BaseDataBindingHolder<ViewBinding14>, Counter>()

    companion object {
        private const val SECONDS_PER_SLOT = 60
    }

    private fun updateItemState(
        holder: BaseDataBindingHolder<ViewBinding14>,
        item: TaskItem2,
    ) {
        var counterDown: Counter? = null
        // Stops the counter left from this holder's previous binding before another may start, so
        // a recycled row never runs two countdowns.
        counters.remove(holder)?.cancel()
        val binding = holder.dataBinding
        binding?.apply {
            val type = item.type
            // Only rows that are claimable or counting are timed; pending and received rows fall
            // through to the last branch.
            if (type == TaskItem2.claimNow() || type == TaskItem2.counting()) {
                tvItemRp.isSelected = true
                // Example: position 2 with openTime 1000 gives 180 + 1000 = 1180; at a current
                // time of 1100 seconds the count is 80, so a countdown showing 01:20 starts.
                val openTime = getSlotDelaySeconds(holder) + item.openTime
                val current = System.currentTimeMillis() / 1000
                val count = openTime - current
                LogManager.info("checkCount left time current:${System.currentTimeMillis() / 1000} openTime:${item.openTime} count:${count}")
                // Exactly zero seconds left makes the row claimable now, showing the animation
                // instead of the icon.
                if (count == 0L) {
                    item.type = TaskItem2.claimNow()
                    ivItemRp.visibility = View.INVISIBLE
                    lottieViewRed.visibility = View.VISIBLE
                    tvItemRp.text = "立即领取"
                    statusListener?.onStatus(TaskItem2.claimNow(), "立即领取")
                } else if (count > 0) {
                    lottieViewRed.visibility = View.INVISIBLE
                    ivItemRp.visibility = View.VISIBLE
                    ivItemRp.setImageResource(RedPacketIcons.countdown)
                    LogManager.info("checkCount 开始倒计时")
                    item.type = TaskItem2.counting()
                    // Counts from count down to 0 in one-second steps, tied to viewLifecycleOwner.
                    // When it finishes, notifyDataSetChanged rebinds every row, and this row then
                    // reaches one of the claimable branches.
                    counterDown = Counter(viewLifecycleOwner, start = count, end = 0, interval = 1)
                        .subscribe { time ->
                            updateCountdown(time, tvItemRp)
                        }.subscribeFinish {
                            notifyDataSetChanged()
                        }
                    counterDown?.start()
                    counterDown?.let { counters[holder] = it }
                    // Adds another observer on each countdown bind; it pauses the counter on
                    // ON_PAUSE and resumes it on ON_RESUME.
                    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                        //生命周期监听
                        counterDown?.let {
                            if (event == Lifecycle.Event.ON_PAUSE) {
                                it.pause()
                            } else if (event == Lifecycle.Event.ON_RESUME) {
                                it.resume()
                            }
                        }
                    })
                } else {
                    // A negative remainder means the unlock time has already passed, so the row is
                    // marked claimable and shows the claim icon.
                    LogManager.info("checkCount 已经可以领取了")
                    item.type = TaskItem2.claimNow()
                    lottieViewRed.visibility = View.VISIBLE
                    ivItemRp.visibility = View.INVISIBLE
                    ivItemRp.setImageResource(RedPacketIcons.claim)
                    tvItemRp.text = "立即领取"
                    statusListener?.onStatus(TaskItem2.claimNow(), "立即领取")
                }
            } else {
                LogManager.info("checkCount 不可以领取 postition" + holder.adapterPosition + " opentiem:" + item.openTime)
                ivItemRp.visibility = View.VISIBLE
                lottieViewRed.visibility = View.INVISIBLE
                tvItemRp.isSelected = false
                // Only the received row at position 4 reports the pending state, with the text
                // meaning come back tomorrow.
                if (holder.adapterPosition == 4 && item.type == TaskItem2.received()) {
                    statusListener?.onStatus(TaskItem2.pending(), "明日再来")
                }
            }
        }
    }

    /**
     * Maps the position to an extra delay in seconds: 0, 120, 180, 240 and 300 for positions 0 to
     * 4, then 60 times the position, so position 5 also gives 300 and position 6 gives 360.
     */
    private fun getSlotDelaySeconds(helper: BaseDataBindingHolder<ViewBinding14>): Int {
        when (helper.adapterPosition) {
            0 -> {
                return 0//0s
            }
            1 -> {
                return SECONDS_PER_SLOT * 2
            }
            2 -> {
                return SECONDS_PER_SLOT * 3
            }
            3 -> {
                return SECONDS_PER_SLOT * 4
            }
            4 -> {
                return SECONDS_PER_SLOT * 5
            }
            else -> {
                return SECONDS_PER_SLOT * helper.adapterPosition
            }
        }
    }


    /**
     * Formats the remaining seconds as mm:ss with zero padding. Minutes are not capped, so 3725
     * seconds gives 62:05. Every tick also reports this text to the listener with the counting
     * type.
     */
    private fun updateCountdown(time: Long, textView: AppCompatTextView) {
        val minute = (time / 60).toInt()
        val second = (time % 60)
        val countDown =
            StringBuilder()
        if (minute == 0) {
            countDown.append("00:")
        } else if (minute < 10) {
            countDown.append("0$minute:")
        } else {
            countDown.append("$minute:")
        }
        if (second < 10) {
            countDown.append("0$second")
        } else {
            countDown.append(second)
        }
        LogManager.info("count down：$countDown")
        statusListener?.onStatus(TaskItem2.counting(), countDown.toString())
        textView.text =
            countDown.toString()

    }


    /**
     * Sets the static icon and label for received, claimable and pending rows; updateItemState
     * then overrides them for timed rows.
     */
    override fun convert(holder: BaseDataBindingHolder<ViewBinding14>, item: TaskItem2) {
        val binding = holder.dataBinding
        binding?.apply {
            val type = item.type
            if (type == TaskItem2.received()) {
                ivItemRp.setImageResource(RedPacketIcons.received)
                tvItemRp.text = "已领取"
            } else if (type == TaskItem2.claimNow()) {
                ivItemRp.setImageResource(RedPacketIcons.claim)
                tvItemRp.text = "立即领取"
            } else if (type == TaskItem2.pending()) {
                ivItemRp.setImageResource(RedPacketIcons.pending)
                tvItemRp.text = "待领取"
            }
            updateItemState(holder, item)
        }

    }


    fun setStatusListener(status: StatusListener) {
        this.statusListener = status
    }

}
