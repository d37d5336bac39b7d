/*
 * Process-wide map from slot id to fragment factory. Application callbacks fill it, and lookups
 * use a slot's adId.
 */
package app.base.callback

import ads.config.model.AdConfig

import app.fragment.api.FragmentFactory

internal object AppCallbackRegistry {

    private val callbacks = LinkedHashMap<String, FragmentFactory>()

    fun registerCallbacks(source: Map<String, FragmentFactory>) {
        // A key that is already present is overwritten by the later registration.
        callbacks.putAll(source)
    }

    fun getCallback(flow: AdConfig.AdSlot2): FragmentFactory? {
        return callbacks[flow.adId]
    }

    fun putCallback(key: String, callback: FragmentFactory) {
        callbacks[key] = callback
    }
}
