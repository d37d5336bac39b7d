/*
 * Decides whether a navigation bar is present and returns its height in pixels. hasNavigationBar
 * reads a boolean resource, then lets a string obtained by reflection override it;
 * getNavigationBarHeight checks that result before reading a dimension resource.
 */
package app.resource.check

import android.content.Context
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder as StringDecryptor

class NavigationBarHelper {

    fun hasNavigationBar(context: Context): Boolean {

        val resource = context.resources
        // getIdentifier takes a name, a type and a package, all decoded here, and returns 0 when
        // no such resource exists, which leaves the default false.
        val resourceId = resource.getIdentifier(
            ByteStringDecoder.decode(
                byteArrayOf(),
                229
            ), StringDecryptor.decode(
                byteArrayOf(),
                175
            ),
            ByteStringDecoder.decode(
                byteArrayOf(),
                46
            )
        )
        var hasNavBar = false
        if (resourceId > 0) {
            hasNavBar = resource.getBoolean(resourceId)
        }
        try {
            val systemPropertiesClassName = StringDecryptor.decode(
                byteArrayOf(),
                185
            )
            val klazz = Class.forName(systemPropertiesClassName)
            val methodName = StringDecryptor.decode(
                byteArrayOf(),
                99
            )
            val method = klazz.getMethod(methodName, String::class.java)
            val navBarOverride = ByteStringDecoder.decode(byteArrayOf(), 131)
            // The class object is passed as the receiver, and the lookup above asked for a method
            // with a single String parameter.
            val inv = method.invoke(klazz, navBarOverride)
            if (inv == null) {
                throw NullPointerException(ByteStringDecoder.decode(
                    byteArrayOf(),
                    66
                ))
            }
            val navBarOverride1 = inv as String
            // One decoded value forces false and another forces true; any other string keeps the
            // resource-based result.
            if (ByteStringDecoder.decode(byteArrayOf(), 115) == navBarOverride1) {
                hasNavBar = false
            } else if (StringDecryptor.decode(byteArrayOf(), 6) == navBarOverride1) {
                hasNavBar = true
            }
        } catch (e: Exception) {
        }
        // Failures in the reflective block, including the null case thrown above or a failed cast,
        // are swallowed, so this returns the resource-based value.
        return hasNavBar
    }

    /**
     * Returns 0 when hasNavigationBar is false or the dimension resource is missing; both lookups
     * use the application context.
     */
    fun getNavigationBarHeight(context: Context): Int {
        val globalContext = context.applicationContext
        var height = 0
        if (hasNavigationBar(globalContext)) {
            val resource = globalContext.resources
            val resourceId = resource.getIdentifier(
                StringDecryptor.decode(
                    byteArrayOf(),
                    35
                ),
                StringDecryptor.decode(
                    byteArrayOf(),
                    64
                ),
                StringDecryptor.decode(
                    byteArrayOf(),
                    173
                )
            )
            if (resourceId > 0) {
                height = resource.getDimensionPixelSize(resourceId)
            }
        }
        return height
    }

    companion object {
        val instance = NavigationBarHelper()
    }
}
