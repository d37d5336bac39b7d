/*
 * Starts AdManager initialization each time true arrives and ignores false; one shared instance is
 * exposed.
 */
package app.init2

import androidx.lifecycle.Observer
import app.ad.manager.AdManager

class BooleanObserver : Observer<Boolean> {
    override fun onChanged(data: Boolean) {
        if (data) {
            AdManager.instance.init()
        }
    }

    companion object {
        @JvmField
        val instance = BooleanObserver()
    }
}
