package app.network.weather

import app.weather.model.AirQuality
import app.weather.model.Astro
import app.weather.model.Humidity
import app.weather.model.LifeIndex
import app.weather.model.Temperature
import app.weather.model.Wind
import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * 定义一个WeatherResult类, 表示天气查询的结果
 * 该类包含了天气查询结果的具体数据，如温度、天气状况等。
 * 属性:
 *  status: 天气查询的状态
 *  temperature: 温度列表
 *  skycon: 天气状况列表
 *  skycon_08h_20h: 08h至20h的天气状况列表
 *  skycon_20h_32h: 20h至32h的天气状况列表
 *  cloudrate: 云层覆盖率列表
 *  dswrf: 短波辐射列表
 *  precipitation: 降水量列表
 *  pressure: 气压列表
 *  visibility: 能见度列表
 *  humidity: 湿度列表
 *  wind: 风力列表
 *  air_quality: 空气质量数据
 *  life_index: 生活指数数据
 *  astro: 天文数据
 */
class WeatherResult {

    /**
     * Defaults to "" when the "status" key is missing.
     */
    @ConfigKey("status")
    var status: String = ""
        private set

    /**
     * 温度列表
     */
    @ConfigKey("temperature")
    var temperature: List<Temperature>? = null
        /**
         * Each list stays null when its key is absent, which is distinct from an empty list.
         * Callers must null-check before indexing.
         */
        private set

    /**
     * 天气状况列表
     * 列表中的每个元素包含日期和天气状况。
     */
    @ConfigKey("skycon")
    var skycon: List<ValueItem<String>>? = null
        private set

    /**
     * 08h至20h的天气状况列表
     * 列表中的每个元素包含日期和天气状况。
     */
    @ConfigKey("skycon_08h_20h")
    var skycon08h20h: List<ValueItem<String>>? = null
        /**
         * The two half-day skycon lists are read by their own keys, separate from skycon. Each
         * element carries a date and a string value.
         */
        private set

    /**
     * 20h至32h的天气状况列表
     * 列表中的每个元素包含日期和天气状况。
     */
    @ConfigKey("skycon_20h_32h")
    var skycon20h32h: List<ValueItem<String>>? = null
        private set

    /**
     * 云层覆盖率列表
     */
    @ConfigKey("cloudrate")
    private var cloudRate: List<Any>? = null

    /**
     * 短波辐射列表
     */
    @ConfigKey("dswrf")
    private var dswrf: List<Any>? = null

    /**
     * 降水量列表
     */
    @ConfigKey("precipitation")
    private var precipitation: List<Any>? = null

    /**
     * 气压列表
     */
    @ConfigKey("pressure")
    private var pressure: List<Any>? = null

    /**
     * 能见度列表
     */
    @ConfigKey("visibility")
    private var visibility: List<Any>? = null

    /**
     * 湿度列表
     */
    @ConfigKey("humidity")
    var humidity: List<Humidity>? = null
        private set

    /**
     * 风力列表
     */
    @ConfigKey("wind")
    var wind: List<Wind>? = null
        private set

    /**
     * 空气质量数据
     */
    @ConfigKey("air_quality")
    var airQuality: AirQuality? = null
        /**
         * air_quality and life_index map to single objects, while astro maps to a list.
         */
        private set

    /**
     * 生活指数数据
     */
    @ConfigKey("life_index")
    var lifeIndex: LifeIndex? = null
        private set

    /**
     * 天文数据列表
     */
    @ConfigKey("astro")
    var astro: List<Astro>? = null
        private set
}
