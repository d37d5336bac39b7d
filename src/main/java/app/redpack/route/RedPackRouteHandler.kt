/*
 * Builds the step red-pack fragment for a flow entry and sets the state it is shown with: no
 * margins, full width, not cancelable and dimmed.
 */
package app.redpack.route

import androidx.fragment.app.Fragment
import app.base.callback.fragment.FlowEntry
import app.base.callback.fragment.FragmentState
import app.fragment.api.FragmentFactory
import app.redpack.data.RandomRedPackSource
import app.redpack.data.StepRedPackArgs
import com.dn.virunscenes.ui.deeplink.StepRedPackAppInFragment

class RedPackRouteHandler : FragmentFactory {
    override fun createFragment(params: FlowEntry): Fragment {
        params.flowPath
        // Uses the first path element as the selector, or an empty string when the path is null or
        // empty.
        val which = params.flow.path?.firstOrNull() ?: ""
        // The close flag is taken straight from whether the flow is active.
        val close = params.flow.isActive
        val args = StepRedPackArgs(
            style = params.name,
            close = close,
            source = RandomRedPackSource(
                "virun/scenes/random/images",
                "virun/scenes/random/data.json",
                "幸运儿就是你,最高8.8元"
            ),
            which = which,
            queue = params.flow.slotKey,
        )
        return StepRedPackAppInFragment.createWithParam(args)
    }

    override fun bindFragment(styleCfgData: FragmentState) {
        styleCfgData.marginLeft = 0
        styleCfgData.marginTop = 0
        styleCfgData.marginRight = 0
        styleCfgData.marginBottom = 0
        styleCfgData.fullWidth = true
        styleCfgData.cancelable = false
        styleCfgData.dimEnabled = true
        styleCfgData.count = 17
    }
}
