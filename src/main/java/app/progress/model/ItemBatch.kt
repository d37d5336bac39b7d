/*
 * Holds a nullable, replaceable list of progress states along with a page number.
 */
package app.progress.model

class ItemBatch(var items: List<ProgressState>?, var page: Int)
