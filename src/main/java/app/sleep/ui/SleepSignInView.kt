/*
 * Declares what a sleep sign-in screen must offer its caller: countdown display, daily task list
 * and progress, sign-in result, and click wiring.
 */
package app.sleep.ui

import android.view.View
import android.widget.RelativeLayout
import app.common.list.adapter.base.listener.TaskClickListener
import app.sleep.main.ui.signin.task.DailyTask

/**
 * 签到页视图接口
 */
interface SleepSignInView {

    fun getChildRootView() : RelativeLayout

    fun refreshCountdown()

    fun showTaskProgress(progress : Int)
    fun setTaskStatus(task : Int)
    fun clearDailyTasks()
    fun showSignInSuccess(days : Int)

    /**
     * Click handlers are passed in, so the view reacts without deciding what clicks do.
     */
    fun setBigBtnClickListener(clickListener: View.OnClickListener)
    fun setCountDownViewVisible(visible : Boolean)
    fun setCountdownClickListener(clickListener: View.OnClickListener)
    fun setCountdownText(text : String)

    fun setDailyTask(data : List<DailyTask>)

    fun setTaskClickListener(listener: TaskClickListener)

}
