/*
 * Gson model of a city: name, area code, string coordinates, district and formatted address parts.
 * selected and streetName are transient, so Gson neither reads nor writes them. Equality uses only
 * name and adCodeAmap. Display text comes from buildCacheName, which getShowLocationName and
 * toString reuse.
 */
package app.network.weather

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * CityInfo实体类
 * 表示城市信息，包含名称、区域编码、经度、纬度等信息，以及是否已选中和显示的城市名称。
 */
open class CityInfo {
    /**
     * 城市名称
     */
    @ConfigKey("n")
    var name: String = ""

    /**
     * 区域编码
     */
    @ConfigKey("ac")
    var adCodeAmap: String = ""

    /**
     * 经度
     */
    @ConfigKey("lng")
    var lng: String = ""

    /**
     * 纬度
     */
    @ConfigKey("lat")
    var lat: String = ""

    /**
     * 区域名称
     */
    @ConfigKey("district")
    var district: String = ""

    /**
     * 是否已选中
     */
    @JvmField
    @Transient
    var selected: Boolean = false

    /**
     * 街道名称
     */
    @JvmField
    @Transient
    var streetName: String = ""

    /**
     * 格式化后的地址
     */
    @ConfigKey("formatAddress")
    private var formatAddress: String = ""

    /**
     * 格式化后的区域名称
     */
    @ConfigKey("formatDistrict")
    private var formatDistrict: String = ""

    /**
     * 比较两个CityInfo对象是否相等
     * 通过名称和区域编码判断是否相等
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance of a subclass of this open class is never equal to
        // a plain CityInfo.
        if (javaClass != other?.javaClass) return false

        other as CityInfo

        return name == other.name && adCodeAmap == other.adCodeAmap
    }

    /**
     * 重写hashCode方法
     */
    override fun hashCode(): Int {
        // Uses the same two fields as equals, so entries that differ only in coordinates or
        // district hash alike.
        return name.hashCode() * 31 + adCodeAmap.hashCode()
    }

    /**
     * 将格式化后的区域名称（与内容相同时改为城市名称）追加到指定的StringBuilder中
     */
    fun appendDisplayName(sb: StringBuilder, content: String) {
        // With formatDistrict "A" and content "B" it appends "A ". When content equals
        // formatDistrict it uses name instead, and appends nothing if name also equals content, so
        // no word is repeated.
        if (content != formatDistrict) {
            sb.append(formatDistrict).append(" ")
        } else {
            if (content != name) {
                sb.append(name).append(" ")
            }
        }
    }

    /**
     * 构建缓存名称
     * 根据不同条件构建城市的缓存名称，用于显示城市位置信息。
     * @return 构建的缓存名称字符串
     */
    fun buildCacheName(): String {
        // Picks the first non-empty source in this order: formatAddress with its prefix, then
        // district, name, streetName. If all are empty the result is "". For example,
        // formatDistrict "X" and formatAddress "Y" give "X Y".
        return buildString {
            if (formatAddress.isNotEmpty()) {
                appendDisplayName(this, formatAddress)
                append(formatAddress)
            } else if (district.isNotEmpty()) {
                append(district)
            } else if (name.isNotEmpty()) {
                append(name)
            } else if (streetName.isNotEmpty()) {
                append(streetName)
            }
        }
    }

    /**
     * 获取城市位置名称
     * @return 位置名称字符串
     */
    fun getShowLocationName(): String {
        return buildCacheName()
    }

    /**
     * 转换为字符串
     * @return 城市信息字符串表示
     */
    override fun toString(): String {
        return "CityInfo(name='$name'," +
                " adCodeAmap='$adCodeAmap'," +
                " lng='$lng'," +
                " lat='$lat'," +
                " district='$district'," +
                " streetName='$streetName'," +
                " selected=$selected," +
                " formatAddress='$formatAddress'," +
                " formatDistrict='$formatDistrict'," +
                " showLocationName='${getShowLocationName()}')"
    }
}
