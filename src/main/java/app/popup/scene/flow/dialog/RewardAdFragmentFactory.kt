/*
 * Creates a reward-ad fragment without arguments and ignores the flow entry. Binding enables the
 * right and left sides and disables the bottom.
 */
package app.popup.scene.flow.dialog

import androidx.fragment.app.Fragment
import app.ad.reward.fragment.RewardAdFragment
import app.base.callback.fragment.FlowEntry
import app.base.callback.fragment.FragmentState
import app.fragment.api.FragmentFactory

class RewardAdFragmentFactory : FragmentFactory {

    override fun createFragment(flowEntry: FlowEntry): Fragment? {
        return RewardAdFragment.newInstance()
    }

    override fun bindFragment(state: FragmentState) {
        state.setRight(true)
        state.setBottom(false)
        state.setLeft(true)
    }
}
