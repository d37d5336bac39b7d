package ads.config.model

import app.util.text.codec.strings.StringDecoder
import ads.util.strings.StringDecoder2

/**
 * Base filter
 */
abstract class AbstractAdFilter : CoroutineLauncher() {

    // Puts one of two status values for every id, depending on whether it is allowed
    open fun fillStatusMap() {
        val allowed = getAllowedIds()
        for (id in allIds()) {
            val status = if (allowed.contains(id))
                StringDecoder2.decode(byteArrayOf(33), 17) else StringDecoder.decode(byteArrayOf(), 66)
            statusMap()[id] = status
        }
    }

    /** Returns a list of allowed IDs (to be implemented by subclasses). */
    abstract fun getAllowedIds(): List<String>
}
