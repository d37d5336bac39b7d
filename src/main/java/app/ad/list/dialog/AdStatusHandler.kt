/*
 * Passes each ad status to a handler that reacts only when a rewarded item is earned.
 */
package app.ad.list.dialog

import app.action.dispatch.ActionRunner
import com.vellafen.api.biz.ad.entity.ad.AdStatus

val AdStatusHandler: (AdStatus) -> Unit = { status ->
    when (status) {
        // Only this status triggers an action; every other status is ignored.
        AdStatus.ON_REWARDED_EARND_ITEM -> {
            ActionRunner.runActionA87()
        }

        else -> {}
    }
}
