/*
 * Supplies the fragment factory for the blocked flow. Creation never yields a fragment because it
 * always throws, and binding only marks the state as front.
 */
package app.popup.scene.flow.blocked

import androidx.fragment.app.Fragment
import app.base.callback.fragment.FlowEntry
import app.base.callback.fragment.FragmentState
import app.config.mapping.DeeplinkManager
import app.fragment.api.FragmentFactory
import app.util.text.codec.strings.ByteStringDecoder
import com.tz.gg.pipe.AdsException

class BlockedFragmentFactory : FragmentFactory {

    override fun createFragment(flowEntry: FlowEntry): Fragment? {
        DeeplinkManager.describe()

        // describe() runs first, then an AdsException with code 63 is thrown, so the declared
        // Fragment? result is never returned.
        throw AdsException(63, ByteStringDecoder.decode(byteArrayOf(19, 32), 37))
    }

    override fun bindFragment(state: FragmentState) {
        state.setFront(true)
    }
}
