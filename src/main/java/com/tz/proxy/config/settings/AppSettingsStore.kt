/*
 * The getter reads ConfigHolder's config on every access and stores nothing, so it is null
 * whenever that config is null.
 */
package com.tz.proxy.config.settings

import app.proxy.config.AppConfig2
import app.proxy.config.ConfigHolder

/** The remote config as the scene triggers read it. */
object AppSettingsStore {
    val config: AppConfig2? get() = ConfigHolder.getConfig()
}
