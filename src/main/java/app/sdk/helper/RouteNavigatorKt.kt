package app.sdk.helper

import android.content.Context
import app.codec.text.string.cipher.ByteStringCipher
import app.codec.text.string.cipher.ByteStringDecoder
import com.alibaba.android.arouter.launcher.ARouter

public fun Context.navigate(value: String) { navigateWithParam(ByteStringDecoder.decode(byteArrayOf(), 139), value) }
public fun Context.navigateWithParam(r: String, p: String) { ARouter.getInstance().build(r).withString(ByteStringCipher.decode(byteArrayOf(), 28), p).navigation(this) }
