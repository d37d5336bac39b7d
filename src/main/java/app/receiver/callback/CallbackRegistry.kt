/*
 * Keeps callbacks in an ArrayMap keyed by hash code, and every method locks on the map itself.
 * register adds a callback only when its hash code is not yet present, and unregister removes by
 * hash code. forEach hands each stored callback to an action while holding the same lock.
 */
package app.receiver.callback

import android.util.ArrayMap
import io.reactivex.rxjava3.functions.Consumer as CallbackAction

/**
 * Holds callbacks keyed by their hash code; null callbacks use key 0.
 */
class CallbackRegistry<CB> {

    @JvmField
    val callbacks = ArrayMap<Int, CB>()

    fun register(callback: CB) {
        synchronized(callbacks) {
            val k = callback.hashCode()
            // Callbacks with equal hash codes share one slot: the first stays, later ones are
            // dropped, and unregistering any of them removes the stored one.
            if (!callbacks.containsKey(k)) {
                callbacks[k] = callback
            }
        }
    }

    fun unregister(callback: CB) {
        synchronized(callbacks) {
            val k = callback.hashCode()
            if (callbacks.containsKey(k)) {
                callbacks.remove(k)
            }
        }
    }

    fun forEach(callback: CallbackAction<CB>) {
        synchronized(callbacks) {
            val size = callbacks.size
            for (i in 0 until size) {
                val cb = callbacks.valueAt(i)
                // Each callback runs in its own try, so an exception is printed and the loop goes
                // on with the rest.
                try {
                    callback.accept(cb)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
