/*
 * Forwards fragment creation and availability queries to whatever ScreenProvider the inherited
 * holder currently stores, logging each call under RouteKey. The shared router is the lazily built
 * instance. With no provider set, createFragment logs an error and returns null, and
 * queryAvailability logs an error and answers false through the callback.
 */
package app.media.screen

import androidx.fragment.app.Fragment
import app.data.model.ResultCallback2
import app.base.holder.Holder
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

class ScreenRouter private constructor() : Holder<ScreenProvider>(), ScreenProvider {
    companion object PageFragmentCompanion {
        val instance: ScreenRouter by lazy { ScreenRouter() }

        init {
            // Decoded once when the class loads; the value is discarded.
            StringDecoder2.decode(byteArrayOf(), 97)
        }

        fun requireInstance(): ScreenRouter = instance
    }

    override fun createFragment(position: Int, key: String): Fragment? {
        RouteKey.info(StringDecoder2.decode(byteArrayOf(), 35), StringDecoder.decode(byteArrayOf(), 166) + position)
        // Copying value into a local lets the null check and the call use the same provider.
        val provider = value
        if (provider == null) {
            RouteKey.error(StringDecoder2.decode(byteArrayOf(), 71), StringDecoder2.decode(byteArrayOf(), 234))
            return null
        }
        return provider.createFragment(position, key)
    }

    override fun queryAvailability(key: String, callback: ResultCallback2<Boolean>) {
        RouteKey.info(StringDecoder2.decode(byteArrayOf(), 7), StringDecoder.decode(byteArrayOf(), 16))
        val provider = value
        if (provider == null) {
            RouteKey.error(StringDecoder.decode(byteArrayOf(), 88), StringDecoder2.decode(byteArrayOf(), 215))
            // The callback still fires when no provider is set, so a caller waiting on it gets an
            // answer.
            callback.accept(false)
            return
        }
        provider.queryAvailability(key, callback)
    }
}
