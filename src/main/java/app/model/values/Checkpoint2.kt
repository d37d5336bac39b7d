/*
 * Mutable row and column position, stamped by default with creation time in milliseconds.
 */
package app.model.values

data class Checkpoint2(
    var row: Int = 0,
    var column: Int = 0,
    var timestamp: Long = System.currentTimeMillis(),
)
