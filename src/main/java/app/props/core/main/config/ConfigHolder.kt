/*
 * Volatile, so a config stored on one thread is seen by readers on any other, such as
 * TokenValidator.
 */
package app.props.core.main.config

import app.props.core.main.config.model.MainConfig

/** Keeps the props module's config once it has been given one; null before. */
object ConfigHolder {
    @Volatile
    var config: MainConfig? = null
}
