/*
 * On a game model's resume, records that model with LotteryDispatcher as the current one and
 * reports a resume event tagged with the model's name. Reward video shows are reported as a plain
 * event.
 */
package com.app.core.common.utils

import app.core.util.common.misc.LotteryDispatcher
import app.launch.ReportDispatcher
import com.mc.cpyr.lib_common.utils.Model

/** Tells the reward engine which game is on screen, and reports the games' reward videos. */
object ModelTracker {
    fun onModelResume(model: Model) {
        LotteryDispatcher.setCurrentModel(model)
        ReportDispatcher.report("model_resume", mapOf("model" to model.name))
    }

    fun onRewardVideoShow() = ReportDispatcher.report("model_reward_video_show")
}
