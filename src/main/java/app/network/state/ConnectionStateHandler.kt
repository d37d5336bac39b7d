/*
 * Reacts to state changes by logging them, labelling the state code, and passing a reusable
 * consumer to the callback registry. A true flag picks the type-2 entry and false the type-1
 * entry; its label is set and the current time stored under its type before forEach runs.
 */
package app.network.state

import app.connection.listener.StateListener
import app.logging.LogManager
import app.proxy.config2.StringIntMap
import app.receiver.callback.CallbackRegistry
import app.strings.decoder.ByteStringDecoder
import app.strings.decoder.ByteStringDecoder as SecondaryByteStringDecoder
import io.reactivex.rxjava3.functions.Consumer as oo00o00O_2

class ConnectionStateHandler(
    val listener: CallbackRegistry<StringIntMap>,
) : StateListener {

    val primaryEntry = StateEntry(1)
    val secondaryEntry = StateEntry(2)
    val logger = LogManager.obtainLogger(ByteStringDecoder.decodeString(byteArrayOf(), 10))

    override fun onStateChanged(event: Boolean, value: Int) {
        logger.info(
            ByteStringDecoder.decodeString(byteArrayOf(), 153) + event +
                ByteStringDecoder.decodeString(byteArrayOf(), 207) + value
        )

        // Label for the reported state code; unknown codes share one label
        val stateString = when (value) {
            1 -> SecondaryByteStringDecoder.decodeString(byteArrayOf(), 255)
            2 -> ByteStringDecoder.decodeString(byteArrayOf(), 209)
            3 -> SecondaryByteStringDecoder.decodeString(byteArrayOf(), 122)
            else -> ByteStringDecoder.decodeString(byteArrayOf(), 234)
        }

        val entry = if (event) secondaryEntry else primaryEntry
        // Entries are reused across calls, so this label is what later accept calls write.
        entry.state = stateString

        TimestampStore.storeTimestamp(entry.type, System.currentTimeMillis())
        listener.forEach(entry)
    }

    class StateEntry(val type: Int) : oo00o00O_2<StringIntMap> {
        var state: String = ""

        /**
         * Null maps are skipped; otherwise the label is put with the entry's type.
         */
        override fun accept(t: StringIntMap?) {
            t?.put(state, type)
        }
    }
}
