/*
 * Holds one Checkpoint and one Checkpoint2 together, compared by value.
 */
package app.model.values

data class Binding(
    val first: Checkpoint,
    val second: Checkpoint2,
)
