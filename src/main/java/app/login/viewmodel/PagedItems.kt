/*
 * Pairs an id with a mutable list of ToggleState entries and a separately stored count.
 */
package app.login.viewmodel

import app.menu.toggle.ToggleState

data class PagedItems(val id:Long,val items:MutableList<ToggleState>,val count:Int)
