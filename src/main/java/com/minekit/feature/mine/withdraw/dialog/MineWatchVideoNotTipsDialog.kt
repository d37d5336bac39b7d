/*
 * Shows a watch-videos tip whose message carries the watched count passed through newInstance.
 */
package com.minekit.feature.mine.withdraw.dialog

import android.os.Bundle

/** Asks the user to watch three videos for the limited welfare; shows how many are watched. */
class MineWatchVideoNotTipsDialog : MineDialog() {
    /**
     * When the dialog is built without newInstance, arguments are null and the count reads 0, as
     * in 0/3.
     */
    override fun message(): String = "观看3个视频即可获得提现资格（${arguments?.getInt(KEY_COUNT) ?: 0}/3）"

    override fun buttonText(): String = "去观看"

    companion object {
        private const val KEY_COUNT = "count"

        fun newInstance(count: Int): MineWatchVideoNotTipsDialog =
            MineWatchVideoNotTipsDialog().apply { arguments = Bundle().apply { putInt(KEY_COUNT, count) } }
    }
}
