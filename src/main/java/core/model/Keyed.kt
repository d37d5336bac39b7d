/*
 * Lets a value report its own integer code through one read-only property.
 */
package core.model

/** A value that names itself by a numeric code. */
interface Keyed {
    val code: Int
}
