/*
 * Shows a pull-to-refresh, load-more list for one page key, with ads inserted into the items by
 * the view model. lazyLoad reads the page key and optional KeyValue from the arguments and calls
 * loadPage, which asks the view model to load. initFragmentData sends historyFlow results to
 * renderResult, which replaces the whole list, and newsFlow results to onItemsChanged, which
 * appends. The adapter is built on first use and starts ad requests keyed by pageKey, so pageKey
 * must be read first. The empty view appears only when a load ends with nothing and the adapter
 * holds no items.
 */
package app.ui.pagelist.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration as ListDividerDecoration
import app.ui.ad.adapter.base.PageAdapter
import app.ad.banner.view.AdBannerHelper
import app.ui.databinding.RefreshListBaseBinding
import app.config.KeyValue
import app.config.Item
import app.widget.data.WidgetEntry
import app.base.ui.adapter.BaseVmFragment
import app.fragment.router.ThemeUtils
import app.logging2.log
import app.media.screen.RouteKey
import app.data.model.Resource
import app.news.impl.LayoutIds
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

class PageListFragment : BaseVmFragment<RefreshListBaseBinding, NewsSingleViewModel>() {

    companion object {
        init {
            // Decoded once when the class is loaded; the results are not used.
            StringDecoder2.decode(byteArrayOf(), 203)
            StringDecoder.decode(byteArrayOf(), 56)
        }

        /**
         * The argument keys come from the same decode calls that lazyLoad uses, so both sides must
         * stay in step. A null keyValue is not stored, so lazyLoad reads null.
         */
        fun newInstance(pageKey: String, keyValue: KeyValue?) = PageListFragment().apply {
            arguments = Bundle().apply {
                putString(StringDecoder2.decode(byteArrayOf(), 247), pageKey)
                keyValue?.let { putParcelable(StringDecoder.decode(byteArrayOf(), 6), it) }
            }
        }
    }

    private var pageKey: String = ""

    private var keyValue: KeyValue? = null

    /**
     * Runs on the first adapter access and uses pageKey and viewModel at that moment; if used
     * before lazyLoad, pageKey is still "" and the ads are registered with it.
     */
    private val adapterLazy = lazy {
        PageAdapter().apply {
            AdBannerHelper.requestAdData(requireActivity(), this, pageKey)
            AdBannerHelper.observeAdStatus(requireActivity(), this, viewModel.findNews(pageKey))
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.refreshList
    }

    override fun lazyLoad() {
        // A missing argument gives "" through both the default and the elvis.
        pageKey = arguments?.getString(StringDecoder2.decode(byteArrayOf(), 247), "")
            ?: ""
        keyValue = arguments?.getParcelable(StringDecoder.decode(byteArrayOf(), 6))
        loadPage()
    }

    private fun onRetryClick(view: View) {
        loadPage()
    }

    private fun onStateChanged(resource: Resource<List<Item>>) {
        renderResult(resource)
    }

    private fun onRefresh() {
        loadPage()
    }

    private fun onLoadMore() {
        viewModel.loadNews(pageKey, false, keyValue)
    }

    private fun onItemsChanged(resource: Resource<List<Item>>) {
        // A failed load leaves the items as they are and only resets the footer state to NORMAL.
        if (resource.isSuccess()) setItems(resource.data)
        else binding.refreshLayout.loadState = XSwipeRefreshLayout.LoadState.NORMAL
    }

    override fun createViewModel(): NewsSingleViewModel {
        return ViewModelProvider(
            this,
            NewsSingleViewModelFactory()
        ).get(NewsSingleViewModel::class.java)
    }

    override fun initView() {
        binding.searchBar.emptyView.isVisible = false
        binding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                ThemeUtils.getThemeResourceId(requireContext())
            )
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(ListDividerDecoration(requireContext(), 1))
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        binding.refreshLayout.setOnLoadListener { onLoadMore() }
        binding.searchBar.emptyView.setOnClickListener { onRetryClick(it) }
    }

    override fun initFragmentData() {
        viewModel.historyFlow.observe(viewLifecycleOwner) { onStateChanged(it) }
        viewModel.newsFlow.observe(viewLifecycleOwner) { onItemsChanged(it) }
    }

    fun appendItems(items: List<Any>) {
        RouteKey.log(
            StringDecoder2.decode(byteArrayOf(), 8),
            StringDecoder.decode(byteArrayOf(), 33)
        )
        // The adapter is attached when the first items arrive, not in initView.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.setAdapter(adapter)
        }
        // Each WidgetEntry's ref is closed before replaceItems drops the old entries.
        for (adapterItem in adapter.items) {
            if (adapterItem is WidgetEntry) {
                adapterItem.ref?.close()
            }
        }
        // insertAds gets true here and false in setItems, which appends.
        adapter.replaceItems(viewModel.insertAds(requireContext(), true, items))
    }

    fun renderResult(resource: Resource<List<Item>>) {
        // Refreshing stops after every result, whether it succeeded or failed.
        binding.refreshLayout.isRefreshing = false
        if (resource.isSuccess()) {
            val items = resource.data
            if (items.isNullOrEmpty()) {
                // If a refresh returns an empty list while 10 items are shown, those items stay
                // and the empty view stays hidden.
                if (adapter.items.isEmpty()) {
                    binding.searchBar.emptyView.isVisible = true
                }
            } else {
                appendItems(AdBannerHelper.moveTypeOneFirst(items))
            }
        } else {
            RouteKey.log(
                StringDecoder2.decode(byteArrayOf(), 65),
                StringDecoder2.decode(byteArrayOf(), 179) + resource.status + StringDecoder.decode(
                    byteArrayOf(),
                    51
                ) + resource.message
            )
            if (adapter.items.isEmpty()) {
                binding.searchBar.emptyView.isVisible = true
            }
        }
        // findNews may give null. The result pairs with the onStart call in loadPage and passes
        // whether this load succeeded.
        viewModel.findNews(pageKey)?.onVisibilityChanged(resource.isSuccess())
    }

    val adapter: PageAdapter
        get() = adapterLazy.value

    fun setItems(items: List<Any>?) {
        RouteKey.log(
            StringDecoder.decode(byteArrayOf(), 234),
            StringDecoder.decode(byteArrayOf(), 140)
        )
        // A null or empty page marks the end of the list, so the footer switches to NO_MORE.
        if (items.isNullOrEmpty()) {
            binding.refreshLayout.loadState = XSwipeRefreshLayout.LoadState.NO_MORE
        } else {
            binding.refreshLayout.loadState = XSwipeRefreshLayout.LoadState.NORMAL
            adapter.appendItems(
                viewModel.insertAds(
                    requireContext(), false, items
                )
            )
        }
    }

    fun loadPage(){
        viewModel.findNews(pageKey)?.onStart()
        binding.searchBar.emptyView.isVisible = false
        // The refresh spinner starts only if no load-more is running, so the two indicators do not
        // show at once.
        if (!binding.refreshLayout.isLoading()) binding.refreshLayout.isRefreshing =
            true
        // Passes true where onLoadMore passes false.
        viewModel.loadNews(pageKey, true, keyValue)
    }
}
