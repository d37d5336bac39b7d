/*
 * Singleton holding one observable Float value that any observer can share.
 */
package app.chat.list.viewmodel

import androidx.lifecycle.MutableLiveData

object ScoreStore {
    val floatState = MutableLiveData<Float>()
}
