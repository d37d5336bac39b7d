/*
 * Compares the year and day of year of two calendars in the default time zone, one for the given
 * instant and one for now, so today follows the device's zone.
 */
package com.runkit.common.core.helper

import java.util.Calendar

object DateHelper {
    /** Whether [millis] falls on today's date. */
    fun isToday(millis: Long): Boolean {
        val then = Calendar.getInstance().apply { timeInMillis = millis }
        val now = Calendar.getInstance()
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
            then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
    }
}
