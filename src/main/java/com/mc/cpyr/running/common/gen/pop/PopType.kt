/*
 * Ties each tracked reward popup to its event name and to the gold type that opens it.
 */
package com.mc.cpyr.running.common.gen.pop

/**
 * The kind of reward popup on screen, reported with its events: [value] names it in the event,
 * [goldType] is the reward (gold) type that opens it. EMPTY: no popup is tracked.
 */
enum class PopType(val value: String, val goldType: String) {
    EMPTY("", ""),
    ANSWER("answer", "answer")
}
