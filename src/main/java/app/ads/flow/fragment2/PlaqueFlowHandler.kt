/*
 * Builds an AdPFragment from a flow entry without checking any ad cache. It copies the flow path's
 * step ad names 1 to 4, its origin, key and params into a new AdParams, with the entry's active
 * flag, name and enabled flag.
 */
package app.ads.flow.fragment2

import androidx.fragment.app.Fragment
import com.tz.scenes.impl.ui.ul.style.plaque.AdPFragment
import app.data.model.ResultCallback2
import app.popup.scene.flow.route.AdParams
import app.base.callback.fragment.FlowEntry
import app.base.callback.fragment.FragmentState
import app.fragment.api.FragmentFactory

class PlaqueFlowHandler : FragmentFactory {

    override fun createFragment(flow: FlowEntry): Fragment {
        val flowPath = flow.flowPath
        val adParams = AdParams(100, flow.flow.isActive, flow.name)
        adParams.url = flowPath.getStepAdName(1)
        adParams.description = flowPath.getStepAdName(2)
        adParams.imageUrl = flowPath.getStepAdName(3)
        adParams.title = flowPath.getStepAdName(4)
        adParams.text = flowPath.from
        adParams.label = flowPath.flowKey
        adParams.extras = flowPath.param
        adParams.shown = flow.enabled
        // The callback ignores its result, so nothing here reacts to the fragment's outcome.
        return AdPFragment.newInstance(adParams, object : ResultCallback2<Int> {
            override fun accept(result: Int) {

            }
        })
    }

    /**
     * Applies the same state flags as AdFlowHandler.bindFragment.
     */
    override fun bindFragment(state: FragmentState) {
        state.selected = true
        state.visible = false
        state.markDirty(true)
    }

}
