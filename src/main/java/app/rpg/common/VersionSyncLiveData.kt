/*
 * Every observe call is followed by resetVersion for the same observer. resetVersion reads a
 * LiveData-declared field from this instance and looks the observer up in it through a
 * one-argument method. When a Map.Entry comes back, it copies this instance's mVersion value into
 * the mLastVersion field declared on the entry value's superclass. Any failure is caught and
 * ignored, so observe itself never fails here.
 */
package app.rpg.common

import androidx.lifecycle.LiveData
import app.strings.StringDecoder
import app.strings.StringDecoder as StringDecoder2
import java.lang.reflect.Method
import androidx.lifecycle.LifecycleOwner as AccountService
import viewType.state.ObservableValue
import androidx.lifecycle.Observer

class VersionSyncLiveData<T> : ObservableValue<T>() {
    override fun observe(owner: AccountService, observer: Observer<in T?>) {
        super.observe(owner, observer)
        // Runs after super.observe so the lookup can find the observer just registered.
        resetVersion(observer)
    }

    fun resetVersion(observer: Observer<in T?>?) {
        try {
            val observersF = LiveData::class.java.getDeclaredField(StringDecoder.decod(byteArrayOf(),234))
            observersF.isAccessible = true
            val observers = observersF[this]
            val get: Method = observers.javaClass.getDeclaredMethod((StringDecoder.decod(byteArrayOf(),189)), Any::class.java)
            get.setAccessible(true)
            val r = get.invoke(observers, observer)
            var o: Any? = null
            // A result that is not a Map.Entry leaves o null and ends in the throw below, which
            // the catch absorbs.
            if (r != null && r is Map.Entry<*, *>) {
                o = r.value
            }
            if (o != null) {
                var mLastVersion = o.javaClass.superclass!!.getDeclaredField(StringDecoder.decod(byteArrayOf(),151) )
                mLastVersion.setAccessible(true)
                val mVersion = LiveData::class.java.getDeclaredField(StringDecoder2.decod(byteArrayOf(),22))
                mVersion.setAccessible(true)
                val mVersionValue= mVersion[this]
                mLastVersion[o]=mVersionValue
            }
            else {
                throw NullPointerException(StringDecoder2.decod(byteArrayOf(),35))
            }
        } catch (e: Exception) {

        }
    }
}
