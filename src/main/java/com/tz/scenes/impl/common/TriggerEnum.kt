/*
 * Each kind carries a lowercase string, read through its type property.
 */
package com.tz.scenes.impl.common

/** The kinds of scene triggers. */
enum class TriggerEnum(val type: String) {
    HOME("home"),
    UM("um"),
    BAT("bat")
}
