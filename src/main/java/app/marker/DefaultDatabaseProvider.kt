/*
 * Exposes the RedPackService object as a no-argument function value.
 */
package app.marker

import app.redpack.service.RedPackService

object DefaultDatabaseProvider : () -> RedPackService {
    override fun invoke(): RedPackService {
        return RedPackService
    }
}
