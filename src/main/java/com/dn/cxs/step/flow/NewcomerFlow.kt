/*
 * Runs the popup sequence for a new user. isNewcomer reads the cached payload, and runFlow builds
 * a ContinuationRunner with three dialog steps, added in order and started in the host's lifecycle
 * scope. Each step shows a dialog and suspends until that dialog's stream emits, then resumes with
 * a Boolean posted through the flow's scheduler. The runner completing or stopping both end in
 * finishFlow.
 */
package com.dn.cxs.step.flow

import android.content.Context

import androidx.lifecycle.lifecycleScope

import app.network.model.CoinsPayload as AdRequest
import app.http.repository.PopupScenesPreFragment
import com.dn.shared.step.base.GeneralFlow
import app.ui.dialog.luckpacket.NewDialog
import com.dn.shared.step.dialog.popup.RewardDialog
import com.dn.vi.app.base.helper.ContinuationRunner
import com.toolkit.base.stats.event.popup.PopupScenes
import com.toolkit.base.util.data.store.UserDataStore
import app.core.util.common.helper.FragmentUtils

import io.reactivex.rxjava3.kotlin.subscribeBy

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random

import kotlinx.coroutines.launch

class NewcomerFlow(private val context: Context) : GeneralFlow(context) {

    /**
     * Returns false when nothing is cached or when the status is anything other than "0".
     */
    override fun isNewcomer(): Boolean {
        val source = PopupScenesPreFragment.instance().cachedData() as AdRequest?
        return source?.status == "0"
    }

    override fun runFlow() {
        super.runFlow()
        // Picks a number from 78 to 80 inclusive. Of the three steps, only SuspendTrueStep passes
        // it on, as RewardDialog's second argument.
        val newComerRange = (78..80).random(Random)

        // lifecycleScope cancels its coroutines when the host's lifecycle is destroyed, so the
        // runner started below is cancelled with the host.
        val scope = FragmentUtils.getHost(context).lifecycleScope
        ContinuationRunner.create().apply {
            // Completion and stopping both end the flow, so finishFlow runs whichever way the
            // runner ends.
            setOnCompleted {
                finishFlow()
            }
            setOnStopped {
                finishFlow()
            }
            addStep(SuspendStep(this@NewcomerFlow, newComerRange))
            addStep(SuspendTrueStep(this@NewcomerFlow, newComerRange))
            addStep(SuspendFalseStep(this@NewcomerFlow, newComerRange))
        }.also {
            scope.launch {
                it.start()
            }
        }
    }

    override fun getStepType(): Int = 1

    /**
     * Records a popup show, then shows a RewardDialog with true and the random number, and resumes
     * with true.
     */
    class SuspendTrueStep(private val flow: NewcomerFlow, private val seq: Int) : ContinuationRunner.ContStep() {
        override suspend fun runSuspendBody(): Any? {
            // If the dialog's stream never emits, this coroutine stays suspended.
            return suspendCoroutine<Boolean> { continuation ->
                val stepContinuation = ContinuationRunner.StepContinuation(continuation)
                PopupScenes.recordShow()
                RewardDialog(true, seq).showDialog(FragmentUtils.getFragmentManager(flow.context), RewardDialog.dialogTag()).subscribeBy {
                    // The resume is posted through the flow's scheduler instead of being called
                    // directly inside the subscription callback.
                    flow.scheduler().post {
                        stepContinuation.resume(true)
                    }
                }
            }
        }
    }

    /**
     * Shows NewDialog and resumes with true. The seq it holds is never read.
     */
    class SuspendStep(private val flow: NewcomerFlow, private val seq: Int) : ContinuationRunner.ContStep() {
        override suspend fun runSuspendBody(): Any {
            return suspendCoroutine<Boolean> { continuation ->
                val stepContinuation = ContinuationRunner.StepContinuation(continuation)
                NewDialog().showDialog(FragmentUtils.getFragmentManager(flow.context), NewDialog.getTagName()).subscribeBy {
                    flow.scheduler().post {
                        stepContinuation.resume(true)
                    }
                }
            }
        }
    }

    /**
     * Shows a RewardDialog with false and the amount read from UserDataStore, then resumes with
     * false. Adding "1" to the tag keeps it different from the tag SuspendTrueStep uses.
     */
    class SuspendFalseStep(private val flow: NewcomerFlow, private val seq: Int) : ContinuationRunner.ContStep() {
        override suspend fun runSuspendBody(): Any? {
            return suspendCoroutine<Boolean> { continuation ->
                val stepContinuation = ContinuationRunner.StepContinuation(continuation)
                RewardDialog(false, UserDataStore.instance().readAmount()).showDialog(FragmentUtils.getFragmentManager(flow.context), RewardDialog.dialogTag() + "1").subscribeBy {
                    flow.scheduler().post {
                        stepContinuation.resume(false)
                    }
                }
            }
        }
    }

}
