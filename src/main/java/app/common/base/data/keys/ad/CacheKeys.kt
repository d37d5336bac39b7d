/*
 * Fixed key strings under which the ad mode, show and extra counters are stored.
 */
package app.common.base.data.keys.ad

/** Keys of the ad counters in the key-value store. */
object CacheKeys {
    const val modeCountKey = "ad_mode_count"
    const val showCountKey = "ad_show_count"
    const val extraCountKey = "ad_extra_count"
}
