/*
 * The constructor takes the texts every scene needs. position, tag and extra are set afterwards
 * and start at 0 and empty, so a scene never given a position has id 0.
 */
package app.ad.dao

/**
 * What a popup scene shows: its texts on the first page ([title], [description], [button]), the
 * scan's [detail], and the result page's texts ([result], [buttonResult], [extra], [footer]).
 * [type] 1 marks a scene that the manager may pick; [position] is the scene's id.
 */
class CacheEntry(
    var type: Int,
    var title: String,
    var description: String,
    var icon: String,
    var button: String,
    var detail: CharSequence,
    var result: String,
    var buttonResult: String,
    var footer: CharSequence
) {
    var position: Int = 0
    var tag: String = ""
    var extra: CharSequence = ""
}
