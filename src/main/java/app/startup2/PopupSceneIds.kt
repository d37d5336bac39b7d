/*
 * Holds the scene kinds as distinct compile-time int constants.
 */
package app.startup2

/** Kinds of the popup scenes. */
object PopupSceneIds {
    const val RAM = 5
    const val BATTERY_LEVEL_HINT = 25
    const val rechargeOut = 14
    const val BATTERY_LEVEL = 17
    const val POWER_REMINDER = 23
}
