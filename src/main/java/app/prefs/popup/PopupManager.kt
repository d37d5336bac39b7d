/*
 * Reports analytics events tagged with a current pop type held in one shared object; nothing is
 * shown on screen, and every showPopup method only calls ReportDispatcher. setPopType stores the
 * type. Each of the seven showPopup methods then sends one event whose name joins a decoded
 * prefix, the type's value and a decoded suffix. The type starts as EMPTY, and while it is EMPTY
 * every showPopup method returns without reporting, so setPopType has to be called first. ANSWER
 * goes through report with a one-entry parameter map, and any other type goes through reportEvent
 * with the name alone.
 */
package app.prefs.popup

import app.launch.ReportDispatcher
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import com.mc.cpyr.running.common.gen.pop.PopType

object PopupManager {

    /**
     * Lasts until the next setPopType call; the show methods read it but never reset it, so
     * repeated calls keep reporting the same type.
     */
    private var currentType: PopType = PopType.EMPTY

    fun showPopupA() {
        // EMPTY stands for no chosen type, and reporting stops here without any call to
        // ReportDispatcher.
        if (currentType == PopType.EMPTY) {
            return
        }
        if (currentType == PopType.ANSWER) {
            // The three name parts are joined with no separator: a prefix P, a value V and a
            // suffix S give the name PVS, and one decoded key-value pair rides along as the
            // parameter map.
            ReportDispatcher.report(
                "${StringDecoder.decode(byteArrayOf(), 168)}${currentType.value}${StringDecoder.decode(byteArrayOf(), 223)}",
                mapOf(StringDecoder.decode(byteArrayOf(), 3) to StringDecoder.decode(byteArrayOf(), 36))
            )
            // Returning here keeps an ANSWER event from also being sent through reportEvent below.
            return
        }
        // Every type other than EMPTY and ANSWER ends up here and is reported by name only, with
        // no parameters.
        ReportDispatcher.reportEvent(
            "${StringDecoder2.decode(byteArrayOf(), 182)}${currentType.value}${
                StringDecoder2.decode(
                    byteArrayOf(),
                    150
                )
            }"
        )
    }

    /**
     * Uses the same three-way branch as showPopupA, and so does each later showPopup method; only
     * the decoder calls for the name parts and the ANSWER parameter differ.
     */
    fun showPopupB() {
        if (currentType == PopType.EMPTY) {
            return
        }
        if (currentType == PopType.ANSWER) {
            ReportDispatcher.report(
                "${StringDecoder2.decode(byteArrayOf(), 6)}${currentType.value}${StringDecoder.decode(byteArrayOf(), 202)}",
                mapOf(StringDecoder2.decode(byteArrayOf(), 46) to StringDecoder.decode(byteArrayOf(), 113))
            )
            return
        }
        ReportDispatcher.reportEvent(
            "${StringDecoder.decode(byteArrayOf(), 81)}${currentType.value}${
                StringDecoder2.decode(
                    byteArrayOf(),
                    170
                )
            }"
        )
    }

    fun showPopupC() {
        if (currentType == PopType.EMPTY) {
            return
        }
        if (currentType == PopType.ANSWER) {
            ReportDispatcher.report(
                "${StringDecoder2.decode(byteArrayOf(), 210)}${currentType.value}${StringDecoder.decode(byteArrayOf(), 180)}",
                mapOf(StringDecoder.decode(byteArrayOf(), 27) to StringDecoder.decode(byteArrayOf(), 109))
            )
            return
        }
        ReportDispatcher.reportEvent(
            "${StringDecoder.decode(byteArrayOf(), 164)}${currentType.value}${
                StringDecoder.decode(
                    byteArrayOf(),
                    118
                )
            }"
        )
    }

    /**
     * Accepts any PopType, including EMPTY, which turns every show method into a no-op until a
     * different type is set.
     */
    fun setPopType(type: PopType) {
        currentType = type
    }

    fun showPopupD() {
        if (currentType == PopType.EMPTY) {
            return
        }
        if (currentType == PopType.ANSWER) {
            ReportDispatcher.report(
                "${StringDecoder2.decode(byteArrayOf(), 21)}${currentType.value}${StringDecoder.decode(byteArrayOf(), 12)}",
                mapOf(StringDecoder.decode(byteArrayOf(), 103) to StringDecoder.decode(byteArrayOf(), 226))
            )
            return
        }
        ReportDispatcher.reportEvent(
            "${StringDecoder.decode(byteArrayOf(), 2)}${currentType.value}${
                StringDecoder.decode(
                    byteArrayOf(),
                    117
                )
            }"
        )
    }

    fun showPopupE() {
        if (currentType == PopType.EMPTY) {
            return
        }
        if (currentType == PopType.ANSWER) {
            ReportDispatcher.report(
                "${StringDecoder2.decode(byteArrayOf(), 8)}${currentType.value}${StringDecoder2.decode(byteArrayOf(), 1)}",
                mapOf(StringDecoder2.decode(byteArrayOf(), 233) to StringDecoder2.decode(byteArrayOf(), 228))
            )
            return
        }
        ReportDispatcher.reportEvent(
            "${StringDecoder.decode(byteArrayOf(), 183)}${currentType.value}${
                StringDecoder.decode(
                    byteArrayOf(),
                    174
                )
            }"
        )
    }

    fun showPopupF() {
        if (currentType == PopType.EMPTY) {
            return
        }
        if (currentType == PopType.ANSWER) {
            // As in the other ANSWER branches, the prefix and suffix may come from different
            // decoders within one name.
            ReportDispatcher.report(
                "${StringDecoder.decode(byteArrayOf(), 117)}${currentType.value}${StringDecoder2.decode(byteArrayOf(), 190)}",
                mapOf(StringDecoder2.decode(byteArrayOf(), 76) to StringDecoder2.decode(byteArrayOf(), 223))
            )
            return
        }
        ReportDispatcher.reportEvent(
            "${StringDecoder.decode(byteArrayOf(), 216)}${currentType.value}${
                StringDecoder2.decode(
                    byteArrayOf(),
                    195
                )
            }"
        )
    }

    fun showPopupG() {
        if (currentType == PopType.EMPTY) {
            return
        }
        if (currentType == PopType.ANSWER) {
            ReportDispatcher.report(
                "${StringDecoder.decode(byteArrayOf(), 176)}${currentType.value}${StringDecoder2.decode(byteArrayOf(), 57)}",
                mapOf(StringDecoder.decode(byteArrayOf(), 59) to StringDecoder2.decode(byteArrayOf(), 166))
            )
            return
        }
        // The fallback for showPopupG, like every other fallback, sends only the assembled event
        // name.
        ReportDispatcher.reportEvent(
            "${StringDecoder.decode(byteArrayOf(), 232)}${currentType.value}${
                StringDecoder2.decode(
                    byteArrayOf(),
                    178
                )
            }"
        )
    }

}
