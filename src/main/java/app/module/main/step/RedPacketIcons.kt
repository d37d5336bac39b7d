/*
 * Drawable ids for the claim, countdown, pending and received pictures, read through getters on
 * this object.
 */
package app.module.main.step

import net.deandroidwk.daectstech.R

/** Pictures of an online red packet in each of its states. */
object RedPacketIcons {
    val claim: Int get() = R.drawable.run_rp_claim
    val countdown: Int get() = R.drawable.run_rp_countdown
    val pending: Int get() = R.drawable.run_rp_pending
    val received: Int get() = R.drawable.run_rp_received
}
