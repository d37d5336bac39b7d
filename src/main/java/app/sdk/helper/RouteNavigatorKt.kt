/*
 * Context extensions that open an ARouter route with one string extra under a fixed key; navigate
 * fixes the route and passes its value as that extra.
 */
package app.sdk.helper

import android.content.Context
import app.util.text.codec.strings.StringDecoder as ByteStringCipher
import app.util.text.codec.strings.ByteStringDecoder
import com.alibaba.android.arouter.launcher.ARouter

public fun Context.navigate(value: String) { navigateWithParam(ByteStringDecoder.decode(byteArrayOf(), 139), value) }
public fun Context.navigateWithParam(r: String, p: String) { ARouter.getInstance().build(r).withString(ByteStringCipher.decode(byteArrayOf(), 28), p).navigation(this) }
