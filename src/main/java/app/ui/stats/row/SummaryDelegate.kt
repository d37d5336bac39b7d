/*
 * Binds Transaction records, imported as BillRecord, into rows inflated from item_summary. It
 * copies amount, desc and date unchanged into three text views of a TransactionsResponse binding,
 * with no formatting or click handling.
 */
package app.ui.stats.row

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.binding.DataBindingAdapter
import app.api.model.Transaction as BillRecord
import app.main.client.mobile.base.R
import app.main.client.mobile.base.databinding.TransactionsResponse

class SummaryDelegate : DataBindingAdapter<BillRecord>() {

    inner class SummaryViewHolder(view: View) : BindingViewHolder<BillRecord, TransactionsResponse>(view) {
        override fun bind(item: BillRecord) {
            binding.amountText.text = item.amount
            binding.descText.text = item.desc
            binding.dateText.text = item.date
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SummaryViewHolder {
        // Passing false leaves attaching the view to parent to the list itself.
        val view = inflater.inflate(R.layout.item_summary, parent, false)
        return SummaryViewHolder(view)
    }
}
