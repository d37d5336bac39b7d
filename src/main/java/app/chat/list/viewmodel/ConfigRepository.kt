/*
 * Keeps a daily ScoreRecord as JSON in PreferenceStore and publishes it through configState.
 * refresh creates and saves a random record when nothing is stored. Once isExpired reports that
 * the stored record's local day has passed, refresh posts a zeroed record instead. forceRefresh
 * writes a fresh record marked as taken, which later refresh calls read back.
 */
package app.chat.list.viewmodel

import android.util.Log
import app.base.binding.BaseViewModel
import app.rpg.common.PreferenceStore
import com.google.gson.Gson
import java.util.TimeZone
import kotlin.random.Random
import androidx.lifecycle.MutableLiveData

/**
 * 按天生成并缓存 ScoreRecord
 */
class ConfigRepository : BaseViewModel() {

   private val storageKey = oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 94)

    val configState = MutableLiveData<ScoreRecord>()

    fun refresh(){
        val data = PreferenceStore
        val jsonData = data.getValue(storageKey)
        if(jsonData.isNullOrEmpty()){
            // Random.nextInt(500,700) excludes 700, so scoreNum falls in 700..899, and rate is
            // drawn from 82.0 up to but excluding 96.99.
            val initScore = ScoreRecord(
                isGet = false,
                scoreNum = Random.nextInt(500,700) + 200,
                timestamp = System.currentTimeMillis(),
                rate = Random.nextDouble(82.0,96.99)
            )
            configState.postValue(initScore)
            val initData = Gson().toJson(initScore)
            data.putValue(storageKey, initData)
        } else {
            val initScore = Gson().fromJson(jsonData, ScoreRecord::class.java)
            if (isExpired(initScore.timestamp)) {
                // The zeroed record is posted but not saved, so the stored JSON stays in place
                // until forceRefresh overwrites it.
                val resetScore = ScoreRecord(isGet = false, scoreNum = 0, timestamp = 0L, rate = 0.1)
                configState.postValue(resetScore)
            } else {
                configState.postValue(initScore)
            }
        }
    }

    fun isExpired(timestamp: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        val tz = TimeZone.getDefault();
        val utcTime = timestamp + tz.rawOffset
        // 本地时区当天已过去的毫秒数，过期时间为次日零点
        val offset = utcTime % (24 * 60 * 60 * 1000)
        // Example in a zone with an eight-hour raw offset: a record made at 10:00 local time gives
        // an offset of 10 hours, so expiration is the timestamp plus 14 hours, which is local
        // midnight.
        val expirationTime = timestamp + 24 * 60 * 60 * 1000 - offset

        Log.e(
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 133),
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 224) + expirationTime
        )

        return currentTime >= expirationTime
    }

    fun forceRefresh(){
        val newItem = ScoreRecord(
            isGet = true,
            scoreNum = Random.nextInt(500,700) + 200,
            timestamp = System.currentTimeMillis(),
            rate = Random.nextDouble(82.0,96.99)
        )
        configState.postValue(newItem)
        val data = PreferenceStore
        val initData = Gson().toJson(newItem)
        data.putValue(storageKey, initData)
    }

}
