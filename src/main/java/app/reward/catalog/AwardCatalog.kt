/*
 * Reads and writes an AwardQuota in CacheStore under a user id, returning the results as RxJava
 * Single values. It also draws a random title and award type from two weighted pools. Both pools
 * are built on first access and reused by every later getTitle or getType call on the same
 * instance.
 */
package app.reward.catalog

import io.reactivex.rxjava3.core.Single as HttpResponse2
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.launch.WeightedPicker
import app.base.framework.core.storage.prefs.CacheEntry as AwardEntry
import app.reward.quota.AwardQuota
import app.store.json.CacheStore
import com.mc.cpyr.lib_common.dialog.GameAwardType

class AwardCatalog {
    /**
     * Passes the AwardQuota class to CacheStore.get so the stored value comes back as that type.
     * The Single is returned without being subscribed here.
     */
    fun loadConfig(userId: String): HttpResponse2<AwardQuota> {
        return CacheStore.get(userId, AwardQuota::class.java)
    }

    /**
     * Hands the quota to CacheStore.put under the user id; the return type is nullable, so callers
     * must handle null.
     */
    fun fetchAward(userId: String, quota: AwardQuota): HttpResponse2<AwardEntry>? {
        return CacheStore.put(userId, quota)
    }

    fun getType(): GameAwardType? {
        return types.next()
    }

    fun getTitle(): String? {
        return titles.next()
    }

    // Title pool, each entry drawn with the given weight
    val titles by lazy {
        // Weights total 130, so the last entry's 70 outweighs the other four combined (60).
        WeightedPicker<String?>().apply {
            add(WeightedPicker.WeightedItem(StringDecoder.decode(byteArrayOf(), 154)), 10)
            add(WeightedPicker.WeightedItem(StringDecoder.decode(byteArrayOf(), 124)), 10)
            add(WeightedPicker.WeightedItem(StringDecoder2.decode(byteArrayOf(), 44)), 20)
            add(WeightedPicker.WeightedItem(StringDecoder.decode(byteArrayOf(), 43)), 20)
            add(WeightedPicker.WeightedItem(StringDecoder2.decode(byteArrayOf(), 131)), 70)
        }
    }

    // Award type pool, each type drawn with the given weight
    val types by lazy {
        WeightedPicker<GameAwardType?>().apply {
            // Weights total 100; GIFTBAG and GOLD carry equal weight, each double that of
            // REDPACKET.
            add(WeightedPicker.WeightedItem(GameAwardType.REDPACKET), 20)
            add(WeightedPicker.WeightedItem(GameAwardType.GIFTBAG), 40)
            add(WeightedPicker.WeightedItem(GameAwardType.GOLD), 40)
        }
    }
}
