/*
 * Persists a record and a session as JSON in KvStore. Loading falls back to a default object when
 * parsing yields null. resetIfStale checks the session timestamp and saves a fresh Checkpoint when
 * the day has changed, which also rewrites the stored remaining count.
 */
package app.client.modules.phrase.model.impl

import android.util.Log
import app.client.modules.phrase.model.SessionStore
import app.crash.report.DateFormatter
import app.core.util.common.misc.GsonUtils
import storage.kv.KvStore
import app.model.values.Checkpoint
import app.model.values.Checkpoint2
import app.util.text.codec.strings.StringDecoder as ByteStringCipher
import app.util.text.codec.strings.ByteStringDecoder

class SessionStoreImpl : SessionStore {
    companion object {
        init {
            // Decoded once when the class loads; the value is not kept.
            ByteStringDecoder.decode(byteArrayOf(), 147)
        }
    }

    override fun saveRecord(record: Checkpoint2) {
        KvStore.getInstance().putText(GsonUtils.toJson(record))
    }

    override fun loadRecord(): Checkpoint2 {
        val value = KvStore.getInstance().text
        // If fromJson returns null, a default Checkpoint2 is returned instead, so callers never
        // get null.
        return GsonUtils.fromJson(value, Checkpoint2::class.java) ?: Checkpoint2()
    }

    override fun resetIfStale() {
        val session = loadSession()
        // A timestamp from an earlier day triggers the reset. The fresh Checkpoint goes through
        // saveSession, so the JSON and the stored int are replaced together.
        if (DateFormatter.isDifferentDay(session.timestamp)) {
            Log.i(ByteStringCipher.decode(byteArrayOf(), 23), ByteStringDecoder.decode(byteArrayOf(), 30))
            saveSession(Checkpoint())
        }
    }

    override fun saveSession(session: Checkpoint) {
        KvStore.getInstance().putString(GsonUtils.toJson(session))
        // Stores the remaining count beside the JSON: maxCount 10 and score 3 store 7.
        KvStore.getInstance().putInt(session.maxCount - session.score)
    }

    override fun loadSession(): Checkpoint {
        val value = KvStore.getInstance().string
        return GsonUtils.fromJson(value, Checkpoint::class.java) ?: Checkpoint()
    }
}
