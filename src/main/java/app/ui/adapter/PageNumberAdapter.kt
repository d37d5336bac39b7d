/*
 * Binds each page item to one list row. The row shows a title built from start, current and total,
 * with its tail coloured by whether current has reached total. It also shows a time view whose
 * background, text and enabled state depend on the selected flag and on completion, an icon chosen
 * by start, and a summary showing total. The row's content depends only on the item passed to
 * convert, so changing an item's fields shows up only after that row is rebound.
 */
package app.ui.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.client.core.main.ResIds
import app.client.core.main.ResDrawables
import app.client.core.main.ResLayouts
import app.client.core.main.ResColors
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.model.PageSet

class PageNumberAdapter(list: MutableList<PageSet.PageItem>) :
    BaseQuickAdapter<PageSet.PageItem, BaseViewHolder>(ResLayouts.pageItemLayout, list) {

    init {
        // Registers the time view for child clicks, so taps on it reach the adapter's child click
        // listener instead of the row click listener.
        this.addChildClickViewIds(ResIds.time)
    }

    override fun convert(holder: BaseViewHolder, pageItem: PageSet.PageItem) {
        val currentChapter = pageItem.current
        val maxChapter = pageItem.total
        // For example, start 3, current 5 and total 10 give 3, then a decoded string, then 5/10.
        val title = pageItem.start.toString() + StringDecoder2.decode(byteArrayOf(), 214) +
            currentChapter + "/" + maxChapter
        val spannableString = SpannableString(title)

        // Colour the part of the title that follows the separator
        if (currentChapter == maxChapter) {
            // If indexOf finds no match it returns -1, so the span starts at 0 and colours the
            // whole title.
            val first = title.indexOf(StringDecoder.decode(byteArrayOf(), 36))
            context.also {
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(it, ResColors.completeColor)),
                    first + 1,
                    title.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            // Same span rule, but it searches for a different decoded string and uses the default
            // colour while the item is unfinished.
            val last = title.indexOf(StringDecoder2.decode(byteArrayOf(), 179))
            context.also {
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(it, ResColors.defaultColor)),
                    last + 1,
                    title.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        holder.setText(ResIds.title, spannableString)
        val time = ResIds.time
        // Only selected items leave the time view enabled; unselected items disable it whether
        // complete or not, and differ only in background and text.
        if (pageItem.selected) {
            holder.setBackgroundResource(time, ResDrawables.bgEnabled)
                .setText(time, StringDecoder.decode(byteArrayOf(), 127))
                .setEnabled(time, true)
        } else {
            if (currentChapter == maxChapter) {
                holder.setBackgroundResource(time, ResDrawables.bgComplete)
                    .setText(time, StringDecoder2.decode(byteArrayOf(), 238))
                    .setEnabled(time, false)
            } else {
                holder.setBackgroundResource(time, ResDrawables.bgEnabled)
                    .setText(time, StringDecoder.decode(byteArrayOf(), 217))
                    .setEnabled(time, false)
            }
        }
        // The icon depends only on start being 1, not on the selected flag.
        if (pageItem.start == 1 ) {
            holder.setImageResource(ResIds.icon, ResDrawables.iconSelected)
        } else {
            holder.setImageResource(ResIds.icon, ResDrawables.iconNormal)
        }

        // The summary places total between two decoded strings.
        holder.setText(ResIds.summary, StringDecoder2.decode(byteArrayOf(), 100) + pageItem.total + StringDecoder2.decode(byteArrayOf(), 193))
    }
}
