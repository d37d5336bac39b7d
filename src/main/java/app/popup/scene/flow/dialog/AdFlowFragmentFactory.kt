/*
 * Creates the ad-flow fragment with the flag false and ignores the flow entry. Binding enables the
 * right and left sides and disables the bottom.
 */
package app.popup.scene.flow.dialog

import androidx.fragment.app.Fragment
import app.battery.charge.screen.AdFlowFragment
import app.base.callback.fragment.FlowEntry
import app.base.callback.fragment.FragmentState
import app.fragment.api.FragmentFactory

class AdFlowFragmentFactory : FragmentFactory {

    override fun createFragment(flowEntry: FlowEntry): Fragment? {
        return AdFlowFragment.newInstance(false)
    }

    override fun bindFragment(state: FragmentState) {
        state.setRight(true)
        state.setBottom(false)
        state.setLeft(true)
    }

}
