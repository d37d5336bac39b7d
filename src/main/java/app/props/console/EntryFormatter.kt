/*
 * Builds a one-line label for an ad slot from its id, title and close text, with decoded text
 * pieces between the fields, and appends the slot's path entries joined together when the path has
 * any.
 */
package app.props.console

import ads.config.model.AdConfig
import app.util.text.codec.strings.StringDecoder as PrimaryStringDecoder
import app.util.text.codec.strings.StringDecoder as SecondaryStringDecoder

internal object EntryFormatter : (AdConfig.AdSlot) -> CharSequence {
    override fun invoke(slot: AdConfig.AdSlot): CharSequence {
        // A null or empty path gives the short form ending in "]"; otherwise every path entry is
        // joined unchanged through StringPassThrough and the label ends in ")".
        return if (slot.path.isNullOrEmpty()) {
            "${slot.adId}:${slot.title}${SecondaryStringDecoder.decode(byteArrayOf(), 151)}${slot.closeText}]"
        } else {
            "${slot.adId}:${slot.title}${PrimaryStringDecoder.decode(byteArrayOf(), 237)}${slot.closeText}${
                SecondaryStringDecoder.decode(byteArrayOf(), 201)
            }${
                slot.path!!.joinToString(
                    PrimaryStringDecoder.decode(byteArrayOf(), 77),
                    transform = StringPassThrough
                )
            })"
        }
    }
}
