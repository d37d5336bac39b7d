/*
 * Sends named analytics events through ReportDispatcher.instance, one method per event. Most
 * methods build the event name at call time by passing a byte array and an integer to
 * StringDecoder or StringDecoder2 and hand the result to reportEvent. The logParamEvent methods
 * also put the caller's value into a fresh one-entry map under a decoded key and call
 * reportEventWithParams. The last group passes literal names equal to their method names. Nothing
 * is stored between calls, and each call fetches ReportDispatcher.instance anew, so the methods
 * can be called in any order.
 */
package app.analytics

import android.content.Context
import app.fragment.router.AppContext as AppContextProvider
import app.launch.ReportDispatcher
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import java.util.HashMap as KeyValueMap

object EventLogger {

    /**
     * Reads AppContextProvider.context on every call rather than caching it in this object.
     */
    private fun getContext(): Context = AppContextProvider.context

    /**
     * The name is decoded anew on each call. The number is read by whichever decoder is called, so
     * equal numbers passed to StringDecoder and StringDecoder2 need not give the same name.
     */
    fun logEvent01() {
        ReportDispatcher.instance.reportEvent(StringDecoder2.decode(byteArrayOf(), 229))
    }

    fun logEvent02() {
        ReportDispatcher.instance.reportEvent(StringDecoder2.decode(byteArrayOf(), 30))
    }

    fun logEvent03() {
        ReportDispatcher.instance.reportEvent(StringDecoder.decode(byteArrayOf(), 89))
    }

    fun logEvent04() {
        // Passes the same decoder and arguments as logEvent25.
        ReportDispatcher.instance.reportEvent(StringDecoder2.decode(byteArrayOf(), 95))
    }

    fun logEvent05() {
        ReportDispatcher.instance.reportEvent(StringDecoder2.decode(byteArrayOf(), 92))
    }

    /**
     * Builds a map with a single entry, from a decoded key to the caller's value, and reports it
     * under a separately decoded event name.
     */
    fun logParamEvent1(value: String) {
        val params = KeyValueMap<String, String>()
        params.put(StringDecoder.decode(byteArrayOf(), 19), value)
        ReportDispatcher.instance.reportEventWithParams(StringDecoder.decode(byteArrayOf(), 150), params)
        // The map is cleared only after reportEventWithParams returns, so the dispatcher gets it
        // with its entry in place.
        params.clear()
    }

    fun logParamEvent2(value: String) {
        val params = KeyValueMap<String, String>()
        params.put(StringDecoder2.decode(byteArrayOf(), 195), value)
        ReportDispatcher.instance.reportEventWithParams(StringDecoder2.decode(byteArrayOf(), 251), params)
        params.clear()
    }

    fun logEvent06() {
        ReportDispatcher.instance.reportEvent(StringDecoder.decode(byteArrayOf(), 218))
    }

    fun logEvent07() {
        ReportDispatcher.instance.reportEvent(StringDecoder2.decode(byteArrayOf(), 210))
    }

    fun logParamEvent3(value: String) {
        val params = KeyValueMap<String, String>()
        // Here the key comes from StringDecoder and the event name from StringDecoder2, so the two
        // decoders are mixed within one call.
        params.put(StringDecoder.decode(byteArrayOf(), 10), value)
        ReportDispatcher.instance.reportEventWithParams(StringDecoder2.decode(byteArrayOf(), 142), params)
        params.clear()
    }

    fun logEvent08() {
        ReportDispatcher.instance.reportEvent(StringDecoder.decode(byteArrayOf(), 248))
    }

    fun logEvent09() {
        ReportDispatcher.instance.reportEvent(StringDecoder.decode(byteArrayOf(), 34))
    }

    fun logEvent10() {
        ReportDispatcher.instance.reportEvent(StringDecoder2.decode(byteArrayOf(), 198))
    }

    fun logEvent11() {
        ReportDispatcher.instance.reportEvent(StringDecoder2.decode(byteArrayOf(), 79))
    }

    fun logEvent12() {
        ReportDispatcher.instance.reportEvent(StringDecoder2.decode(byteArrayOf(), 71))
    }

    fun logEvent13() {
        ReportDispatcher.instance.reportEvent(StringDecoder2.decode(byteArrayOf(), 48))
    }

    fun logEvent14() {
        ReportDispatcher.instance.reportEvent(StringDecoder.decode(byteArrayOf(), 179))
    }

    fun logEvent15() {
        // Uses the same decoder and arguments that logParamEvent1 uses for its parameter key, not
        // for an event name.
        ReportDispatcher.instance.reportEvent(StringDecoder.decode(byteArrayOf(), 19))
    }

    fun logParamEvent4(value: String) {
        val params = KeyValueMap<String, String>()
        // Key from StringDecoder2, event name from StringDecoder: the reverse of logParamEvent3.
        params.put(StringDecoder2.decode(byteArrayOf(), 143), value)
        ReportDispatcher.instance.reportEventWithParams(StringDecoder.decode(byteArrayOf(), 203), params)
        params.clear()
    }

    fun logEvent16() {
        ReportDispatcher.instance.reportEvent(StringDecoder2.decode(byteArrayOf(), 148))
    }

    fun logEvent17() {
        ReportDispatcher.instance.reportEvent(StringDecoder.decode(byteArrayOf(), 80))
    }

    fun logEvent18() {
        ReportDispatcher.instance.reportEvent(StringDecoder2.decode(byteArrayOf(), 240))
    }

    fun logEvent19() {
        ReportDispatcher.instance.reportEvent(StringDecoder2.decode(byteArrayOf(), 238))
    }

    fun logEvent20() {
        ReportDispatcher.instance.reportEvent(StringDecoder2.decode(byteArrayOf(), 130))
    }

    fun logEvent21() {
        ReportDispatcher.instance.reportEvent(StringDecoder.decode(byteArrayOf(), 175))
    }

    fun logParamEvent5(value: String) {
        val params = KeyValueMap<String, String>()
        params.put(StringDecoder.decode(byteArrayOf(), 38), value)
        ReportDispatcher.instance.reportEventWithParams(StringDecoder.decode(byteArrayOf(), 93), params)
        params.clear()
    }

    fun logEvent22() {
        ReportDispatcher.instance.reportEvent(StringDecoder2.decode(byteArrayOf(), 232))
    }

    fun logEvent23() {
        ReportDispatcher.instance.reportEvent(StringDecoder.decode(byteArrayOf(), 204))
    }

    fun logParamEvent6(value: String) {
        val params = KeyValueMap<String, String>()
        params.put(StringDecoder.decode(byteArrayOf(), 202), value)
        ReportDispatcher.instance.reportEventWithParams(StringDecoder.decode(byteArrayOf(), 92), params)
        params.clear()
    }

    fun logEvent24() {
        ReportDispatcher.instance.reportEvent(StringDecoder.decode(byteArrayOf(), 140))
    }

    fun logEvent25() {
        // Same decoder and arguments as logEvent04.
        ReportDispatcher.instance.reportEvent(StringDecoder2.decode(byteArrayOf(), 95))
    }

    fun logParamEvent7(value: String) {
        val params = KeyValueMap<String, String>()
        // Key from StringDecoder2, event name from StringDecoder, as in logParamEvent4.
        params.put(StringDecoder2.decode(byteArrayOf(), 225), value)
        ReportDispatcher.instance.reportEventWithParams(StringDecoder.decode(byteArrayOf(), 61), params)
        params.clear()
    }

    fun logEvent26() {
        ReportDispatcher.instance.reportEvent(StringDecoder.decode(byteArrayOf(), 137))
    }

    fun logEvent27() {
        ReportDispatcher.instance.reportEvent(StringDecoder2.decode(byteArrayOf(), 38))
    }

    fun logEvent28() {
        ReportDispatcher.instance.reportEvent(StringDecoder2.decode(byteArrayOf(), 252))
    }

    /**
     * From here on, event names are plain literals that match the method names and need no
     * decoding.
     */
    fun logRedPacketClosed() {
        ReportDispatcher.instance.reportEvent("logRedPacketClosed")
    }

    /**
     * Returns this same object, so calls written as EventLogger.instance.logX() reach the same
     * singleton; no new instance is created.
     */
    val instance: EventLogger get() = this

    fun logLoginPageShown() {
        ReportDispatcher.instance.reportEvent("logLoginPageShown")
    }

    fun logWechatLoginClick() {
        ReportDispatcher.instance.reportEvent("logWechatLoginClick")
    }

    fun logPhoneLoginClick() {
        ReportDispatcher.instance.reportEvent("logPhoneLoginClick")
    }

    fun logWechatAuthSuccess() {
        ReportDispatcher.instance.reportEvent("logWechatAuthSuccess")
    }

    fun logWechatAuthFailed() {
        ReportDispatcher.instance.reportEvent("logWechatAuthFailed")
    }

    fun logEnterHome() {
        ReportDispatcher.instance.reportEvent("logEnterHome")
    }
}
