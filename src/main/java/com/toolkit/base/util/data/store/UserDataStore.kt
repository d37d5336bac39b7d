/*
 * Parses the cached amount string as a float and truncates it: "12.9" gives 12, while missing data
 * or text like "abc" gives 0.
 */
package com.toolkit.base.util.data.store

import app.http.repository.PopupScenesPreFragment

/** The user's stored data. */
class UserDataStore private constructor() {

    /** The balance last stored for the user, in whole units (0 when unknown). */
    fun readAmount(): Int = PopupScenesPreFragment.cachedData()?.amount?.toFloatOrNull()?.toInt() ?: 0

    companion object {
        private val store = UserDataStore()

        fun instance(): UserDataStore = store
    }
}
