package app.launch

import com.sdk.core.base.config.holder.ConfigHolder

/**
 * App-wide state. [isAgreed] is true once the core SDK has reported that ads are not enabled for
 * this install (its privacy state); the home tabs then show the health pages only.
 */
object AppManager {
    fun isAgreed(): Boolean = ConfigHolder.getInstance().getSdkCore().observePrivacy().current() == false

    fun agreed(): Boolean = isAgreed()
}
