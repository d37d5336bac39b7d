package com.app.core.common.account

import app.util.text.codec.strings.TextDecoder
import com.tencent.mmkv.MMKV

/** The user's sign-in state. */
object UserManager {
    /** True once the user signed in with WeChat (the flag that WXManager keeps). */
    fun isLoggedIn(): Boolean = MMKV.defaultMMKV().decodeBool(TextDecoder.decode(byteArrayOf(), 109), false)

    /** A visitor is a user who has not signed in. */
    fun isVisitor(): Boolean = !isLoggedIn()
}
