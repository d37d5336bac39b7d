/*
 * Lists each cup as a numbered row with its time of day, filled from a list of times in
 * milliseconds.
 */
package app.ui.water.widget.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import health.app.feature.main.databinding.NewWaterItemHomeBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The water page's list: one row a cup, "第N杯 300ml" and the time it was drunk. */
class WaterAdapter : RecyclerView.Adapter<WaterAdapter.Holder>() {

    private val items = ArrayList<Long>()
    /**
     * Formats hours and minutes in the device's locale and time zone. One formatter serves every
     * row, since binding happens on the main thread.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    class Holder(val binding: NewWaterItemHomeBinding) : RecyclerView.ViewHolder(binding.root)

    /** Shows these cups (the time of each). */
    fun setItems(cups: List<Long>) {
        // Copies the given times, so the adapter's list changes only through this call.
        items.clear()
        items.addAll(cups)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(NewWaterItemHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Numbers rows by position, not by time: position 0 reads "第1杯 300ml", so the order of the
        // given list decides the numbering.
        holder.binding.tvIndex.text = "第${position + 1}杯 300ml"
        // Each time becomes HH:mm, so cups on different days with the same clock time read alike.
        holder.binding.tvTime.text = timeFormat.format(Date(items[position]))
    }

    override fun getItemCount(): Int = items.size
}
