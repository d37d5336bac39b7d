/*
 * Adapter for a list that holds two kinds of entity, each with its own layout and binder, keyed by
 * itemType. Init registers both kinds, and convert sends each item to bindPrimaryItem or
 * bindSecondaryItem by that key. Each binder casts the entity to its model type, then fills the
 * avatar and text views. The primary binder also sets two badges.
 */
package app.feed.adapter

import android.view.View
import android.widget.ImageView
import app.util2.DimenUtil
import app.base.ui.bindBadge
import app.base.ui.loadImage
import app.chat.model.ChatItem
import app.chat.model.MessageItemViewModel
import app.feed.settings.ChatConstants
import app.feed.settings.ViewIds
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule as oO0O0oo0

/**
 * 双标签消息适配器
 *
 * 支持两种消息类型：
 * - [ChatConstants.READ_STATE]：主标签消息
 * - [ChatConstants.TITLE]：子标签消息
 *
 * @see ChatItem 子标签消息模型
 * @see MessageItemViewModel 主标签消息模型
 */
class FeedItemAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(),
    oO0O0oo0 {

    /**
     * Each type constant is passed as both the item type and the layout resource id, so every
     * constant here must also be a valid layout id.
     */
    init {
        // 条目类型与布局使用同一个值
        addItemType(ChatConstants.TITLE, ChatConstants.TITLE)
        addItemType(ChatConstants.READ_STATE, ChatConstants.READ_STATE)
    }

    /**
     * 绑定主标签消息
     */
    fun bindPrimaryItem(holder: BaseViewHolder, item: MultiItemEntity) {
        // This cast throws ClassCastException if a READ_STATE item is not a MessageItemViewModel;
        // convert calls this binder only for READ_STATE.
        val position = item as MessageItemViewModel

        val avatarView = holder.getView<ImageView>(ViewIds.avatar)
        // The avatar source is title, with a 3 dp corner radius converted to pixels and index as
        // the placeholder.
        avatarView.loadImage(
            position.title,
            radius = DimenUtil.dpToPx(3f),
            placeholder = position.index
        )

        holder.setText(ViewIds.time, position.code)

        val primaryBadge = holder.getView<View>(ViewIds.primaryBadge)
        // The badge uses the inverse of read, so it is shown for an unread item (read false). Both
        // badges use this same flag and differ only in the style values passed.
        bindBadge(
            primaryBadge,
            !position.read.get(),
            position.textColor,
            position.backgroundColor
        )
        holder.setText(ViewIds.summaryText, position.time)

        val secondaryBadge = holder.getView<View>(ViewIds.secondaryBadge)
        bindBadge(
            secondaryBadge,
            !position.read.get(),
            position.iconRes,
            position.iconSize
        )
    }

    /**
     * 绑定子标签消息
     */
    fun bindSecondaryItem(holder: BaseViewHolder, item: MultiItemEntity) {
        // The same cast rule applies here: a TITLE item must be a ChatItem or the cast throws.
        val position = item as ChatItem

        val avatarView = holder.getView<ImageView>(ViewIds.avatar)
        avatarView.loadImage(
            position.name,
            radius = DimenUtil.dpToPx(3f),
            placeholder = position.level
        )

        holder.setText(ViewIds.time, position.content)
        holder.setText(ViewIds.levelText, position.time)
    }

    /**
     * 绑定数据到视图
     */
    public override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        val itemType = item.itemType
        // Any itemType other than TITLE or READ_STATE matches no branch, so a recycled holder
        // keeps the views from its previous binding.
        when {
            itemType == ChatConstants.TITLE -> bindSecondaryItem(holder, item)
            itemType == ChatConstants.READ_STATE -> bindPrimaryItem(holder, item)
        }
    }
}
