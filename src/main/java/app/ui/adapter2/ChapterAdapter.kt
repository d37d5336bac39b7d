/*
 * Binds each Page to an item_cache row, showing the row's one-based position and the page's size
 * formatted as a date.
 */
package app.ui.adapter2

import app.R
import app.data.model3.ChapterList.Chapter.Page
import app.databinding.ItemCacheBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import java.text.SimpleDateFormat
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

class ChapterAdapter : BaseQuickAdapter<Page, BaseDataBindingHolder<ItemCacheBinding>>(R.layout.item_cache) {

    private val dateFormat = SimpleDateFormat(StringDecoder2.decode(byteArrayOf(), 249))

    override fun convert(holder: BaseDataBindingHolder<ItemCacheBinding>, item: Page) {
        holder.dataBinding?.apply {
            // adapterPosition is zero-based, so the first row shows 1.
            tvIndex.text = StringDecoder2.decode(byteArrayOf(), 199) + (holder.adapterPosition + 1) +
                StringDecoder.decode(byteArrayOf(), 150)
            // The Long size goes to SimpleDateFormat.format, which reads it as milliseconds since
            // the epoch.
            tvTime.text = dateFormat.format(item.size)
        }
    }
}
