/*
 * Names a log channel; LogModule.log uses the constant's name as the logger's name.
 */
package app.config.core.proxy.log

/** The log channels of the config part. */
enum class LogModule {
    CONFIG,
}
