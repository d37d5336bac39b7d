package app.shared.lib.core.channel

import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable

/** A screen that can be entered through a fragment manager and reports its result codes. */
interface GateApi {
    /** Shows this screen in [host] under [tag]; the result code is emitted when it closes. */
    fun enter(host: FragmentManager, tag: String): Observable<Int>
}
