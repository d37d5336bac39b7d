/*
 * registerMappings has an empty body, so calling it at any time changes nothing.
 */
package app.config.mapping

/** Registers the app's config mappings at start; the program names none. */
object MappingRegistry {
    fun registerMappings() {}
}
