/*
 * Mutable channel entry; its strings default to empty and available defaults to false.
 */
package com.vellafen.apiimpl.news.entity

/** A channel of the news server: its name, its key and whether it is offered. */
class NewsCate {
    var name: String = ""
    var c: String = ""
    var available: Boolean = false
}
