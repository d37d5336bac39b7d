/*
 * Creates the ad fragment for a flow entry and reports flow events for it. createFragment reports
 * a request with the path's param, then builds an AdFragment for the flow ad position. It hands
 * that fragment a PathStatusCallback bound to the same path, so later ad status changes are
 * reported with that path's param. bindFragment sets all four bounds to the no-animation value and
 * marks the fragment dirty. The companion init calls FlowEvents.prepareAdFlow once, when the class
 * is first initialised.
 */
package app.ad.flow.fragment

import androidx.fragment.app.Fragment
import app.data.model.ResultCallback2
import app.base.common.stat.keys.FlowEvents
import app.core.ui.dialog.style.anim.AdTransitionAnimations
import app.fragment.api.FragmentFactory
import app.flow.core.log.impl.Loggers
import app.base.callback.fragment.FlowEntry
import app.base.callback.fragment.FragmentState
import app.launch.ReportDispatcher
import app.util.text.codec.strings.StringDecoder as StringDecryptor
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

internal class AdFlowFragmentFactory : FragmentFactory {

    companion object {
        init {
            // Runs once when the factory class is initialised.
            FlowEvents.prepareAdFlow()
        }
    }

    override fun createFragment(slot: FlowEntry): Fragment {
        val flowPath = slot.flowPath
        // The request is reported before the fragment is built, so it is sent for every call.
        ReportDispatcher.report(FlowEvents.flowRequest(), flowPath.param)
        return AdFragment.newInstance(
            FlowEvents.flowAdPosition(),
            PathStatusCallback(flowPath))
    }


    override fun bindFragment(fragment: FragmentState) {
        val color = AdTransitionAnimations.color
        fragment.setBounds(color.noAnimation(), color.noAnimation(),
            color.noAnimation(), color.noAnimation())
        fragment.markDirty(true)
    }

    // Reports the ad's show, click and close events for the given flow path.
    private class PathStatusCallback(private val path: FlowPath) : ResultCallback2<AdStatus> {
        /**
         * Logs every status it receives, including ones that are not reported.
         */
        override fun accept(data: AdStatus) {
            Loggers.adLogger().d(StringDecryptor.decode(byteArrayOf(), 211) + data)
            // Only SHOW_SUCCESS, CLICK and CLOSE produce a report; every other status falls
            // through to the empty branch.
            when (data) {
                AdStatus.SHOW_SUCCESS -> {
                    ReportDispatcher.report(FlowEvents.adShow(), path.param)
                }

                AdStatus.CLICK -> {
                    ReportDispatcher.report(FlowEvents.adClick(), path.param)
                }

                AdStatus.CLOSE -> {
                    ReportDispatcher.report(FlowEvents.adClose(), path.param)
                }

                else -> {}
            }
        }
    }
}
