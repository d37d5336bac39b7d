/*
 * Item with a fixed label; its code and enabled flag can change later.
 */
package app.model.values

data class Item(
    var code: Int = 0,
    val label: String,
    var enabled: Boolean = false
)
