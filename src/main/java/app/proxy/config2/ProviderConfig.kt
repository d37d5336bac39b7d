/*
 * Describes a provider through fixed settings and three Callable suppliers, and only version and
 * classSupplier need explicit values. The suppliers are stored without being called, so their work
 * happens only when a holder such as ConfigHolder invokes them.
 */
package app.proxy.config2

import app.logging.LogManager
import java.util.concurrent.Callable
import oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0 as StringDecoder

data class ProviderConfig(
    val enabled: Boolean = false,
    val version: IntPair,
    val classSupplier: Callable<Class<*>>,
    val factorySupplier: Callable<LogManager.Logger> = DefaultClassSupplier,
    val cacheEnabled: Boolean = false,
    val strict: Boolean = false,
    val nameSupplier: Callable<String> = DefaultNameSupplier,
) {
    /**
     * The default logger factory, where each call returns LogManager.getDefaultLogger().
     */
    object DefaultClassSupplier : Callable<LogManager.Logger> {
        override fun call(): LogManager.Logger {
            return LogManager.getDefaultLogger()
        }
    }

    object DefaultNameSupplier : Callable<String> {
        override fun call(): String {
            return StringDecoder.oOooooo0(byteArrayOf(), 16)
        }
    }
}
