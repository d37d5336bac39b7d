/*
 * Holds one charging scene kind as a compile-time int constant.
 */
package app.startup2

/** Kinds of the charging scenes. */
object StartupConstants {
    const val RECHARGE_POPUP_TASK_TYPE = 13
}
