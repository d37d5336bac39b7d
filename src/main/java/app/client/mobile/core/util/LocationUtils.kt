/*
 * Turns a comma-separated coordinate text into a LatLng, trimming spaces around each part.
 */
package app.client.mobile.core.util

import app.client.mobile.core.geo.LatLng

object LocationUtils {
    /** Reads "longitude,latitude"; a missing or unreadable text gives 0, 0. */
    fun parseLatLng(location: String?): LatLng {
        val parts = location?.split(",")
        val lng = parts?.getOrNull(0)?.trim()?.toDoubleOrNull()
        val lat = parts?.getOrNull(1)?.trim()?.toDoubleOrNull()
        // The order is swapped on output: "116.4, 39.9" gives latitude 39.9 and longitude 116.4,
        // while "abc" gives 0, 0.
        return if (lng == null || lat == null) LatLng(0.0, 0.0) else LatLng(lat, lng)
    }
}
