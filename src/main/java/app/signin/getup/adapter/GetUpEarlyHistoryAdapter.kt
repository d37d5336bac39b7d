/*
 * Binds each row of the early-rise history list to one sign-in entry. The entry's time is read as
 * epoch milliseconds in the device's time zone.
 */
package app.signin.getup.adapter

import app.client.ui.signin.getup.model.SignInRecord
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.deandroidwk.daectstech.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The early-rise history's rows: the day of each sign-in and the time it was made. */
class GetUpEarlyHistoryAdapter :
    BaseQuickAdapter<SignInRecord.SignInEntry, BaseViewHolder>(R.layout.new_water_item_home) {

    override fun convert(holder: BaseViewHolder, item: SignInRecord.SignInEntry) {
        val date = Date(item.time)
        // Locale.US keeps Western digits whatever the device locale. The day goes to tvIndex, and
        // the 24-hour time goes to tvTime.
        holder.setText(R.id.tvIndex, SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date))
        holder.setText(R.id.tvTime, SimpleDateFormat("HH:mm", Locale.US).format(date))
    }
}
