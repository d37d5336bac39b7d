/*
 * Top-level helpers that open an ARouter route carrying one string extra, from a plain context, an
 * activity or a fragment. They also convert objects to and from JSON through GsonUtil. Each
 * navigate helper builds its route path and extra key from decoded strings with its own decoder
 * arguments.
 */
package app.rpg.common

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.util2.GsonUtil

fun navigate(context: Context, value: String) {
    // Only a string can be passed as the extra; toJson below turns any object into one.
    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 95)).withString(StringDecoder2.decode(byteArrayOf(), 113), value).navigation(context)
}

fun navigateFromActivity(context: Activity, value: String) {
    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 62)).withString(StringDecoder.decode(byteArrayOf(), 91), value).navigation(context)
}

fun <T> getService(json: String, clazz: Class<T>): T {
    // The parsed result is cast to T without a check, so a type mismatch shows up where the value
    // is used, not here.
    return GsonUtil.fromJson2(json, clazz) as T
}

fun navigateFromFragment(context: Fragment, value: String) {
    // requireContext throws if the fragment is not attached, so call this only while it is
    // attached.
    ARouter.getInstance().build(StringDecoder2.decode(byteArrayOf(), 244)).withString(StringDecoder.decode(byteArrayOf(), 176), value).navigation(context.requireContext())
}

fun toJson(value: Any): String {
    // A null from toJson2 becomes an empty string, so callers always get a non-null String.
    return GsonUtil.toJson2(value) ?: ""
}
