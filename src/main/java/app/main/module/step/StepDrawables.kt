/*
 * Drawable ids exposed as getters over R.drawable fields: seven task tile icons, then the floating
 * gold picture. Each read returns the R field directly, so nothing is cached here.
 */
package app.main.module.step

import net.deandroidwk.daectstech.R

/** Pictures of the run home's task tiles and floating gold. */
object StepDrawables {
    val iconScratchCard: Int get() = R.drawable.run_task_scratch
    val iconQuiz: Int get() = R.drawable.run_task_quiz
    val iconRedPacket: Int get() = R.drawable.run_task_red_packet
    val iconLottery: Int get() = R.drawable.run_task_lottery
    val iconWithdraw: Int get() = R.drawable.run_task_withdraw
    val iconWidget: Int get() = R.drawable.run_task_widget
    val iconVideo: Int get() = R.drawable.run_task_video
    val suspenseGold: Int get() = R.drawable.run_suspense_gold
}
