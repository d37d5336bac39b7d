package app.startup.autosize

import android.content.Context
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.data.model.Preferences
import app.fragment.router.FragmentTag
import app.logging2.log
import app.time.open.OpenTimeManager
import viewType.state.ObservableValue

class AppStartup private constructor() {

    var settings: Preferences = Preferences()

    // Passed to OpenTimeManager during init.
    var enabled = true

    /** Runs the one-time startup setup; does nothing once initialized. */
    fun init(context: Context) {
        if (isInitialized) {
            return
        }

        // Configure Open Time Manager from the flag
        OpenTimeManager.ktInstance.serverTimeSynced = enabled
        OpenTimeManager.ktInstance.markActive()

        FragmentTag.log(StringDecoder2.decode(byteArrayOf(), 133), StringDecoder.decode(byteArrayOf(), 157))
        AutoSizeConfigurator.setup()
        initialized.publish(true)
        FragmentTag.log(StringDecoder2.decode(byteArrayOf(), 221), StringDecoder.decode(byteArrayOf(), 134))
    }

    val initialized: ObservableValue<Boolean?> = ObservableValue<Boolean?>(false)

    val isInitialized: Boolean
        get() = java.lang.Boolean.TRUE == initialized.value

    companion object {
        val instance: AppStartup by lazy { AppStartup() }

        init {
            // Decoded at class load; the result is not kept.
            StringDecoder2.decode(byteArrayOf(), 135)
        }

        /** Java可访问的单例 getter，内部复用 instance。 */
        fun getSharedInstance(): AppStartup {
            return instance
        }
    }
}
