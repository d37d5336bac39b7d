/*
 * Process-wide mutable settings held in a singleton; the JvmField fields can be read and written
 * directly from Java or Kotlin.
 */
package app.feed.settings

/**
 * 应用设置状态
 */
object AppSettings {
    /** 是否启用 */
    @JvmField
    var enabled: Boolean = true

    /** 当前计数 */
    @JvmField
    var count: Int = 0

    /** 是否激活 */
    @JvmField
    var active: Boolean = false

    /** 触发阈值（次数） */
    @JvmField
    var threshold: Int = 1000

    fun isEnabled(): Boolean {
        return enabled
    }

    fun isActive(): Boolean {
        return active
    }

    /** 已激活且计数达到阈值 */
    fun isThresholdReached(): Boolean {
        // For example, active true with count 1000 and threshold 1000 gives true. Count 999 gives
        // false, and active false gives false at any count.
        return active && count >= threshold
    }
}
