/*
 * One entry of packList, with every value read from JSON as a nullable string.
 */
package app.config.model2

import com.google.gson.annotations.SerializedName as oOoOO00O

data class Pack(
    @field:oOoOO00O("packId") val packId: String?,
    @field:oOoOO00O("isOpen") val isOpen: String?,
    @field:oOoOO00O("openTime") private val openTime: String?,
)
