/*
 * One shared instance, probe, mirrors the LiveData from observePrivacy into isOpen and logs each
 * value; isOpen stays false until registerChangeListener has run and the LiveData has delivered a
 * value.
 */
package app.provider

import androidx.lifecycle.Observer
import app.logging.LogManager
import com.sdk.core.base.config.holder.ConfigHolder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The gate of the ad provider: open while the core SDK reports that ads are enabled for this
 * install. [registerChangeListener] starts following the SDK's state.
 */
class ProviderGate private constructor() {
    private val registered = AtomicBoolean(false)

    @Volatile
    var isOpen: Boolean = false
        private set

    private val listener = Observer<Boolean> { enabled ->
        isOpen = enabled == true
        LogManager.debug("ProviderGate open=$isOpen")
    }

    /** Follows the SDK's ad state from now on (once; later calls do nothing). */
    fun registerChangeListener() {
        if (registered.compareAndSet(false, true)) {
            // observeForever has no lifecycle, so the listener stays attached for the life of the
            // process; LiveData requires this call to be made on the main thread.
            ConfigHolder.getInstance().getSdkCore().observePrivacy().observeForever(listener)
        }
    }

    companion object {
        val probe: ProviderGate by lazy { ProviderGate() }
    }
}
