/*
 * A single callback with no arguments; as a fun interface it can be written as a lambda.
 */
package app.progress.model

fun interface Action {
    fun trigger()
}
