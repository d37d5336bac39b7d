/*
 * Each implementer reports one Int that selects its row's view type.
 */
package app.base.adapter.entity

/** A list entry that names its view type. */
interface Keyed {
    val type: Int
}
