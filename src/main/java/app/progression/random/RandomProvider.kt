/*
 * Supplies a platform-backed Random and inherits suppression that attaches exceptions to their
 * cause.
 */
package app.progression.random

import app.progression.suppress.ThrowableSuppressor
import app.random.platform.PlatformRandom
import kotlin.random.Random

open class RandomProvider : ThrowableSuppressor() {


    override fun createRandom(): Random = PlatformRandom()
}
