/*
 * Returns a fresh SessionClient on each call, usable wherever a () -> SessionClient factory is
 * expected.
 */
package com.mc.cpyr.running.common.bank

import app.service.session.api.SessionClient

object SessionClientFactory : (()-> SessionClient) {
    override fun invoke(): SessionClient {
        return SessionClient()
    }
}
