package app.auth.params

import oOooooo.o0ooOOoo.oO0O0oo0.oOooooo0.oOoOO00O

class AuthParams(
    @field:oOoOO00O("package") private val packageName: String = "",
    @field:oOoOO00O("openid") private val openId: String = ""
) : CommonParams()
