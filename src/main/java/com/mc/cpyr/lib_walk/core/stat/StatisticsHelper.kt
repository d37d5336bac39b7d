/*
 * All task tiles report the same event, "run_task_click", and differ only in the "task" parameter.
 * The other events are reported by name alone, with no parameters.
 */
package com.mc.cpyr.lib_walk.core.stat

import app.launch.ReportDispatcher

/** The run home's statistics events. */
object StatisticsHelper {
    fun trackTaskOneClick() = ReportDispatcher.report("run_task_click", mapOf("task" to "1"))
    fun trackTaskTwoClick() = ReportDispatcher.report("run_task_click", mapOf("task" to "2"))
    fun trackTaskThreeClick() = ReportDispatcher.report("run_task_click", mapOf("task" to "3"))
    fun trackTaskFourClick() = ReportDispatcher.report("run_task_click", mapOf("task" to "4"))
    /**
     * This tile reports the "task" value "widget_course" instead of a number.
     */
    fun trackWidgetCourseClick() = ReportDispatcher.report("run_task_click", mapOf("task" to "widget_course"))
    fun trackTaskSixClick() = ReportDispatcher.report("run_task_click", mapOf("task" to "6"))
    fun trackTaskSevenClick() = ReportDispatcher.report("run_task_click", mapOf("task" to "7"))
    /**
     * The remaining events carry no parameters.
     */
    fun trackOnlineRedPacketClick() = ReportDispatcher.report("run_online_red_packet_click")
    fun trackWalkRewardClick() = ReportDispatcher.report("run_walk_reward_click")
    fun trackNewUserFlow() = ReportDispatcher.report("run_new_user_flow")
}
