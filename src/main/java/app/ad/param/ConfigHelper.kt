/*
 * Loads two things into the shared holders of ConfigHolder: the remote config (loadingQueue) and
 * the ad position list (taskQueue). Each load runs in a coroutine, and its outcome is published on
 * the main dispatcher as a Resource. A failed or null lookup throws inside awaitRemoteConfig or
 * awaitPositions, and the caller turns it into a status Resource carrying the exception message.
 * After positions are published, updateFlag calls prepareConfig. That call proceeds only if
 * taskQueue holds a success and the app is resumed, and the fetching flag gates it.
 */
package app.ad.param

import app.ad.cache.ready.AdCache
import app.ad.presenter.dispatch.RecordDispatcher
import app.ads.loader.core.ConfigHolder
import app.ads.loader.core.AppSettingsStore as Logger
import app.ads.loader.core.model.RemoteConfig
import app.ad.presenter.request.Record as AdPosition
import app.ad.presenter.request.RecordList as PositionResponse
import sdk.main.kit.core.config.AdSlot2 as ParamConfig
import core.manager.CoreManager
import app.data.model.Resource
import app.logging2.logDebug
import app.logging2.logWarn
import app.network.http.ScopeHelper
import ad.session.AppLifecycleTracker
import com.brilavan.core.kinetic.config.ADConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object ConfigHelper {

    /**
     * prepareConfig reads this before its other checks, so once it is set, later calls return null
     * without logging anything.
     */
    private val fetching = AtomicBoolean(false)

    init {
        oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 203)
    }

    /**
     * Dispatches the cached records after a short delay once the ad positions
     * have loaded successfully and the app is resumed. Runs at most once.
     */
    fun prepareConfig(): Job? {
        if (fetching.get()) {
            return null
        }
        // This is the latest value published by updateFlag, and it is null if nothing has been
        // published yet.
        val positions = ConfigHolder.getInstance().taskQueue.value
        // A failure Resource published after a failed awaitPositions also stops here; when no
        // value exists, the logged isSuccess prints as null.
        if (positions == null || !positions.isSuccess()) {
            Logger.logWarn(
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 35),
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 24) +
                    positions?.isSuccess() +
                    oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 126)
            )
            return null
        }
        val status = AppLifecycleTracker.getTracker().isResumed()
        // The flag is still false on this path, so a later call, such as the one made after the
        // next updateFlag, can try again.
        if (!status) {
            Logger.logWarn(
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 163),
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 77) + status +
                    oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 139)
            )
            return null
        }
        // The flag is set before launching, so a second call made during the 5000 ms wait returns
        // null.
        fetching.set(true)
        return ScopeHelper.launch {
            delay(5000L)
            val records = AdCache.get().loadAds()
            Logger.logDebug(
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 115),
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 149) +
                    records?.size + ']'
            )
            // A null list from loadAds dispatches nothing; otherwise records are dispatched one by
            // one, in list order.
            records
                ?.forEach {
                    RecordDispatcher.get().dispatch(it)
                }
        }
    }

    /**
     * Loads the remote config, unless it is already present and [status] is false.
     */
    fun updateState(status: Boolean) {
        Logger.logDebug(
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 247),
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 10) + status
        )
        // A non-null value includes an earlier failure Resource, so updateState(false) after a
        // failed load still returns here; only true forces a reload.
        if (!status && ConfigHolder.getInstance().loadingQueue.value != null) {
            // Unnecessary to pull configuration
            return
        }

        ScopeHelper.launch {
            // Any Exception, including the NullPointerException for a null channel, becomes a
            // status Resource holding e.message.
            val remoteConfig: Resource<RemoteConfig> = try {
                val config = CoreManager.obtain().getMmChannel()
                Resource.createSuccess(awaitRemoteConfig(config))
            } catch (e: Exception) {
                e.printStackTrace()
                Resource.createWithStatus(message = e.message)
            }
            // Publishing switches to the main dispatcher, so the holder is only updated from the
            // main thread.
            withContext(Dispatchers.Main) { ConfigHolder.getInstance().loadingQueue.publish(remoteConfig) }
        }
    }

    /**
     * Loads the ad positions, unless they are already present and [status] is false,
     * then tries [prepareConfig].
     */
    fun updateFlag(status: Boolean) {
        Logger.logDebug(
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 158),
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 248) + status
        )
        // Same rule as updateState: false skips the load whenever any Resource, success or
        // failure, is already stored.
        if (!status && ConfigHolder.getInstance().taskQueue.value != null) {
            // Unnecessary for updating, already present.
            return
        }
        ScopeHelper.launch {
            val positions: Resource<PositionResponse> = try {
                val config = CoreManager.obtain().getAdConfig()
                Resource.createSuccess(awaitPositions(config))
            } catch (e: Exception) {
                e.printStackTrace()
                Resource.createWithStatus(message = e.message)
            }
            withContext(Dispatchers.Main) { ConfigHolder.getInstance().taskQueue.publish(positions) }
            // This runs after the publish has returned, so prepareConfig sees this result; on
            // failure it logs and returns null, and its Job is discarded.
            prepareConfig()
        }
    }

    suspend fun awaitRemoteConfig(config: ParamConfig?): RemoteConfig {
        if (config == null) {
            throw NullPointerException(
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 49)
            )
        }
        // A missing key yields the empty default, and a RemoteConfig is still built from it.
        val data = config.getValue(
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 152),
            ""
        )
        Logger.logDebug(
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 189),
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 62) + data
        )
        return RemoteConfig(data)
    }

    suspend fun awaitPositions(param: ADConfig?): PositionResponse {
        if (param == null) {
            throw NullPointerException(
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 238)
            )
        }
        val positions = param.oOooooo()
        // A null or empty list throws, so it is published as a failure rather than an empty
        // success.
        if (positions.isNullOrEmpty()) {
            throw NullPointerException(
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 217)
            )
        }
        return withContext(Dispatchers.IO) {
            val result = arrayListOf<AdPosition>()
            // Entries missing any of the three values are skipped
            positions.forEach {
                val key = it.oOoOO00O() ?: return@forEach
                val adType = it.getType() ?: return@forEach
                val id = it.oO0O0oo0() ?: return@forEach
                // Order is kept: if three entries come in and one lacks a type, the result holds
                // the other two in their original order.
                result.add(AdPosition(key, adType, id))
            }
            Logger.logDebug(
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 41),
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 162) +
                    result.size + "]"
            )
            // If every entry was skipped, the response is empty but is still published as a
            // success.
            PositionResponse(result)
        }
    }

}
