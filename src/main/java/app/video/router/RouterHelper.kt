/*
 * Navigates through ARouter by path. navigate builds a Postcard for the url and returns what
 * navigation() yields, cast to the caller's T. For routes to fragments or providers that is the
 * target instance, while an activity route is started and yields null. The object's initializer
 * runs once, on first access, before any navigate call.
 */
package app.video.router

import com.alibaba.android.arouter.launcher.ARouter
import com.shared.util.text.ByteStringDecoder

/**
 * 跳转工具
 *
 */
object RouterHelper {

    init {
        // 预先解码字符串常量
        ByteStringDecoder.Secondary.decode(byteArrayOf(), 86)
        ByteStringDecoder.Secondary.decode(byteArrayOf(), 62)
        ByteStringDecoder.Secondary.decode(byteArrayOf(), 249)
        ByteStringDecoder.Primary.decode(byteArrayOf(), 214)
        ByteStringDecoder.Secondary.decode(byteArrayOf(), 88)
        ByteStringDecoder.Primary.decode(byteArrayOf(), 10)
        ByteStringDecoder.Secondary.decode(byteArrayOf(), 191)
        ByteStringDecoder.Primary.decode(byteArrayOf(), 57)
        ByteStringDecoder.Primary.decode(byteArrayOf(), 142)
        ByteStringDecoder.Primary.decode(byteArrayOf(), 23)
        ByteStringDecoder.Primary.decode(byteArrayOf(), 222)
        ByteStringDecoder.Primary.decode(byteArrayOf(), 128)
        ByteStringDecoder.Secondary.decode(byteArrayOf(), 171)
        ByteStringDecoder.Primary.decode(byteArrayOf(), 85)
        ByteStringDecoder.Secondary.decode(byteArrayOf(), 227)
        ByteStringDecoder.Primary.decode(byteArrayOf(), 102)
        ByteStringDecoder.Secondary.decode(byteArrayOf(), 161)
        ByteStringDecoder.Primary.decode(byteArrayOf(), 54)
        ByteStringDecoder.Primary.decode(byteArrayOf(), 232)
    }
    
    /**
     * 路由跳转
     */
    fun <T> navigate(url: String): T? {
        val router: ARouter = ARouter.getInstance()
        val postcard = router.build(url)
        // The as? cast yields null whenever navigation() returns null.
        return postcard.navigation() as? T
    }

    
}
