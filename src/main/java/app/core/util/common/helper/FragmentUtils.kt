/*
 * Resolves a FragmentManager or a LifecycleOwner from a Context by checking whether it is a
 * FragmentActivity or a Fragment; any other type throws IllegalArgumentException.
 */
package app.core.util.common.helper

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner as oo0oooO_2
import app.util.text.codec.strings.StringDecoder2

object FragmentUtils {
// The context is checked as Any so that the Fragment branch is allowed.
fun getFragmentManager(context: Context): FragmentManager {
    // An activity yields its supportFragmentManager and a fragment its childFragmentManager.
    return when (val host: Any = context) {
        is FragmentActivity -> host.supportFragmentManager
        is Fragment -> host.childFragmentManager
        else -> throw IllegalArgumentException(StringDecoder2.decode(byteArrayOf(), 215))
    }
}

fun getHost(context: Context): oo0oooO_2 {
    // Both host kinds are returned unchanged as oo0oooO_2, the aliased LifecycleOwner.
    return when (val host: Any = context) {
        is FragmentActivity -> host
        is Fragment -> host
        else -> throw IllegalArgumentException(StringDecoder2.decode(byteArrayOf(), 111))
    }
}
}
