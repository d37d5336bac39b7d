/*
 * Formats weather readings as short Chinese labels for days, wind force, wind direction and air
 * quality. Numeric inputs first become an index, through threshold chains or a binary search over
 * degree sectors, and that index picks a string from a matching list. The object holds only fixed
 * tables, so no call order is needed.
 */
package app.weather.text

import java.util.Calendar

internal object WeatherText {

    val temperatureLevels = listOf("极热", "极热", "很热", "热", "温暖", "凉爽", "冷", "寒冷", "寒冷")

    val occurrenceLevels = listOf("少发", "较易发", "易发", "极易发")

    val uvLevels = listOf("无", "很弱", "很弱", "弱", "弱", "中等", "中等", "强", "强", "很强", "很强", "极强")

    val windDirectionRanges = listOf(
            0f..15f, 15f..75f, 75f..105f,
            105f..165f, 165f..195f, 195f..255f,
            255f..285f, 285f..345f, 345f..360f)

    /**
     * Parallel to windDirectionRanges; both ends name north, so 350 and 10 degrees read alike.
     */
    val windDirectionNames = listOf("北", "东北", "东", "东南", "南", "西南", "西", "西北", "北")

    /**
     * Indexed by beaufortScale, whose results 0 to 12 match these 13 entries.
     */
    val windPowerNames = arrayOf("无风", "软风", "轻风", "微风", "和风", "劲风", "强风", "疾风", "大风", "烈风", "狂风", "暴风", "飓风")

    /**
     * Indexed by airQualityIndex 0 to 5, so indices 4 and 5 share a label.
     */
    val airQualityNames = arrayOf("优", "良", "轻污染", "中污染", "重污染", "重污染")

    fun formatDay(calendar: Calendar): String {
        return formatDayLabel(calendar, false)
    }

    fun formatDayLabel(calendar: Calendar, relative: Boolean): String {
        val today = Calendar.getInstance()
        if (relative) {
            val diff = calendar.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)
            // Differences outside -1 to 2 fall through to the weekday name.
            when (diff) {
                -1 -> return "昨天"
                0 -> return "今天"
                1 -> return "明天"
                2 -> return "后天"
                else -> {}
            }
        }
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> "周一"
            Calendar.TUESDAY -> "周二"
            Calendar.WEDNESDAY -> "周三"
            Calendar.THURSDAY -> "周四"
            Calendar.FRIDAY -> "周五"
            Calendar.SATURDAY -> "周六"
            Calendar.SUNDAY -> "周日"
            else -> "~"
        }
    }

    fun describeWindPower(windSpeed: Float): String {
        return windPowerNames[beaufortScale(windSpeed)]
    }

    fun getWindDirection(degrees: Float): String {
        // Binary search over the ordered direction sectors
        var low = 0
        var high = windDirectionRanges.lastIndex
        while (low <= high) {
            val mid = (high - low shr 1) + low
            val range = windDirectionRanges[mid]
            // Ranges are closed, so a shared bound goes to the sector probed first: 15 misses mid
            // 4, then matches mid 1, giving 东北.
            if (degrees in range) {
                return "${windDirectionNames[mid]}风"
            } else if (degrees < range.start) {
                high = mid - 1
            } else {
                low = mid + 1
            }
        }
        // Reached for degrees outside 0 to 360, such as negatives or NaN.
        return "N/A"
    }

    fun describeAirQuality(aqi: Int): String = airQualityNames[airQualityIndex(aqi)]

    /**
     * Bounds are exclusive: 0.3 gives 1, and 32.7 or more gives 12.
     */
    fun beaufortScale(windSpeed: Float): Int = when {
        windSpeed < 0.3f -> 0
        windSpeed < 1.6f -> 1
        windSpeed < 3.4f -> 2
        windSpeed < 5.5f -> 3
        windSpeed < 8f -> 4
        windSpeed < 10.8f -> 5
        windSpeed < 13.9f -> 6
        windSpeed < 17.2f -> 7
        windSpeed < 20.8f -> 8
        windSpeed < 24.5f -> 9
        windSpeed < 28.5f -> 10
        windSpeed < 32.7f -> 11
        else -> 12
    }

    fun airQualityIndex(aqi: Int): Int = when {
        // Bounds are exclusive: 50 gives 1, and 300 or more gives 5.
        aqi < 50 -> 0
        aqi < 100 -> 1
        aqi < 150 -> 2
        aqi < 200 -> 3
        aqi < 300 -> 4
        else -> 5
    }
}
