package app.video.page.host

import androidx.fragment.app.Fragment
import o00O0O0O.oOooooo0.oOooooo0.ooOO0oO.oO0oooO0_2
import service.account.AccountService

interface PageHost {
    fun viewType(accountService: AccountService)

    val page: oO0oooO0_2<Fragment>
}
