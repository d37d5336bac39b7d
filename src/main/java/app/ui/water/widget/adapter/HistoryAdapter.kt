/*
 * Shows the history as rows, reusing the water item binding: tvIndex holds the day and tvTime
 * holds the counts.
 */
package app.ui.water.widget.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.water.viewmodel.WaterHistoryViewModel.DayItem
import health.app.feature.main.databinding.NewWaterItemHomeBinding

/** The water history's list: one row a day, the day and its cups (300 ml each). */
class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.Holder>() {

    /**
     * The adapter owns this copy, so later changes to the list passed to setItems do not show.
     */
    private val items = ArrayList<DayItem>()

    class Holder(val binding: NewWaterItemHomeBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItems(days: List<DayItem>) {
        items.clear()
        items.addAll(days)
        // Redraws every row, since no per-row change is worked out.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(NewWaterItemHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.tvIndex.text = item.day
        // The volume assumes 300 ml a cup, so 3 cups read "3杯 900ml".
        holder.binding.tvTime.text = "${item.cups}杯 ${item.cups * 300}ml"
    }

    override fun getItemCount(): Int = items.size
}
