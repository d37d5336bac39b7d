/*
 * Gson-mapped record of a location lookup: area code, city, district, province, country, an ip and
 * isp string, a coordinate string, status fields and a validity time in seconds. Only adcode, city
 * and district can be read from outside. The private fields are reached through getInvTimeMillis,
 * toLatLng and toString. Values come from deserialization, since every setter or field is private.
 * equals and hashCode cover all twelve fields, so records that differ in any one of them are
 * unequal.
 */
package app.network.model

import app.client.mobile.core.geo.LatLng
import app.client.mobile.core.util.LocationUtils
import com.google.gson.annotations.SerializedName as ConfigKey

class OwnIpEntity {
    @ConfigKey("adcode")
    var adcode: String? = null
        private set

    @ConfigKey("city")
    var city: String? = null
        private set

    @ConfigKey("country")
    private var country: String? = null

    @ConfigKey("district")
    var district: String? = null
        private set

    @ConfigKey("info")
    private var info: String? = null

    @ConfigKey("infocode")
    private var infocode: String? = null

    @ConfigKey("ip")
    private var ip: String? = null

    @ConfigKey("isp")
    private var isp: String? = null

    @ConfigKey("location")
    private var location: String? = null

    @ConfigKey("province")
    private var province: String? = null

    @ConfigKey("status")
    private var status: String? = null

    @ConfigKey("invTime")
    private var invTime: String? = null

    /**
     * Treats invTime as whole seconds and scales it to milliseconds, so "12" gives 12000. A null
     * or non-numeric value throws inside the try and falls back to 0, so 0 also stands for
     * "unknown".
     */
    fun getInvTimeMillis(): Long {
        var rst = 0L
        try {
            rst = invTime!!.toLong().times(1000)
        } catch (i: Exception) {
        }
        return rst
    }

    /**
     * Parsing of the location string is left entirely to LocationUtils.parseLatLng, including how
     * it handles a null or malformed value.
     */
    fun toLatLng(): LatLng {
        return LocationUtils.parseLatLng(location)
    }

    /**
     * Compares every field by value, nulls included, so it agrees with hashCode, which mixes the
     * same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OwnIpEntity) return false

        if (adcode != other.adcode) return false
        if (city != other.city) return false
        if (country != other.country) return false
        if (district != other.district) return false
        if (info != other.info) return false
        if (infocode != other.infocode) return false
        if (ip != other.ip) return false
        if (isp != other.isp) return false
        if (location != other.location) return false
        if (province != other.province) return false
        if (status != other.status) return false
        if (invTime != other.invTime) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31, and a null field
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = adcode?.hashCode() ?: 0
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (district?.hashCode() ?: 0)
        result = 31 * result + (info?.hashCode() ?: 0)
        result = 31 * result + (infocode?.hashCode() ?: 0)
        result = 31 * result + (ip?.hashCode() ?: 0)
        result = 31 * result + (isp?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (province?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (invTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OwnIpEntity(adcode=$adcode, city=$city, country=$country, district=$district, " +
                "info=$info, infocode=$infocode, ip=$ip, isp=$isp, location=$location, " +
                "province=$province, status=$status, invTime=$invTime)"
    }

}
