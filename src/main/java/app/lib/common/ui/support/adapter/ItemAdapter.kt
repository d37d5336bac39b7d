/*
 * Supplies the item count and item lookup over a list given at construction; the subclass creates
 * and binds the rows.
 */
package app.lib.common.ui.support.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/** An adapter over a fixed list of items; the subclass makes and binds the rows. */
abstract class ItemAdapter<VH : RecyclerView.ViewHolder, T>(context: Context, private val list: List<T>) :
    RecyclerView.Adapter<VH>() {

    /**
     * Made once, from the constructor's context.
     */
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * A position outside the list gives null rather than throwing.
     */
    fun getItem(position: Int): T? = list.getOrNull(position)

    override fun getItemCount(): Int = list.size
}
