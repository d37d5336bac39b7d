/*
 * An item type offering a label and a count; RecordFactory reads only the label.
 */
package app.home.model

class ItemInfo {

    fun getLabel(): String = TODO()
    fun getCount(): Int = TODO()
}
