/*
 * Keeps the current ProviderConfig and answers queries about it, returning false or null while
 * none is set. withConfig stores the config and caches one call of its nameSupplier in name, while
 * resolveName calls the supplier anew, so the cached name is read only while config is null. A
 * shared instance is built lazily the first time instance or holder is used.
 */
package app.proxy.config2

import app.proxy.config.listener.BoolCallback
import app.proxy.config.listener.BoolListener
import oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0 as StringDecoder
import oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO as StringDecoder2

internal class ConfigHolder {
    var config: ProviderConfig? = null

    var classHolder: BoolCallback? = null
        private set

    var fieldHolder: BoolListener? = null
        private set


    var name: String = StringDecoder.oOooooo0(byteArrayOf(), 188)


    val isStrict: Boolean
        get() {
            return config?.strict ?: false
        }

    fun withConfig(config: ProviderConfig): ConfigHolder {
        this.config = config
        // An exception from the supplier leaves config already replaced.
        this.name = config.nameSupplier.call()
        return this
    }

    fun updateFieldHolder(listener: BoolListener) {
        fieldHolder = listener
    }

    fun getVersion(): IntPair? {
        return config?.version
    }

    fun isCacheEnabled(): Boolean {
        return config?.cacheEnabled ?: false
    }

    fun resolveClass(): Class<*>? {
        return config?.classSupplier?.call()
    }

    fun resolveName(): String {
        return config?.nameSupplier?.call() ?: name
    }


    companion object {
        val instance: ConfigHolder
            get() = holder

        val holder: ConfigHolder by lazy { ConfigHolder() }

        init {
            // The decoded value is not kept.
            StringDecoder2.oOooooo0(byteArrayOf(), 60)
        }
    }
}
