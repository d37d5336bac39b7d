/*
 * Shows console items in a RecyclerView inside a dialog fragment. Subclasses supply the items
 * through loadItems and the list view through getRecyclerView. addItem records each item's list
 * index and links the item to itemChangeListener. Once the adapter is installed, each item's
 * fetchValue runs in its own UI-scope coroutine. When an item calls notifyChanged, the listener
 * asks the adapter to redraw only that row. CheckableConsoleItem fills its summary from work run
 * on the IO dispatcher.
 */
package app.props.console

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.client.proxy.databinding.ConsoleItemBinding
import app.data.model.ResultCallback2 as ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import recycler.decoration.divider.ListDividerDecoration
import screen.util.dimen.DimenUtil
import app.util.text.codec.strings.StringDecoder2
import app.lib.common.ui.BaseDialog
import app.lib.common.ui.support.util.AppHolder
import app.lib.common.ui.support.util.ScreenUtil
import app.lib.common.ui.support.adapter.BindingHolder
import app.lib.common.ui.support.adapter.ItemAdapter
import app.lib.common.ui.support.graphics.shape.DividerDrawable

abstract class AbsConsoleFragment : BaseDialog.BaseDialogFragment() {

    lateinit var adapter: ItemAdapter<ConsoleViewHolder, ConsoleItem>

    override fun getItemWidth(): Int {
        // Leaves a 48dp margin, so a 1080px screen at density 3 gives 1080 - 144 = 936. Without an
        // attached context, the 48 is subtracted as raw pixels.
        return ScreenUtil.screenWidth - (context?.let { DimenUtil.dp(it, 48) } ?: 48)
    }

    override fun getPreferredWidth(): Int {
        // Takes 85 percent of the display width, truncated, so a width of 1000 gives 850.
        return (ScreenUtil.displayWidth * 0.85f).toInt()
    }

    fun addItem(list: MutableList<ConsoleItem>, item: ConsoleItem) {
        // Position is the index the item is about to occupy, which itemChangeListener later passes
        // to notifyItemChanged; items not added through here keep -1.
        item.position = list.size
        item.changeListener = itemChangeListener
        list.add(item)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        uiScope().launch {
            val items = loadItems()
            // The adapter must be assigned before the fetches below start, because
            // itemChangeListener reads this lateinit property whenever an item notifies.
            adapter = ConsoleAdapter(requireContext(), items)
            val rv = getRecyclerView()
            rv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            rv.adapter = adapter
            rv.addItemDecoration(ListDividerDecoration(requireContext(), 1).apply {
                divider = DividerDrawable(1).apply {
                    color = 0xffe9e9e9.toInt()
                }
            })

            // each item loads its own value independently
            for (item in items) {
                // Separate coroutines let a slow item finish late without holding back the others;
                // each item refreshes its own row when done.
                uiScope().launch {
                    item.fetchValue()
                }
            }
        }
    }

    abstract suspend fun loadItems(): ArrayList<ConsoleItem>
    abstract fun getRecyclerView(): RecyclerView

    class ConsoleViewHolder(binding: ConsoleItemBinding)
        : BindingHolder<ConsoleItem, ConsoleItemBinding>(binding), View.OnClickListener {

        override fun bind(data: ConsoleItem, position: Int) {
            binding.item = data
            binding.root.setOnClickListener(this)
            binding.executePendingBindings()
        }

        override fun onClick(v: View?) {
            val pos = adapterPosition
            // adapterPosition is NO_POSITION while the row is being removed or not yet laid out,
            // so such clicks are dropped.
            if (pos != RecyclerView.NO_POSITION) {
                binding.item?.onItemClick(v?.context, pos)
            }
        }
    }

    val itemChangeListener = ResultCallback<ConsoleItem> {
        if (it != null) {
            adapter.notifyItemChanged(it.position)
        }
    }

    class ConsoleAdapter(context: Context, list: List<ConsoleItem>)
        : ItemAdapter<ConsoleViewHolder, ConsoleItem>(context, list) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsoleViewHolder {
            val binding = ConsoleItemBinding.inflate(layoutInflater, parent, false)
            return ConsoleViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ConsoleViewHolder, position: Int) {
            // If getItem yields no item for this position, the holder is left unbound.
            val item = getItem(position) ?: return
            holder.bind(item, position)
        }
    }

    abstract class ConsoleItem(
        var title: CharSequence
    ) {
        internal var position = -1

        @Suppress("PropertyName")
        internal var changeListener: ResultCallback<ConsoleItem>? = null

        /**
         * 标题后描述
         */
        var summary: CharSequence = ""

        var label = ""
            get() {
                if (field.isEmpty()) {
                    // Built once on first read and then cached. Position 0 gives a label that
                    // starts with 1, then the result of StringDecoder2.decode, then the title and
                    // a colon.
                    field = "${position + 1}${StringDecoder2.decode(byteArrayOf(), 11)}$title:"
                }
                return field
            }

        open fun onItemClick(context: Context?, position: Int) {

        }

        abstract suspend fun fetchValue()

        fun notifyChanged() {
            changeListener?.accept(this)
        }

        val context2 get() = AppHolder.appContext
    }

    abstract class CheckableConsoleItem(title: CharSequence)
        : ConsoleItem(title) {

        override suspend fun fetchValue() {
            // fetchState runs on the IO dispatcher, while the assignment and notifyChanged run
            // back in the calling coroutine's context, so the row update happens there.
            summary = withContext(Dispatchers.IO) { fetchState() }
            notifyChanged()
        }

        abstract suspend fun fetchState(): CharSequence
    }

}
