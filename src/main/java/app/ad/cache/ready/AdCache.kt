/*
 * Keeps an in-memory cache of native ad wrappers keyed by placement value, and uses the
 * configuration in ConfigHolder.Provider to decide which task records still need an ad request.
 * loadAds and fetchAd read the provider's topTask list and return AdTask sessions only for records
 * with neither a ready SDK ad nor a live cached wrapper. loadAd later serves the highest-ecpm
 * cached wrapper, or wraps the SDK's ready parameter and may store it through addAd. Counting a
 * record first purges its discarded wrappers, so availability checks also change the cache.
 */
package app.ad.cache.ready

import app.ad.load.AdSession2
import app.ad.param.AdParamHelper
import app.ad.presenter.request.AdRequest
import app.ad.presenter.request.Record
import app.ad.presenter.request.RecordList
import app.ads.loader.core.ConfigHolder
import app.ads.loader.core.AppSettingsStore as SharedStrings
import app.logging2.log
import ad.manager.core.AdSdk
import ad.nativead.wrapper.NativeAdWrapper
import com.vellafen.apiimpl.ad.entity.AdStatus
import app.util.text.codec.strings.StringDecoder as AltStringDecoder
import app.util.text.codec.strings.ByteStringDecoder

class AdCache {

    companion object {
        /**
         * The lazy delegate builds one AdCache on first access, and get returns that same object.
         */
        private val lazyInstance = lazy { AdCache() }
        val instance: AdCache by lazyInstance

        // Runs the string decoder once when the class is loaded.
        init {
            ByteStringDecoder.decode(byteArrayOf(), 82)
        }

        fun get(): AdCache = instance
    }

    /**
     * Maps a placement value (Record.value) to its wrappers; addAd creates the lists, and removals
     * only shrink them, never dropping keys from the map.
     */
    private val cacheByPlacement = mutableMapOf<String, MutableList<NativeAdWrapper>>()

    /**
     * A true result is what makes fetchAd create a request: the provider must be visible, the
     * record must have nothing available, and its name, type or value must be listed in titles,
     * messages or errors.
     */
    fun isBlocked(record: Record): Boolean {
        val provider = ConfigHolder.Provider
        val isVisible = provider.instance.visible
        if (!isVisible) {
            SharedStrings.instance.log(
                AltStringDecoder.decode(byteArrayOf(), 103),
                ByteStringDecoder.decode(byteArrayOf(), 103) + record.value
            )
            return false
        }
        // Checking the cache also purges discarded wrappers for this placement and counts SDK
        // readiness.
        if (hasCachedAd(record)) {
            SharedStrings.instance.log(
                ByteStringDecoder.decode(byteArrayOf(), 79),
                AltStringDecoder.decode(byteArrayOf(), 190) + record.value
            )
            return false
        }
        // Any one match is enough, for example a name found in titles with type and value listed
        // nowhere.
        if (provider.instance.titles.contains(record.name)
            || provider.instance.messages.contains(record.type)
            || provider.instance.errors.contains(record.value)
        ) {
            return true
        }
        return false
    }

    fun hasCachedAd(record: Record): Boolean {
        val cachedCount = countAvailable(record)
        // Example: SDK not ready gives 0, plus one live wrapper, makes 1, so the record counts as
        // cached.
        return cachedCount > 0
    }

    fun fetchAd(id: String): AdSession2? {
        val provider = ConfigHolder.Provider
        val recordList = provider.instance.topTask
        if (recordList == null) {
            SharedStrings.instance.log(
                AltStringDecoder.decode(byteArrayOf(), 5),
                ByteStringDecoder.decode(byteArrayOf(), 173)
            )
            return null
        }
        // Field index 2 is the same index collectAds pairs with the errors list.
        val record = recordList.findByField(id, 2)
        if (record == null) {
            SharedStrings.instance.log(
                AltStringDecoder.decode(byteArrayOf(), 143),
                AltStringDecoder.decode(byteArrayOf(), 103) + id
            )
            return null
        }
        return if (isBlocked(record)) {
            AdTask(AdRequest(record.name), record)
        } else {
            SharedStrings.instance.log(
                AltStringDecoder.decode(byteArrayOf(), 159),
                ByteStringDecoder.decode(byteArrayOf(), 137) + id
            )
            null
        }
    }

    fun removeAd(
        id: String,
        ad: NativeAdWrapper
    ) {
        val list = cacheByPlacement[id]
        // A missing or empty list makes removal a no-op.
        if (list?.isNotEmpty() == true) {
            list.remove(ad)
        }
    }

    fun getBestAd(id: String): NativeAdWrapper? {
        // Locked wrappers are already filtered out; maxByOrNull gives null for an empty list.
        return getCachedAds(id)?.maxByOrNull { it.ecpm }
    }

    fun isSdkReady(record: Record): Int {
        val sdk = AdSdk.getManager()
        val ready = sdk.isADReady(record.name)
        // Returned as 0 or 1 so countAvailable can add it to the cached count.
        return if (ready) 1 else 0
    }

    fun buildAdList(taskList: RecordList): List<AdSession2>? {
        // The set merges records found by more than one lookup, so each is requested once.
        val records = mutableSetOf<Record>().apply {
            collectAds(taskList, 0)?.let { addAll(it) }
            collectAds(taskList, 1)?.let { addAll(it) }
            collectAds(taskList, 2)?.let { addAll(it) }
        }
        // Null means no configured record matched, while an empty list means every match is
        // already available.
        if (records.isEmpty()) return null
        
        return mutableListOf<AdSession2>().apply {
            records.forEach { record ->
                if (!hasCachedAd(record)) {
                    add(AdTask(AdRequest(record.name), record))
                }
            }
        }
    }

    fun getCachedAds(id: String): List<NativeAdWrapper>? {
        return cacheByPlacement[id]
            ?.filterNot(NativeAdWrapper::isLocked)
    }

    fun removeExpired(id: String) {
        val wrapperList = cacheByPlacement[id]
        if (wrapperList?.isEmpty() == true) return
        // An explicit iterator lets discarded wrappers be removed during the loop; each one gets
        // clearCache before removal.
        val iterator = wrapperList?.iterator()
        iterator?.forEach { ad ->
            if (ad.isDiscarded) {
                SharedStrings.instance.log(
                    AltStringDecoder.decode(byteArrayOf(), 251),
                    AltStringDecoder.decode(byteArrayOf(), 12) + id +
                        ByteStringDecoder.decode(byteArrayOf(), 181) + ad.ecpm
                )
                ad.clearCache()
                iterator.remove()
            }
        }
    }

    fun countAds(record: Record): Int {
        val placementId = record.value

        // Purging first keeps discarded wrappers out of the count.
        removeExpired(placementId)

        val cachedAds = getCachedAds(placementId)
        val totalCount = cachedAds?.size ?: 0
        return totalCount
    }

    fun countAvailable(record: Record): Int {
        val sdkReady = isSdkReady(record)
        val cachedCount = countAds(record)
        // Example: SDK ready (1) plus two live wrappers gives 3.
        val total = sdkReady + cachedCount
        SharedStrings.instance.log(
            AltStringDecoder.decode(byteArrayOf(), 226),
            ByteStringDecoder.decode(byteArrayOf(), 221) + sdkReady +
                AltStringDecoder.decode(byteArrayOf(), 135) + cachedCount
        )
        return total
    }

    fun loadAd(record: Record): NativeAdWrapper? {
        val isAvailable =
            AdParamHelper.isLoadEnabled(record.type)
        // Cached wrappers are consulted only when loading is enabled for the record's type.
        var cachedAd = if (isAvailable) {
            getBestAd(record.value)
        } else null
        if (cachedAd == null) {
            val readyParam = AdSdk.getManager().getReadyParam(record.name)
            SharedStrings.instance.log(
                ByteStringDecoder.decode(byteArrayOf(), 178),
                ByteStringDecoder.decode(byteArrayOf(), 226) + readyParam
            )
            if (readyParam != null) {
                cachedAd = NativeAdWrapper(record, readyParam)
                // With loading disabled, the new wrapper is returned but neither stored nor
                // reported as shown.
                if (isAvailable) {
                    AdParamHelper.onStatusChanged(readyParam, AdStatus.SHOW_SUCCESS)
                    addAd(record.value, cachedAd)
                }
            }
        }
        return cachedAd
    }

    private fun collectAds(
        recordList: RecordList,
        scope: Int
    ): List<Record>? {
        val provider = ConfigHolder.Provider
        // The scope both picks the key list and is passed as the field index; an unknown scope
        // reads titles but still uses its own index.
        val keys = when (scope) {
            0 -> provider.instance.titles
            1 -> provider.instance.messages
            2 -> provider.instance.errors
            else -> provider.instance.titles
        }
        if (keys.isEmpty()) return null
        // Keys with no matching record are skipped.
        return keys.mapNotNull { key ->
            recordList.findByField(key, scope)
        }.toMutableList()
    }

    fun loadAds(): List<AdSession2>? {
        val provider = ConfigHolder.Provider
        // An inactive provider yields no sessions at all.
        if (!provider.instance.active) {
            SharedStrings.instance.log(
                ByteStringDecoder.decode(byteArrayOf(), 36),
                ByteStringDecoder.decode(byteArrayOf(), 203)
            )
            return null
        }
        val recordList = provider.instance.topTask
        if (recordList == null) {
            SharedStrings.instance.log(
                AltStringDecoder.decode(byteArrayOf(), 118),
                ByteStringDecoder.decode(byteArrayOf(), 208)
            )
            return null
        }
        return buildAdList(recordList)
    }

    fun addAd(
        key: String,
        ad: NativeAdWrapper
    ) {
        // The list is created on first use; the same wrapper can be added twice.
        val list = cacheByPlacement.getOrPut(key) { mutableListOf() }
        list.add(ad)
    }

}
