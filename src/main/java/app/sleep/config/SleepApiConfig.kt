/*
 * Exposes API settings for the sleep screens through getters that are recomputed on each read.
 */
package app.sleep.config

import app.launch.AppManager

/**
 * 睡眠场景下的接口相关配置
 */
object SleepApiConfig {

    private const val HOME_URL = "/vestA13/fm13/home13"

    /**
     * Reports the test environment until AppManager.agreed() returns true.
     */
    val envType: Int get() = if(!AppManager.agreed()) TYPE_ENV_TEST else TYPE_ENV_RELEASE

    val primaryType: Int get() = TYPE_DC_SERVER

    val defaultType: Int get() = TYPE_DEFAULT_WEB

    val homePath: String get() = HOME_URL
}
