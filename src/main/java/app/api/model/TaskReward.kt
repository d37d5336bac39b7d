/*
 * Task reward entry with amount, description, completion flag, type and counts; every field has a
 * default, so it can be built without arguments.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class TaskReward(
    @ConfigKey("amount") val amount: String = "",
    @ConfigKey("desc") val desc: String = "",
    @ConfigKey("isComplete") val isComplete: Boolean = false,
    @ConfigKey("type") val type: Int = 0,
    @ConfigKey("total_num") val totalNum: Int = 0,
    @ConfigKey("day_num") val dayNum: Int = 0
)
