/*
 * Holds one menu row's title, path text and icon resource id.
 */
package app.menu.model

data class MenuItem2 (
    val title: String,
    val path: String,
    val iconRes: Int,
)
