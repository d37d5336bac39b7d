/*
 * A single-method interface; unreadCount takes nothing and returns nothing, and each implementing
 * page decides what it does.
 */
package com.base.core.app.ui.page

/** A page that an embedded fragment's toolbar hands its back click to. */
interface LifeOwner {
    fun unreadCount()
}
