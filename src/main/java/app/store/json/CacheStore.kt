/*
 * Converts Stamp entities to JSON strings stored in PreferenceStore and reads them back as
 * reactive Singles. Before a write and after a read, an entity whose timestamp falls on a
 * different day calls refresh(), which moves its timestamp to the current time. put serializes and
 * stores, while get loads the string and maps it through JsonValueDecoder. Gson is fetched from
 * the app context provider on each call.
 */
package app.store.json

import com.google.gson.Gson
import java.lang.reflect.Type
import io.reactivex.rxjava3.core.Single as oo000OO0_2
import io.reactivex.rxjava3.functions.Function as o0oOoo00_2
import app.base.framework.core.storage.prefs.CacheEntry
import app.base.framework.core.storage.prefs.PreferenceStore
import app.logging.LogManager
import app.base.framework.core.common.provider.AppContextProvider
import app.crash.report.DateFormatter
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder as StringUnpacker

/**
 *  操作实体类与String的转化
 */
object CacheStore{
    /**
     * Builds a new logger on each call, so every log statement here obtains its own instance.
     */
    private fun newClient(): LogManager.Logger {
        return LogManager.obtainLogger(StringDecoder.decode(byteArrayOf(), 205));
    }
    private fun buildGson(): Gson {
        return AppContextProvider.instance().gson()
    }

    /**
     * Returns null and stores nothing when value is not a Stamp; otherwise returns the Single from
     * PreferenceStore's put.
     */
    fun put(key: String, value: Any?): oo000OO0_2<CacheEntry>? {
        if (value is Stamp) {
            if(DateFormatter.isDifferentDay(value.timestamp)){
                newClient().info("${StringDecoder.decode(byteArrayOf(), 241)}${value::class.java.simpleName}${StringUnpacker.decode(byteArrayOf(), 200)}")
                newClient().info("${StringDecoder.decode(byteArrayOf(), 58)}${value.timestamp}${StringDecoder.decode(byteArrayOf(), 158)}${System.currentTimeMillis()}${StringDecoder.decode(byteArrayOf(), 85)}")
                // Refreshing before serialization means the stored JSON holds the current time,
                // not the earlier day's timestamp.
                value.refresh()
            }
            val json = buildGson().toJson(value)
            return PreferenceStore.get().put(key, json);
        }
        return null
    }
    /**
     * 读取缓存并解码为实体
     * */
    operator fun <T:Stamp> get(key: String, type: Type): oo000OO0_2<T> {
        return PreferenceStore.get().load(key).map(
            JsonValueDecoder<T, Any?>(key, type)
        )
    }

    /**
     * 将读取到的Json字符串解码为实体，空字符串或解码失败时返回null
     */
    private class JsonValueDecoder<T, R>(private val key: String, private val type: Type) : o0oOoo00_2<String, T> {
        override fun apply(value: String?): T? {
            var newValue: Stamp? = null;
            try{
                // A null or empty stored string is logged with its key and yields null without
                // calling Gson.
                if (value == null || value.isEmpty()) {
                    newClient().error("${StringUnpacker.decode(byteArrayOf(), 249)}$key${StringDecoder.decode(byteArrayOf(), 31)}")
                    return null
                }
                // Parse errors jump to the catch block, leaving newValue null so null is returned.
                newValue = buildGson().fromJson<Stamp>(value, type)
                // Same day check as in put, but the refreshed timestamp stays in memory and is not
                // written back.
                if(DateFormatter.isDifferentDay(newValue?.timestamp)){
                    newValue?.refresh()
                }
                newClient().info("${StringUnpacker.decode(byteArrayOf(), 216)}${newValue?.javaClass?.simpleName ?: StringUnpacker.decode(byteArrayOf(), 184)}${StringUnpacker.decode(byteArrayOf(), 76)}${newValue?.timestamp}")
                newClient().debug("${StringDecoder.decode(byteArrayOf(), 231)}${newValue?.toString()}")
            }catch (e: Exception){
                newClient().error("${StringUnpacker.decode(byteArrayOf(), 203)}${e.message}")
            }
            return newValue as T?;
        }
    }
}
