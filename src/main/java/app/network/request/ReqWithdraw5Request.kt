/*
 * Adds only an amount, empty until set, to the common fields.
 */
package app.network.request

/** Asks for the ¥5 welfare withdraw. */
class ReqWithdraw5Request : CommonRequest() {
    private var amount: String = ""

    fun setAmount(value: String) { amount = value }
}
