/*
 * Reads the current process name, using an empty string when the platform gives null, and treats a
 * name that contains a colon as secondary, so an empty name is never secondary.
 */
package com.base.core.app.util.process

import android.app.Application

/** Process checks: a secondary process is named "package:suffix". */
object Checks {
    fun processName(): String = Application.getProcessName() ?: ""

    fun isSecondaryProcess(name: String): Boolean = name.contains(':')
}
