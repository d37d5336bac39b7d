/*
 * Mutable setting: key must be passed (may be null), level defaults to 0, inactive unless set.
 */
package app.model.values

data class Setting(
    var key: String?,
    var level: Int? = 0,
    var active: Boolean = false,
    var note: String? = null)
