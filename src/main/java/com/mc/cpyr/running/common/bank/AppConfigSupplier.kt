/*
 * Each invocation builds a new CoroutineScope on Dispatchers.IO; no scope is cached or shared.
 */
package com.mc.cpyr.running.common.bank

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object AppConfigSupplier : () -> CoroutineScope {
    override fun invoke(): CoroutineScope = CoroutineScope(Dispatchers.IO)
}
