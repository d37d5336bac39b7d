/*
 * Shows a tabbed pager of list pages for one category. lazyLoad reads the position and category id
 * from the arguments, and loadData shows the progress bar and asks the view model for the tab
 * items. The view model's tabState delivers each Resource to handleResult. On a non-empty success
 * it fills the adapter and relabels the tabs; otherwise it shows the empty view only when no pages
 * exist yet, and a failure also shows a toast. Resume and destroy are forwarded to whatever
 * fetchTab returns for categoryId.
 */
package app.main.ui.tabs.pager

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder as ByteTextDecoder
import app.media.screen.RouteKey
import app.config.KeyValue
import app.media.screen.Session
import app.logging2.log
import app.data.model.Resource
import app.base.ui.adapter.BaseVmFragment
import app.news.impl.LayoutIds
import app.ad.banner.view.AdBannerHelper
import app.news.cache.NewsCacheManager
import app.ui.databinding.TabPagerBaseBinding
import app.ui.pagelist.fragment.PageListFragment
import com.google.android.material.tabs.TabLayout
import androidx.lifecycle.ViewModelProvider as o0O0o0o0
import androidx.fragment.app.FragmentManager as o00O0O0O_2
import androidx.fragment.app.FragmentPagerAdapter as o0ooOOoo_2

class TabbedListFragment : BaseVmFragment<TabPagerBaseBinding, TabContentViewModel>() {

    /**
     * Built with childFragmentManager, so each page fragment is a child of this fragment.
     */
    val pagerAdapter by lazy { TabPagerAdapter(childFragmentManager) }

    /**
     * Stays -1 until lazyLoad runs, and becomes 0 when there are no arguments.
     */
    var selectedTab: Int = -1
    var categoryId: String = ""

    /**
     * Behavior 1 lets only the current page reach the resumed state, while the pages beside it
     * stop at started.
     */
    inner class TabPagerAdapter(fm: o00O0O0O_2) : o0ooOOoo_2(fm, 1) {
        private var items: List<KeyValue>? = null

        override fun getCount(): Int = items?.size ?: 0
        val itemList: List<KeyValue>? get() = items

        /**
         * Called only when the fragment manager holds no page for this position yet, and each page
         * gets the outer categoryId read at that moment.
         */
        override fun getItem(position: Int): Fragment =
            PageListFragment.newInstance(
                categoryId,
                items?.get(position)
            )
        fun setItems(newItems: List<KeyValue>) {
            items = newItems
            // The notification makes the TabLayout, linked by setupWithViewPager, rebuild its
            // tabs, which is why showItems relabels them afterwards.
            notifyDataSetChanged()
        }
    }

    /**
     * Sets each tab's text and custom view from the page item at the same position;
     * tabs without an item are left unchanged.
     */
    fun bindTabTitles() {
        val items = pagerAdapter.itemList
        repeat(binding.tabLayout.tabCount) { i ->
            binding.tabLayout.getTabAt(i)?.let { tab ->
                val title = items?.get(i)
                if (title != null) {
                    tab.setText(title.key)
                    tab.setCustomView(AdBannerHelper.createLabel(requireContext(), title))
                }
            }
        }
    }


    override fun createViewModel(): TabContentViewModel {
        // A factory is needed because TabContentViewModel takes a constructor argument, and the
        // provider scoped to this fragment returns the same instance on later calls.
        return o0O0o0o0(this, TabsViewModelFactory())
            .get(TabContentViewModel::class.java)
    }


    override fun getLayoutId(): Int {
        return LayoutIds.TAB_PAGER
    }

    override fun initView() {
        // Selecting a tab moves the pager through this listener, and setupWithViewPager also keeps
        // the tabs following page swipes.
        binding.tabLayout.addOnTabSelectedListener(PageSyncTabListener(binding.viewPager))
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Tapping the empty view retries the load with the same category and position.
        binding.searchBar.emptyView.setOnClickListener {
            loadData()
        }
    }

    override fun lazyLoad() {
        // These keys match the ones newInstance writes, so position and category id come back
        // unchanged.
        selectedTab = arguments?.getInt(ByteTextDecoder.decode(byteArrayOf(), 180)) ?: 0
        categoryId = arguments?.getString(ByteStringDecoder.decode(byteArrayOf(), 62), "") ?: ""
        viewModel.fetchTab(categoryId)?.onCreate()
        loadData()
    }

    fun loadData(){
        RouteKey.log(
            ByteStringDecoder.decode(byteArrayOf(), 185),
            ByteTextDecoder.decode(byteArrayOf(), 227) + this
        )
        // The progress bar stays visible until handleResult receives the next tabState value.
        binding.progressBar.visibility = View.VISIBLE
        binding.searchBar.emptyView.visibility = View.GONE
        viewModel.loadTab(categoryId, selectedTab)
    }
    override fun initFragmentData() {
        viewModel.tabState.observe(viewLifecycleOwner, ::handleResult)
    }
    fun handleResult(result: Resource<List<KeyValue>>) {
        binding.progressBar.visibility = View.GONE
        if (result.isSuccess()) {
            val items = result.data
            // If three pages are shown and a success brings an empty list, the pages stay and the
            // empty view stays hidden.
            if (!items.isNullOrEmpty()) {
                showItems(items)
            } else if (pagerAdapter.itemList.isNullOrEmpty()) {
                binding.searchBar.emptyView.visibility = View.VISIBLE
            }
        } else {
            if (pagerAdapter.itemList.isNullOrEmpty()) {
                binding.searchBar.emptyView.visibility = View.VISIBLE
            }
            Toast.makeText(requireContext(), ByteStringDecoder.decode(byteArrayOf(), 152), Toast.LENGTH_SHORT).show()
        }
    }

    fun showItems(items: List<KeyValue>) {
        // The adapter is attached only on the first non-empty result, and later results reuse it.
        if (binding.viewPager.adapter == null) {
            binding.viewPager.adapter = pagerAdapter
        }
        pagerAdapter.setItems(items)
        bindTabTitles()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.fetchTab(categoryId)?.onDestroy()
        // Prefetch runs only when this fragment's position equals Session.instance.retryCount.
        if (selectedTab == Session.instance.retryCount) {
            NewsCacheManager.getInstance().prefetchNews(categoryId)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.fetchTab(categoryId)?.onResume()
    }

    companion object {
        init {
            // Decodes strings when the class loads; the results are not used.
            ByteStringDecoder.decode(byteArrayOf(), 117)
            ByteStringDecoder.decode(byteArrayOf(), 202)
            ByteTextDecoder.decode(byteArrayOf(), 127)
        }

        /**
         * The arguments use the same keys that lazyLoad reads back.
         */
        fun newInstance(position: Int, categoryId: String): TabbedListFragment {
            val args = Bundle()
            args.putInt(ByteTextDecoder.decode(byteArrayOf(), 180), position)
            args.putString(ByteStringDecoder.decode(byteArrayOf(), 62), categoryId)

            val fragment = TabbedListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    class PageSyncTabListener(val viewPager: ViewPager) : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab is ignored, so the pager page stays where it is.
            if(tab==null)return
            val page=tab.position
            viewPager.currentItem = page
        }
    }
}
