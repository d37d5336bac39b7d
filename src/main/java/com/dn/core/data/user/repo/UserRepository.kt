package com.dn.core.data.user.repo

import app.http.repository.PopupScenesPreFragment
import app.network.model.CoinsPayload

/** The signed-in user as the coins server last described them. */
object UserRepository {
    val instance: UserRepository
        get() = this

    fun currentLogin(): CoinsPayload? = PopupScenesPreFragment.cachedData()
}
