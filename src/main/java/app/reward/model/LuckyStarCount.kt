/*
 * Holds lucky-star settings that Gson reads from string config fields, and serves them through the
 * Session methods. A missing or non-numeric field falls back to a built-in default.
 */
package app.reward.model

import app.service.session.Session
import com.google.gson.annotations.SerializedName
import kotlin.random.Random

data class LuckyStarCount(
    @SerializedName(SRC_MAX) private var max: String ?= null,
    @SerializedName(SRC_MIN) private var min: String ?= null,
    @SerializedName(SRC_LIMIT) private var limit: String ?= null,
) : BaseConfig(), Session {
    companion object LuckyStarCountCompanion {
        private const val SRC_LIMIT = "luckyStar_limit"
        private const val SRC_MIN = "luckyStar_min"
        private const val SRC_MAX = "luckyStar_max"
    }

    /**
     * Picks uniformly from the inclusive range. With no config the range is 30..40; with min "35"
     * and max missing it is 35..40.
     */
    override fun randomCount(): Int = ((min?.let{ it.toIntOrNull() } ?: 30) ..
            (max?.let { it.toIntOrNull() } ?: 40)
    ).random(Random)

    /**
     * A limit string that is not an integer, such as "3.5", gives null from toIntOrNull, so the
     * default of 3 applies.
     */
    override fun getLimit(): Int = limit?.let { it.toIntOrNull() } ?: 3

    override fun getOffset(): Long = 0L
}
