/*
 * Holds one lazily built Retrofit instance and hands out CoinsApi proxies over it, with instance
 * giving callers a shared ApiClient.
 */
package app.feature.main.module.coins.api

import app.sdk.core.common.util.network.HttpClientFactory
import oO0oooO0.oOooooo0.oOooooo0.oOooooo0.o0oOoo00_2
import retrofit2.Retrofit

class ApiClient {
    /**
     * Built on first access, so a base URL from Config that Retrofit rejects throws there, not at
     * construction.
     */
    val retrofit: Retrofit by lazy {
        val b = HttpClientFactory.create(true, false)
        Retrofit.Builder()
            .baseUrl(Config.getConfigValue())
            .client(b)
            .addConverterFactory(o0oOoo00_2.oO0O0oo0(o00O0O0O.oOooooo0.oOooooo0.oO0oooO0.ooOO0oO()))
            .addCallAdapterFactory(oo0oOO00.oOOO0o0.oOooooo0.oOooooo0.oo00o00O())
            .build()
    }

    /**
     * A getter, so each read calls retrofit.create again.
     */
    val api: CoinsApi get() = retrofit.create(CoinsApi::class.java)

    companion object {
        val instance: ApiClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiClient() }
    }
}
