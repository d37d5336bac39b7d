package app.sleep.ui.home.suspense.model

/**
 * A floating item of the vest home: its picture ([background]), an optional picture over it
 * ([foreground]), the text on it, its place in pixels, its tag, whether it can be claimed, and
 * what a tap runs.
 */
data class AdSlot2(
    val background: Int,
    val foreground: Int?,
    val content: String?,
    val marginStart: Int,
    val marginTop: Int,
    val tag: String,
    val available: Boolean,
    val onClick: Runnable
)
