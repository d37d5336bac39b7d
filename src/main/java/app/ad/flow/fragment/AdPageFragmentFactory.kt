/*
 * Creates the ad page fragment for a flow entry through the router instead of constructing it
 * directly. createFragment reports the page request, logs the flow key and reports the page open.
 * It then builds the route with the flow path as a serializable extra under FragmentState.firstKey
 * and the entry's enabled flag as a boolean. bindFragment gives every bound the no-animation value
 * and marks the fragment dirty.
 */
package app.ad.flow.fragment

import androidx.fragment.app.Fragment
import app.base.common.stat.keys.FlowEvents
import app.core.ui.dialog.style.anim.AdTransitionAnimations
import app.fragment.api.FragmentFactory
import app.flow.core.log.impl.Loggers
import app.base.callback.fragment.FlowEntry
import app.base.callback.fragment.FragmentState
import app.launch.ReportDispatcher
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder as StringDecryptor

class AdPageFragmentFactory : FragmentFactory {

    override fun createFragment(slot: FlowEntry): Fragment {
        val flowPath = slot.flowPath
        ReportDispatcher.report(FlowEvents.pageRequest(), flowPath.param)
        Loggers.adLogger().d(FlowEvents.pageLogTag() + StringDecryptor.decode(byteArrayOf(), 143) + flowPath.flowKey + "]")
        // Both the request and the open are reported before routing, so they are sent even when
        // navigation then throws.
        ReportDispatcher.report(FlowEvents.pageOpen(), flowPath.param)
        val active = slot.enabled
        // If navigation returns null or something that is not a Fragment, the as? cast yields null
        // and a NullPointerException is thrown instead.
        return Router.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 172))
            .withSerializable(FragmentState.firstKey, flowPath)
            .withBoolean(StringDecryptor.decode(byteArrayOf(), 9), active)
            .navigation() as? Fragment ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 82))
    }

    override fun bindFragment(fragment: FragmentState) {
        val color = AdTransitionAnimations.color
        fragment.setBounds(color.noAnimation(), color.noAnimation(),
            color.noAnimation(), color.noAnimation())
        fragment.markDirty(true)
    }
}
