/*
 * Runs the reward callback straight away, but only while the given fragment manager is not
 * destroyed; otherwise nothing happens.
 */
package com.mc.cpyr.rgp.model.ui

import androidx.fragment.app.FragmentManager

/**
 * The step between opening a red packet and its reward. It shows nothing of its own here: the
 * reward follows at once (the reward-ad step belongs to the ad flow, which is not part of this page).
 */
object RewardDialogHelper {
    fun showReward(fragmentManager: FragmentManager, onReward: () -> Unit) {
        if (fragmentManager.isDestroyed) return
        onReward()
    }
}
