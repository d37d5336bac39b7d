/*
 * Subclasses must supply suppress; createRandom may be overridden and defaults to Kotlin's
 * Random.Default.
 */
package app.progression

import kotlin.random.Random

/** How the platform adds a suppressed exception to its cause, and which random source it gives. */
abstract class SuppressStrategy {

    abstract fun suppress(cause: Throwable, exception: Throwable)

    open fun createRandom(): Random = Random.Default
}
