/*
 * Base request body whose fields all default to empty strings, so Gson writes every key even when
 * it is never set.
 */
package app.auth.params

import com.google.gson.annotations.SerializedName as oOoOO00O

open class CommonParams {

    @oOoOO00O("lsn")
    var lsn = ""

    @oOoOO00O("appid")
    var appId = ""

    @oOoOO00O("prjid")
    var prjId = ""

    @oOoOO00O("imei")
    var imei = ""

    @oOoOO00O("cha")
    var cha = ""

    @oOoOO00O("timestamp")
    var timestamp = ""
}
