/*
 * Saves the current UserProfile in KvStore under a single key and reads it back. getService
 * converts the stored value to UserProfile and may return null, and setService writes under the
 * same key.
 */
package app.redpack.service

import app.api.model.UserProfile
import app.base.storage.KvStore
import app.rpg.common.getService
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder

object RedPackService {
    init {
        // Decoder calls whose results are not used
        StringDecoder.decode(byteArrayOf(), 111)
        StringDecoder.decode(byteArrayOf(), 38)
        StringDecoder.decode(byteArrayOf(), 1)
    }

    fun getService(): UserProfile? {
        // This two-argument call resolves to the imported app.rpg.common.getService, not to this
        // method.
        return getService(KvStore.instance.read(TextDecoder.decode(byteArrayOf(), 179)), UserProfile::class.java)
    }

    fun setService(userProfile: UserProfile) {
        KvStore.instance.write(TextDecoder.decode(byteArrayOf(), 179), userProfile)
    }
}
