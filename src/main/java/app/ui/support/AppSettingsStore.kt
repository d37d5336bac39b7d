/*
 * Reads a key from the shared ValueStore and returns null when the value is not a T.
 */
package app.ui.support

import app.flow.ValueStore

internal inline fun <reified T> ValueStore.peek(key: Any): T? = ValueStore.instance.run {
    (get(key) as? T)?.let {
        put(key, it)
        it
    }
}
