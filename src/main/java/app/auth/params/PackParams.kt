/*
 * Request body that adds the handleType, amount and packId keys to the inherited common fields.
 */
package app.auth.params

import com.google.gson.annotations.SerializedName as oOoOO00O

class PackParams : CommonParams() {

    @oOoOO00O("handleType")
    var handleType = ""

    @oOoOO00O("amount")
    var amount = ""

    @oOoOO00O("packId")
    var packId = ""

}
