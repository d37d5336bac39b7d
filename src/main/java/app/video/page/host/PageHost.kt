/*
 * Host contract: viewType receives a LifecycleOwner, and page emits Fragment instances through an
 * RxJava Observable.
 */
package app.video.page.host

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable as oO0oooO0_2
import androidx.lifecycle.LifecycleOwner as AccountService

interface PageHost {
    fun viewType(accountService: AccountService)

    val page: oO0oooO0_2<Fragment>
}
