package app.network.weather

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * 定义一个泛型基类WeatherResponseBase, 用于表示天气响应的基本信息
 * 该类包含了天气查询结果的状态信息以及具体的天气数据
 * @param T 结果数据的类型
 * 属性:
 *  status: 天气查询的状态
 *  api_version: 使用的API版本
 *  api_status: API的状态
 *  lang: 查询的语言
 *  unit: 度量单位制
 *  tzshift: 时区偏移量
 *  timezone: 时区
 *  server_time: 服务器时间
 *  location: 查询的位置坐标
 *  result: 具体的天气数据,类型由泛型T决定
 */
open class WeatherResponseBase<T> {

    /**
     * result stays null when absent, and status defaults to "". Callers must handle both before
     * reading data.
     */
    @ConfigKey("result")
    var result: T? = null
        private set

    @ConfigKey("status")
    var status: String = ""
        private set

    @ConfigKey("api_version")
    private var apiVersion: String = ""

    @ConfigKey("api_status")
    private var apiStatus: String = ""

    @ConfigKey("lang")
    private var lang: String = ""

    @ConfigKey("unit")
    private var unit: String = ""

    @ConfigKey("tzshift")
    private var tzShift: Int = 0

    @ConfigKey("timezone")
    private var timezone: String = ""

    @ConfigKey("server_time")
    private var serverTime: Long = 0

    /**
     * A missing location stays at two zeros (0, 0) rather than null.
     */
    @ConfigKey("location")
    private var location: FloatArray = floatArrayOf(0f, 0f)

}
