/*
 * Builds signed request payloads. buildCommonParams gathers config values and a timestamp.
 * signRequest or signWithFlag then sorts that list by key, hashes the joined query plus the app
 * key with MD5, appends the hash and Base64Url-encodes the final query. Both signing methods sort
 * and extend the list they are given.
 */
package app.api.sign

import app.launch.AppManager
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import okio.ByteString.Companion.encodeUtf8

/**
 * 请求签名工具类
 * 负责对API请求参数进行签名
 */
object RequestSigner {
    
    /**
     * 参数键值对比较器
     * 用于按参数名排序
     */
    val PAIR_KEY_COMPARATOR: Comparator<Pair<String, String>> =
        Comparator { p1, p2 ->
            when {
                // 双方为null，相等
                p1 == null && p2 == null -> 0
                // p1为null，p2不为null，p1大于p2
                p1 == null -> 1
                // p1不为null，p2为null，p1小于p2
                p2 == null -> -1
                // 正常比较
                else -> p1.first.compareTo(p2.first)
            }
        }
    
    /**
     * 将参数列表构建为查询字符串
     * 过滤掉键或值为空的参数
     * 
     * @param groups 参数键值对列表
     * @return 以 key=value 形式拼接的字符串
     */
    fun buildQuery(groups: List<Pair<String, String>>): String {
        // Pairs with an empty key or value are dropped, so they are left out of both the signed
        // base string and the encoded payload.
        return groups
            .filter { it.first.isNotEmpty() && it.second.isNotEmpty() }
            .joinToString(
                separator = StringDecoder2.decode(byteArrayOf(), 202),
                transform = { "${it.first}=${it.second}" }
            )
    }
    
    /**
     * 签名请求
     * 排序参数后追加签名参数和类型参数
     * 
     * @param isRequest 决定追加的类型参数取值
     * @param groups 请求参数列表
     * @return Base64编码的签名结果
     */
    fun signWithFlag(isRequest: Boolean, groups: MutableList<Pair<String, String>>): String {
        // The sort works in place on the caller's list; the two pairs added below stay at the end
        // because they are appended after it.
        groups.sortWith(PAIR_KEY_COMPARATOR)
        val config = AppManager.getConfigHolder()
        val baseQuery = buildQuery(groups)
        // The app key takes part in the hash but is never added to groups, so it does not appear
        // in the encoded output.
        val rawSignature = baseQuery + StringDecoder2.decode(byteArrayOf(), 190) + config.appKey
        // okio's md5().hex() gives a 32-character lowercase hex digest, which is never empty and
        // so always survives the filter in buildQuery.
        val md5Signature = rawSignature.encodeUtf8().md5().hex()
        
        groups.add(StringDecoder2.decode(byteArrayOf(), 231) to md5Signature)
        // The value of this type pair follows isRequest; if the chosen value is empty, buildQuery
        // drops the pair from the output.
        groups.add(
            StringDecoder.decode(byteArrayOf(), 101) to
                if (isRequest) StringDecoder2.decode(byteArrayOf(), 73) else StringDecoder.decode(byteArrayOf(), 53)
        )
        // The result is URL-safe Base64 of the full query, signature included.
        return buildQuery(groups).encodeUtf8().base64Url()
    }
    
    /**
     * 构建通用请求参数
     * 包含所有必需的SDK配置信息
     * 
     * @return 通用参数列表
     */
    fun buildCommonParams(): MutableList<Pair<String, String>> {
        val config = AppManager.getConfigHolder()
        // The timestamp is taken in milliseconds on each call, and any config field that is empty
        // is later skipped by buildQuery.
        return mutableListOf(
            StringDecoder2.decode(byteArrayOf(), 34) to config.token,
            StringDecoder.decode(byteArrayOf(), 62) to config.sessionId,
            StringDecoder2.decode(byteArrayOf(), 22) to config.appId,
            StringDecoder.decode(byteArrayOf(), 44) to config.projectId,
            StringDecoder2.decode(byteArrayOf(), 68) to StringDecoder.decode(byteArrayOf(), 77),
            StringDecoder.decode(byteArrayOf(), 225) to System.currentTimeMillis().toString(),
            StringDecoder.decode(byteArrayOf(), 166) to config.channel,
            StringDecoder2.decode(byteArrayOf(), 151) to config.deviceId,
            StringDecoder2.decode(byteArrayOf(), 206) to config.oaid,
            StringDecoder2.decode(byteArrayOf(), 11) to config.lsn,
            StringDecoder.decode(byteArrayOf(), 199) to AppManager.getDeviceIdSetting()
        )
    }
    
    /**
     * 签名请求
     * 排序参数后计算 MD5 签名并追加，再构建查询字符串做 Base64 编码
     * 
     * @param params 请求参数列表
     * @return Base64编码后的数据字符串
     */
    fun signRequest(params: MutableList<Pair<String, String>>): String {
        params.sortWith(PAIR_KEY_COMPARATOR)
        val config = AppManager.getConfigHolder()
        val rawSignature = buildQuery(params) + StringDecoder.decode(byteArrayOf(), 37) + config.appKey
        val md5 = rawSignature.encodeUtf8().md5().hex()
        
        // If params already holds an earlier signature pair, the sort above mixes it into the
        // signed base, so pass a freshly built list.
        params.add(StringDecoder2.decode(byteArrayOf(), 84) to md5)
        
        return buildQuery(params).encodeUtf8().base64Url()
    }
}
