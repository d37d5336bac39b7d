/*
 * Shows a nullable list of Setting rows, each an icon plus optional text, inflated from
 * item_image_text. Binding sets visibility row by row. A null setting shows only the icon, and a
 * setting with an empty key hides both views. An active setting shows the on icon with its note if
 * it has one. An inactive setting shows the off icon with its key. Assigning items redraws every
 * row.
 */
package app.ui.list2

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.phrase.client.main.R
import app.model.values.Setting
import common.view.util.ViewUtils

class ImageTextAdapter(items: List<Setting>?) :
    RecyclerView.Adapter<ImageTextAdapter.ImageTextViewHolder>() {

    /**
     * A plain nested class, because the holder needs nothing from the adapter.
     */
    class ImageTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: AppCompatImageView = view.findViewById(R.id.image_text_icon)
        val text: AppCompatTextView = view.findViewById(R.id.image_text_label)
    }

    var items: List<Setting>? = items
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(group: ViewGroup, i: Int): ImageTextViewHolder {
        val view = LayoutInflater.from(group.context)
            .inflate(R.layout.item_image_text, group, false)
        return ImageTextViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageTextViewHolder, i: Int) {

        // No data for this row: show only the icon
        val setting = items?.get(i)
        if (setting == null) {
            holder.image.visibility = View.VISIBLE
            holder.text.visibility = View.GONE
            return
        }

        // The level is set only after the null check, so rows without data write nothing.
        setting.level = i

        // TextUtils.isEmpty is true for both null and zero-length keys, and either one collapses
        // the row's content.
        if (TextUtils.isEmpty(setting.key)) {
            holder.image.visibility = View.GONE
            holder.text.visibility = View.GONE
            return
        }

        // Shown again because a recycled holder may have been hidden by the empty-key branch.
        holder.image.visibility = View.VISIBLE

        if (setting.active) {
            ViewUtils.setImage(holder.image, R.drawable.ic_setting_on)
            // An active setting with note "x" shows "x", while an empty note leaves only the on
            // icon.
            if (!TextUtils.isEmpty(setting.note)) {
                holder.text.visibility = View.VISIBLE
                holder.text.text = setting.note
            } else {
                holder.text.visibility = View.GONE
            }
        } else {
            // Both branches set text visibility because holders are reused across rows with
            // different states.
            holder.text.visibility = View.VISIBLE
            holder.text.text = setting.key
            ViewUtils.setImage(holder.image, R.drawable.ic_setting_off)
        }
    }
}
