package app.sdk.helper

import android.content.Context
import app.util.text.codec.strings.StringDecoder as ByteStringCipher
import app.util.text.codec.strings.ByteStringDecoder

// 页面路由跳转
object RouteHelper { public fun openPage(ctx : Context) { ctx.navigateWithParam(ByteStringDecoder.decode(byteArrayOf(), 6), ByteStringCipher.decode(byteArrayOf(), 220)) } ; public fun openDetailPage(ctx: Context) { ctx.navigateWithParam(ByteStringDecoder.decode(byteArrayOf(), 239), ByteStringDecoder.decode(byteArrayOf(), 4)) } }
