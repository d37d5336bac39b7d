/*
 * A single Int constant, 0, marks the default scene kind for comparisons.
 */
package app.core.scenes

/** Scene kinds; a scene that names none has [TYPE_DEFAULT]. */
object ErrorState {
    const val TYPE_DEFAULT = 0
}
