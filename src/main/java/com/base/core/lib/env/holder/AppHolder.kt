/*
 * The nested provider reads AppContext.context on every call instead of keeping its own reference.
 */
package com.base.core.lib.env.holder

import android.content.Context
import app.fragment.router.AppContext

/** The application, for code that has no context of its own. */
object AppHolder {
    object AppContextProvider {
        fun appContext(): Context = AppContext.context
    }
}
