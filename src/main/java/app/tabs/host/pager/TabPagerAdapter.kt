/*
 * Pages a ViewPager through a replaceable TabItem list, returning each item's prebuilt fragment
 * instead of creating one. update swaps the list and notifies the pager, and adapter state is
 * never saved or restored.
 */
package app.tabs.host.pager

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.tabs.host.item.TabItem
import androidx.fragment.app.FragmentManager as o00O0O0O_2
import androidx.fragment.app.FragmentPagerAdapter as oo0oOO00_2

/**
 * Behavior 1 keeps only the visible fragment resumed.
 */
class TabPagerAdapter(manager: o00O0O0O_2) :
    oo0oOO00_2(manager, 1) {

    val items = mutableListOf<TabItem>()
    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Fragment {
        val item = items[position]
        val fragment = item.fragment!!
        return fragment
    }

    // A page keeps its fragment's tag while tabs come and go: only a page whose tab left is removed.
    override fun getItemId(position: Int): Long = items[position].getType().toLong()

    override fun getItemPosition(obj: Any): Int {
        // Matching is by identity, so a fragment that no item holds any longer gets POSITION_NONE
        // and its page is removed.
        val position = items.indexOfFirst { it.fragment === obj }
        return if (position < 0) POSITION_NONE else position
    }

    /**
     * 刷新viewPager切换界面
     */
    @SuppressLint("NotifyDataSetChanged")
    fun update(list: List<TabItem>?) {
        items.clear()
        // A null or empty list leaves the pager with zero pages.
        if (!list.isNullOrEmpty()) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun saveState(): Parcelable? {
        return null
    }

    override fun restoreState(parcelable: Parcelable?, loader: ClassLoader?) {

    }
}
