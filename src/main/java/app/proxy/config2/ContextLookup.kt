/*
 * Supplies a string from ServiceBridge.lookupString for the given context and key, and falls back
 * to defaultValue when that lookup returns null.
 */
package app.proxy.config2

import android.content.Context
import app.proxy.config2.ServiceBridge
import java.util.concurrent.Callable

open class ContextLookup(
    val context: Context,
    private val key: String,
    private val defaultValue: String,
    ): Callable<String> {

    override fun call(): String {
        return ServiceBridge.lookupString(context, key, defaultValue) ?: defaultValue
    }


}
