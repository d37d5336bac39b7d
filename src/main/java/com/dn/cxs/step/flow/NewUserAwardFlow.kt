/*
 * A chain step that reveals the award view once, for as long as its flag in a private preferences
 * file stays set. shouldRun reads that flag. run writes the flag before showing anything, so an
 * interrupted fade still counts as shown. It then fades the view from transparent to opaque over
 * 300 ms and ends the flow when the fade finishes.
 */
package com.dn.cxs.step.flow

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity

/**
 * The last new-user step: shows the new-user award card on the run home (once per user, with a
 * short fade-in), then ends.
 */
class NewUserAwardFlow(private val activity: FragmentActivity, private val awardView: View) : LuckyNewUserManager.Flow {

    private val prefs
        get() = activity.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    override fun shouldRun(): Boolean = !prefs.getBoolean(KEY_SHOWN, false)

    override fun run(onEnd: () -> Unit) {
        prefs.edit().putBoolean(KEY_SHOWN, true).apply()
        awardView.alpha = 0f
        awardView.visibility = View.VISIBLE
        awardView.animate().alpha(1f).setDuration(300).withEndAction(onEnd).start()
    }

    companion object {
        private const val FILE = "run_new_user_award"
        private const val KEY_SHOWN = "award_shown"
    }
}
