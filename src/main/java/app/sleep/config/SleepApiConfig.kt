package app.sleep.config

import app.launch.AppManager

/**
 * 睡眠场景下的接口相关配置
 */
object SleepApiConfig {

    private const val HOME_URL = "/vestA13/fm13/home13"

    /**
     * Returns TYPE_ENV_TEST until AppManager.agreed() is true, then TYPE_ENV_RELEASE.
     */
    fun getEnvType() : Int = if(!AppManager.agreed()) TYPE_ENV_TEST else TYPE_ENV_RELEASE

    fun getPrimaryType() : Int = TYPE_DC_SERVER

    fun getDefaultType() : Int = TYPE_DEFAULT_WEB

    fun getHomePath() : String = HOME_URL
}
