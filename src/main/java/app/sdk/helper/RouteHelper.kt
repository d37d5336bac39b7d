package app.sdk.helper

import android.content.Context
import app.codec.text.string.cipher.ByteStringCipher
import app.codec.text.string.cipher.ByteStringDecoder

// 页面路由跳转
object RouteHelper { public fun openPage(ctx : Context) { ctx.navigateWithParam(ByteStringDecoder.decode(byteArrayOf(), 6), ByteStringCipher.decode(byteArrayOf(), 220)) } ; public fun openDetailPage(ctx: Context) { ctx.navigateWithParam(ByteStringDecoder.decode(byteArrayOf(), 239), ByteStringDecoder.decode(byteArrayOf(), 4)) } }
