/*
 * Gathers device details and turns request parameters into signed strings. The getters read Build
 * fields, the music-stream volume and the secure Android ID through the shared app context.
 * signParams drives the other helpers: it sorts the caller's list by key, joins it with
 * joinParams, appends AppManager.appKey, adds the uppercase MD5 hex of that text as one more pair,
 * then passes the whole list through buildQuery and Base64url-encodes the result. parseJson
 * separately flattens an object's top-level JSON fields into string pairs.
 */
package app.rpg.common

import android.annotation.SuppressLint
import android.media.AudioManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import app.context.context
import app.launch.AppManager
import app.logging.LogManager
import app.logging.VersionCheck
import app.strings.StringDecoder
import app.strings.StringDecoder as StringDecoder2
import app.util2.GsonUtil
import okio.ByteString.Companion.encodeUtf8
import org.json.JSONObject
import java.util.Locale

object DeviceInfo {

    /**
     * 构建 Query 字符串
     * 只保留值非空的参数，交给 RouterNavigator.toJson 转换
     */
    fun buildQuery(params: List<Pair<String, String?>>): String {
        // The map keeps insertion order, and a repeated key keeps its first position but takes the
        // last non-empty value.
        val paramMap = mutableMapOf<String, String?>()
        for (param in params) {
            val value = param.second
            if (!value.isNullOrEmpty()) { // 空值不加入
                paramMap[param.first] = param.second
            }
        }
        return toJson(paramMap)
    }

    /**
     * 获取当前系统音量
     */
    fun getVolume(): Int {
        // A missing audio service yields 0 instead of an exception.
        val audioManager = context
            .getSystemService(StringDecoder.decod(byteArrayOf(), 167)) as AudioManager?
        return audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
    }

    /**
     * 获取设备型号
     */
    fun getModel(): String {
        return Build.MODEL
    }

    /**
     * 将参数列表拼接成 key=value 形式的字符串
     * ignoreValue 为 true 时跳过值为空的参数及一个固定键
     */
    fun joinParams(params: List<Pair<String, String?>>?, ignoreValue:Boolean): String {
      // params must be non-null in both branches. With ignoreValue true, pairs with null or empty
      // values and the pair with one fixed key are dropped, so (a,1),(b,null),(c,3) joins to a=1,
      // the separator, then c=3. With false, a null value is written as the text null.
      return  if(ignoreValue){
              val params1= params!!.filter {
                  it.second.orEmpty().isNotEmpty()}.map{it}.filter {
                  it.first!=StringDecoder.decod(byteArrayOf(), 211) }
              params1.joinToString(
                  separator = StringDecoder.decod(byteArrayOf(), 84),
                  transform = { "${it.first}=${it.second}" })
          }else{
              params!!.joinToString(
                  separator = StringDecoder.decod(byteArrayOf(), 84),
                  transform = { "${it.first}=${it.second}" })
          }
    }

    /**
     * 获取 Android ID
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(): String {
        var androidId = Settings.Secure.getString(
            context.contentResolver,
            StringDecoder.decod(byteArrayOf(), 242))
        // A missing ID is logged as the text null and returned as an empty string.
        Log.i(StringDecoder2.decod(byteArrayOf(), 42),StringDecoder2.decod(byteArrayOf(), 135)+androidId)
        return androidId ?: ""
    }

    /**
     * 将对象解析为 Key-Value 列表
     */
    fun parseJson(obj: Any): List<Pair<String, String>> {
        val props = mutableListOf<Pair<String, String>>()
        val jsonStr = obj?.let { GsonUtil.toJson2(it) }

        if(jsonStr!=null){
            val jsonObject=JSONObject(jsonStr)
           val keys= jsonObject.keys()
            // Only top-level keys are read; nested objects and arrays become their JSON text
            // through the string template, and a JSON null becomes the text null.
            while (keys.hasNext()){
                var key=keys.next()
                var value=jsonObject[key]
                props.add(key to "$value")
            }
        }
        return props
    }

    /**
     * 获取设备品牌
     */
    fun getBrand(): String {
        return Build.BRAND
    }

    /**
     * 签名参数
     */
    fun signParams(params: MutableList<Pair<String, String>>): String {
        // Sorts the caller's list in place with case-sensitive String.compareTo, so keys B, a, b
        // end in that order and the signed text does not depend on the caller's order.
        params.sortWith(Comparator { paramA, paramB ->
            if (paramA == null && paramB == null) 0
            else if (paramA == null) 1
            else if (paramB == null) -1
            else paramA.first.compareTo(paramB.first)
        })

        var temp = joinParams(params, true)
        // The app key goes into the hashed text behind a fixed separator but never becomes a pair
        // itself.
        temp+=StringDecoder.decod(byteArrayOf(), 8)+AppManager.appKey

        if (VersionCheck.isSdkAtLeast(1)){
            LogManager.getLogger(StringDecoder2.decod(byteArrayOf(), 234)+DeviceInfo::class.java.simpleName).info(StringDecoder2.decod(byteArrayOf(), 198)+temp)
        }

        val signBody=temp.encodeUtf8()
        temp=signBody.md5().hex().uppercase(Locale.getDefault())
        // The hash pair is added after hashing, so it covers only the earlier pairs, and it stays
        // in the caller's list afterwards.
        params.add(StringDecoder2.decod(byteArrayOf(), 248) to temp)
        var sign= buildQuery(params)
        if (VersionCheck.isSdkAtLeast(1)){
            LogManager.getLogger(StringDecoder.decod(byteArrayOf(), 253)+DeviceInfo::class.java.simpleName).info(StringDecoder2.decod(byteArrayOf(), 100)+sign)
        }
        // The Base64url encoding covers the buildQuery output, so the returned value carries every
        // non-empty pair plus the hash.
        sign=sign.encodeUtf8().base64Url()
        return sign?:""
    }
}
