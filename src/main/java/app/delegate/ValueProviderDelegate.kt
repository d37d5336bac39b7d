/*
 * Property delegate that resolves its value from valueProvider, falls back to
 * defaultValueProvider, and keeps the first non-null result.
 */
package app.delegate

import java.util.concurrent.Callable

import kotlin.reflect.KProperty

/**
 * 优先取valueProvider的值，为空时取defaultValueProvider的值，结果会被缓存
 */
open class ValueProviderDelegate(
    private val defaultValueProvider: Callable<Any?>,
    private val valueProvider: Callable<Any?>
) {
    private var cachedValue: Any? = null

    open operator fun getValue(thisRef: Any?, property: KProperty<*>): Any {
        // Only non-null results are cached; if both providers return null, both run again on the
        // next read and the !! below throws NullPointerException.
        if (cachedValue == null) {
            cachedValue = valueProvider.call()
        }
        if (cachedValue == null) {
            cachedValue = defaultValueProvider.call()
        }
        return cachedValue!!
    }
}
