/*
 * Request body that adds the package and openid keys to the shared fields, with both values
 * private and empty by default.
 */
package app.auth.params

import com.google.gson.annotations.SerializedName as oOoOO00O

class AuthParams(
    @field:oOoOO00O("package") private val packageName: String = "",
    @field:oOoOO00O("openid") private val openId: String = ""
) : CommonParams()
