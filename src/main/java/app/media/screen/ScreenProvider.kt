/*
 * Declares how a screen source builds fragments by position and key and reports availability
 * through a callback.
 */
package app.media.screen

import androidx.fragment.app.Fragment
import app.data.model.ResultCallback2

interface ScreenProvider {
    fun createFragment(position: Int, key: String): Fragment?
    fun queryAvailability(key: String, callback: ResultCallback2<Boolean>)
}
