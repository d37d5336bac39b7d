package app.feed.settings

import net.deandroidwk.daectstech.R

/** Layouts of the group chat. A message row's item type is its layout. */
object ChatConstants {
    /** Item type (and layout) of a text message row. */
    @JvmField
    val TITLE = R.layout.chat_item_text

    /** Item type (and layout) of a red-packet row. */
    @JvmField
    val READ_STATE = R.layout.chat_item_red_packet

    /** Item type of a text message ([app.chat.model.ChatItem]). */
    @JvmField
    val DEFAULT_MAX_COUNT = TITLE

    /** The hint shown under the guide's highlighted red packet. */
    @JvmField
    val CHART_LAYOUT = R.layout.guide_chart

    /** The popularity page. */
    @JvmField
    val fragment_popularity = R.layout.fragment_popularity
}
