package app.export.model

/** Identifies the content a page shows (the chat home keeps one; nothing sets it yet). */
data class Identifier(val id: String = "")
