/*
 * Its single call returns a fixed string and changes no state.
 */
package app.boot.runtime.loader.startup.hook

/** The class-load hook of the hidden-string tables: the tables are not part of this source, so it only returns its own name. */
object Bootstrap {
    fun ensureInitialized(): String = "ensureInitialized"
}
