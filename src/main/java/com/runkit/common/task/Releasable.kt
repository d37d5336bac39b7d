/*
 * Declares a single release method that takes no arguments and returns nothing.
 */
package com.runkit.common.task

/** Work that can be let go of. */
interface Releasable {
    fun release()
}
