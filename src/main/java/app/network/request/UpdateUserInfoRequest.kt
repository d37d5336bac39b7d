/*
 * Carries the common fields plus three strings that start empty; any field not set for a given
 * change stays empty.
 */
package app.network.request

/** Changes the user's state: [values] names what (amount, pack, old), with the amount or packet id. */
class UpdateUserInfoRequest : CommonRequest() {
    private var values: String = ""
    private var amount: String = ""
    private var pack: String = ""

    fun setValues(value: String) { values = value }
    fun setAmount(value: String) { amount = value }
    fun setPack(value: String) { pack = value }
}
