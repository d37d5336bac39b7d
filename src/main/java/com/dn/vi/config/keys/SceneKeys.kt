/*
 * Fixed keys: callers using the same getter always get the same constant string.
 */
package com.dn.vi.config.keys

/** The scene host's keys, whose texts are hidden: each getter returns its own name. */
object SceneKeys {
    fun getPopupLogTag(): String = "getPopupLogTag"

    fun getPopupArgumentKey(): String = "getPopupArgumentKey"
}
