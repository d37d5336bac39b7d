/*
 * Adds and removes fragments in a container, each through one transaction on the given
 * FragmentManager, which is imported here as HostActivity. addFragment forwards to
 * addFragmentWithTransition with both animation ids set to 0, and a 0 id skips custom animations.
 * A fragment that is already added is attached again instead of being added a second time.
 * Removing a fragment that is not added does nothing.
 */
package app.fragment.router

import androidx.fragment.app.Fragment
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import androidx.fragment.app.FragmentManager as HostActivity
import androidx.fragment.app.FragmentTransaction as HostTransaction

object FragmentRouter {
    init {
        // Result unused; the decoder is called once when the object loads.
        StringDecoder.decode(byteArrayOf(), 156)
    }

    fun addFragmentWithTransition(
        host: HostActivity,
        fragment: Fragment,
        containerId: Int,
        tag: String,
        enterAnim: Int,
        exitAnim: Int
    ) {
        FragmentTag.info(
            StringDecoder.decode(byteArrayOf(), 63),
            StringDecoder2.decode(byteArrayOf(), 68) + fragment + StringDecoder.decode(byteArrayOf(), 128) + containerId
        )

        // Custom animations are set only when both enterAnim and exitAnim are nonzero, so passing
        // one id alone has no effect.
        val transaction: HostTransaction = host.beginTransaction()

        // 애니메이션
        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim)
        }

        // An added fragment is reattached rather than added again; otherwise an empty tag adds it
        // without any tag.
        if (fragment.isAdded) {
            transaction.attach(fragment)
        } else {
            if (tag.isEmpty()) {
                transaction.add(containerId, fragment)
            } else {
                transaction.add(containerId, fragment, tag)
            }
        }

        transaction.commit()
    }

    fun removeFragment(host: HostActivity, fragment: Fragment) {
        //프래그먼트 제거
        FragmentTag.info(
            StringDecoder2.decode(byteArrayOf(), 99),
            StringDecoder2.decode(byteArrayOf(), 222) + fragment
        )
        val transaction: HostTransaction = host.beginTransaction()
        // The transaction is committed only for an added fragment, using commitAllowingStateLoss,
        // so removal can still commit after the host state is saved.
        if (fragment.isAdded) {
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
        }
    }

    fun addFragment(host: HostActivity, fragment: Fragment, containerId: Int, tag: String = "") {
        FragmentTag.info(
            StringDecoder2.decode(byteArrayOf(), 233),
            StringDecoder2.decode(byteArrayOf(), 54) + fragment + StringDecoder.decode(byteArrayOf(), 106) + containerId
        )
        addFragmentWithTransition(host, fragment, containerId, tag, 0, 0)
    }
}
