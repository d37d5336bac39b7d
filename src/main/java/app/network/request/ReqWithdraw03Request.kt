/*
 * Extends the common request with four withdraw fields. Each is an empty string until its setter
 * runs, so an unset field still goes out as empty.
 */
package app.network.request

/** Asks for the new user's small withdraw through the third-party channel. */
class ReqWithdraw03Request : CommonRequest() {
    private var packageName: String = ""
    private var amount: String = ""
    private var brand: String = ""
    private var storedValue2: String = ""

    fun setPackageName(value: String) { packageName = value }
    fun setAmount(value: String) { amount = value }
    fun setBrand(value: String) { brand = value }
    fun setStoredValue2(value: String) { storedValue2 = value }
}
