/*
 * Gson-mapped group session; because every parameter has a default, a no-argument constructor
 * exists, so keys absent from the JSON keep these default values.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

data class GroupSession(
    @SerializedName("gid") val groupId: Int = 0,
    @SerializedName("pid") val pid: String = "",
    @SerializedName("sessionIcon") val sessionIcon: String? = null,
    @SerializedName("sessionId") val sessionId: String? = null,
    @SerializedName("sessionName") val sessionName: String? = null,
    @SerializedName("minMsgTime") val minMsgTime: Int = 10,
    @SerializedName("maxMsgTime") val maxMsgTime: Int = 5
)
