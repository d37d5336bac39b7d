/*
 * Reads and writes the one SleepDataBase kept in CacheStore under a fixed key, returning RxJava
 * Singles for callers to subscribe to.
 */
package app.sleep.store

import app.base.framework.core.storage.prefs.CacheEntry as SignInResult
import app.sleep.data.SleepDataBase
import app.store.json.CacheStore
import io.reactivex.rxjava3.core.Single as HttpResponse2

/**
 * 睡眠签到数据的读取与保存
 */
class SleepSignInDb {

    companion object{
        /**
         * Both methods share this key, so save replaces what getDatabase loads.
         */
        private const val DB_SIGN_IN = "sleep:sign:in:db"
    }

    fun getDatabase() : HttpResponse2<SleepDataBase> {
        return CacheStore.get(DB_SIGN_IN, SleepDataBase::class.java)
    }

    fun save(data : SleepDataBase) : HttpResponse2<SignInResult>?{
        return CacheStore.put(DB_SIGN_IN, data)
    }

}
