/*
 * One entry of the sginConfig list, keyed by packId, with limit, desc and award kept as nullable
 * strings.
 */
package app.config.model2

import com.google.gson.annotations.SerializedName as oOoOO00O

data class SginConfig(
    @field:oOoOO00O("packId") val packId: String?,
    @field:oOoOO00O("limit") val limit: String?,
    @field:oOoOO00O("desc") val desc: String?,
    @field:oOoOO00O("award") val award: String?,
)
