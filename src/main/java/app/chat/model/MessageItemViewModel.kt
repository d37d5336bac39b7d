/*
 * Holds one message entry for a recycler list that supports several item kinds, exposing
 * data-binding observables so the row can update when its read state or subtitle changes. The read
 * flag is derived from readState and kept in step by a callback registered at construction. Item
 * type, colors and icon values come from shared constants and theme settings, while equality and
 * hashing cover only the constructor properties.
 */
package app.chat.model

import android.content.Context
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.chad.library.adapter.base.entity.MultiItemEntity as Keyed
import app.chat.message.center.Constants
import app.feed.settings.ResIds
import app.chat.message.center.ThemeUtils
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder
import com.mc.cpyr.rgp.model.data.MsgReadState
import com.mc.cpyr.rgp.model.data.MsgType

class MessageItemViewModel(
    // item 标题
    var title: String = "",
    // 跳转码
    var code: String = TextDecoder.decode(byteArrayOf(), 76),
    // 时间
    var time: String = "",
    // 摘要
    var summary: String = "",
    /**
     * 是否已读
     * [MsgReadState]
     */
    var readState: ObservableInt = ObservableInt(0),
    // 额外信息
    var subtitle: ObservableField<String> = ObservableField(StringDecoder.decode(byteArrayOf(), 208)), var viewType: Int = 0,
    var type: String = MsgType.DEFAULT.type,
    var index: Int = ThemeUtils.messageSource
) : Keyed {

    // 是否已读
    var read: ObservableBoolean = ObservableBoolean(false)

    // 用于recycler view 的item id
    private val resId: Int = Constants.messageItemResId

    /**
     * read is set first because the callback below fires only on later changes; constructing with
     * readState equal to MsgReadState.CLICK.state starts read at true.
     */
    init {
        read.set(this.readState.get() == MsgReadState.CLICK.state)
        this.readState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(dataBindingObservable: Observable, i: Int) {
                read.set(this@MessageItemViewModel.readState.get() == MsgReadState.CLICK.state)
            }
        })
    }

    /**
     * The theme defaults below are copied from ThemeUtils once per item, so later changes there do
     * not alter items already built.
     */
    var extra = ObservableField("")
    // 文字颜色
    var textColor = ThemeUtils.iconRes
    // item 背景颜色
    var backgroundColor = ThemeUtils.titleColorRes
    var iconRes = ThemeUtils.labelColorRes
    var iconSize = ThemeUtils.itemColorRes

    /**
     * The suffix is appended to the current code at each call, so reassigning code changes the
     * result.
     */
    fun buildUrl(): String = code + TextDecoder.decode(byteArrayOf(), 124)

    /**
     * getDimension yields pixels as a float and toInt truncates, so 23.7 becomes 23.
     */
    fun getIconSizePx(context: Context): Int {
        return context.resources.getDimension(ResIds.iconSizeDimen).toInt()
    }

    /**
     * Every item reports the same layout id, so the adapter maps all of them to one view kind;
     * viewType plays no part here.
     */
    override val itemType: Int get() {
        return resId
    }

    /**
     * Only the constructor properties are compared, so two items that differ only in read, extra
     * or the color and icon fields count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageItemViewModel) return false

        if (title != other.title) return false
        if (code != other.code) return false
        if (time != other.time) return false
        if (summary != other.summary) return false
        if (readState != other.readState) return false
        if (subtitle != other.subtitle) return false
        if (viewType != other.viewType) return false
        if (type != other.type) return false
        if (index != other.index) return false

        return true
    }

    /**
     * Mixes the same properties as equals with a multiply-by-31 step, so equal items get equal
     * hashes; Int properties are added as they are.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + readState.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + viewType
        result = 31 * result + type.hashCode()
        result = 31 * result + index
        return result
    }

    /**
     * Joins each constructor property with a separator string returned by the decoders.
     */
    override fun toString(): String {
        return TextDecoder.decode(byteArrayOf(), 147) + title + TextDecoder.decode(byteArrayOf(), 76) + code +
            StringDecoder.decode(byteArrayOf(), 62) + time + TextDecoder.decode(byteArrayOf(), 44) + summary +
            TextDecoder.decode(byteArrayOf(), 15) + readState + StringDecoder.decode(byteArrayOf(), 125) + subtitle +
            StringDecoder.decode(byteArrayOf(), 64) + viewType + StringDecoder.decode(byteArrayOf(), 162) + type +
            TextDecoder.decode(byteArrayOf(), 227) + index + TextDecoder.decode(byteArrayOf(), 30)
    }
}
