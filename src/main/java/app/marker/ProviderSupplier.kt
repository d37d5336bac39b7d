/*
 * Supplies the RedPack API from RedPackClient as a no-argument function value.
 */
package app.marker

import app.redpack.api.RedPackApi
import app.redpack.api.RedPackClient

object ProviderSupplier : () -> RedPackApi {
    override fun invoke(): RedPackApi {
        return RedPackClient.getApi()
    }
}
