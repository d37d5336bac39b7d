/*
 * Reads and writes JSON strings in the app's preference store through one lazily made instance.
 * write serialises any value with the app's shared Gson, so a caller that reads the string back
 * must parse it again.
 */
package app.base.storage

import app.base.framework.core.common.provider.AppContextProvider
import app.fragment.router.PrefsStore

/** Values kept as JSON under a key, across starts. */
class KvStore private constructor() {

    /** The JSON kept under [key], or an empty string. */
    fun read(key: String): String = PrefsStore.getString2(key)

    fun write(key: String, value: Any) {
        PrefsStore.save(key, AppContextProvider.gson().toJson(value))
    }

    companion object {
        @JvmStatic
        val instance: KvStore by lazy { KvStore() }
    }
}
