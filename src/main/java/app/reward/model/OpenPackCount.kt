/*
 * Holds open-pack settings that Gson reads from string config fields, and serves them through the
 * Session methods. A missing or non-numeric field falls back to a built-in default.
 */
package app.reward.model

import app.service.session.Session
import com.google.gson.annotations.SerializedName
import kotlin.random.Random

data class OpenPackCount(
    @SerializedName(SRC_MAX) private var max: String ?= null,
    @SerializedName(SRC_MIN) private var min: String ?= null,
    @SerializedName(SRC_LIMIT) private var limit: String ?= null,
) : BaseConfig(), Session {
    companion object OpenPackCountCompanion {
        private const val SRC_LIMIT = "openPack_limit"
        private const val SRC_MIN = "openPack_min"
        private const val SRC_MAX = "openPack_max"
    }

    /**
     * Picks uniformly from the inclusive range. With no config the range is 20..30, and a min of
     * "abc" falls back to 20.
     */
    override fun randomCount(): Int = ((min?.let { it.toIntOrNull() } ?: 20) ..
            (max?.let { it.toIntOrNull() } ?: 30)
    ).random(Random)

    /**
     * A missing or unparsable limit gives 6.
     */
    override fun getLimit(): Int = limit?.let { it.toIntOrNull() } ?: 6

    override fun getOffset(): Long = 0L
}
