/*
 * Shows a pull-to-refresh, load-more list of hot news for one category, taken from the arguments
 * that newInstance writes. lazyLoad reads the category id and name, sets the title, shows the
 * spinner and hands both values to the view model. initFragmentData routes refresh results to
 * handleResult, which replaces the whole list, and load-more results to updateLoadState, which
 * appends to it. The included header works as an empty or error view: it is shown only when a load
 * yields nothing while the adapter is empty, and tapping it calls reload.
 */
package app.feed.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ad.banner.view.AdBannerHelper
import app.base.ui.adapter.BaseVmFragment
import app.config.Item
import app.util.text.codec.strings.StringDecoder as ByteStringCodec
import app.util.text.codec.strings.ByteStringDecoder
import app.data.model.Resource
import app.fragment.router.ThemeUtils
import app.fragment.router.WindowUtils
import app.media.screen.ItemModel
import app.logging2.log
import app.news.impl.LayoutIds
import app.ui.ad.adapter.base.PageAdapter
import app.ui.databinding.RecyclerRefreshBaseBinding
import app.widget.data.WidgetEntry
import androidx.recyclerview.widget.DividerItemDecoration as ListDividerDecoration
import androidx.lifecycle.ViewModelProvider

class FeedFragment : BaseVmFragment<RecyclerRefreshBaseBinding, HotNewsViewModel>() {

    /**
     * Built on first access, and that access also registers the ad data request and ad status
     * observer with the view model's categoryId and channel.
     */
    val adapter: PageAdapter by lazy {
        PageAdapter().apply {
            AdBannerHelper.requestAdData(requireActivity(), this, viewModel.categoryId)
            AdBannerHelper.observeAdStatus(requireActivity(), this, viewModel.channel)
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.recycler_refresh_base
    }

    override fun initView() {
        activity?.window?.let { window ->
            WindowUtils.enableImmersiveMode(window)
        }

        // Hidden at start, and again on each reload. handleResult shows it only when nothing could
        // be displayed.
        binding.includedHeader.rootLayout.visibility = View.GONE

        binding.logoImage.setOnClickListener {
            finishActivity()
        }
        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), ThemeUtils.getThemeResourceId(requireContext()))
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(ListDividerDecoration(requireContext(), 1))

        binding.swipeRefresh.setOnRefreshListener {
            reload()
        }
        // Asks for the next page without refreshing. The result arrives through loadMoreLiveData
        // and goes to updateLoadState.
        binding.swipeRefresh.setOnLoadListener {
            viewModel.loadHotNews(isRefresh = false)
        }
        binding.includedHeader.rootLayout.setOnClickListener {
            reload()
        }
    }

    override fun lazyLoad() {
        // A missing argument or key gives an empty string. The keys are decoded by the same calls
        // that newInstance uses to write them.
        val categoryId = arguments?.getString(ByteStringDecoder.decode(byteArrayOf(), 61), "") ?: ""
        val categoryName = arguments?.getString(ByteStringDecoder.decode(byteArrayOf(), 174), "") ?: ""

        binding.titleText.text = categoryName
        // handleResult turns the spinner off when a refresh result arrives.
        binding.swipeRefresh.isRefreshing = true

        viewModel.setCategory(categoryId, categoryName)
    }

    override fun initFragmentData() {
        viewModel.refreshLiveData.observe(viewLifecycleOwner) { result ->
            handleResult(result)
        }
        viewModel.loadMoreLiveData.observe(viewLifecycleOwner) { result ->
            updateLoadState(result.data)
        }
    }

    fun reload() {
        viewModel.channel?.onStart()
        binding.includedHeader.rootLayout.visibility = View.GONE

        // Skips the refresh spinner while the layout reports a load in progress, so both
        // indicators are not shown at once.
        if (!binding.swipeRefresh.isLoading()) {
            binding.swipeRefresh.isRefreshing = true
        }
        viewModel.loadHotNews(isRefresh = true)
    }

    fun updateAdapter(posts: List<Any>?) {
        ItemModel.RouteKey.log(ByteStringDecoder.decode(byteArrayOf(), 87), ByteStringCodec.decode(byteArrayOf(), 161))
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        // WidgetEntry items in the current list close their ref before replaceItems drops them.
        adapter.items.forEach {
            if (it is WidgetEntry) {
                it.ref?.close()
            }
        }
        // A true flag marks a full refresh, and updateLoadState passes false for appended pages.
        adapter.replaceItems(viewModel.addLoadingPlaceholders(true, posts.orEmpty()))
    }

    fun updateLoadState(posts: List<Any>?) {
        ItemModel.RouteKey.log(ByteStringDecoder.decode(byteArrayOf(), 179), ByteStringCodec.decode(byteArrayOf(), 238))
        // An empty or null page sets NO_MORE, which ends paging. A non-empty page restores NORMAL
        // and appends, and posts is non-null in that branch.
        if (posts.isNullOrEmpty()) {
            binding.swipeRefresh.loadState = XSwipeRefreshLayout.LoadState.NO_MORE
        } else {
            binding.swipeRefresh.loadState = XSwipeRefreshLayout.LoadState.NORMAL
            adapter.appendItems(viewModel.addLoadingPlaceholders(false, posts!!))
        }
    }

    override fun createViewModel(): HotNewsViewModel {
        return ViewModelProvider(this, FeedViewModelFactory()).get(HotNewsViewModel::class.java)
    }

    fun handleResult(result: Resource<List<Item>>) {
        // The spinner is cleared for every result, whether it succeeded or failed.
        binding.swipeRefresh.isRefreshing = false
        if (result.isSuccess()) {
            val posts = result.data
            // An empty success keeps the current list. For example, if a refresh returns no items
            // while 20 are shown, those 20 stay and the header stays hidden.
            if (posts.isNullOrEmpty()) {
                if (adapter.items.isEmpty()) {
                    binding.includedHeader.rootLayout.visibility = View.VISIBLE
                }
            } else {
                // moveTypeOneFirst reorders the posts before they replace the list.
                updateAdapter(AdBannerHelper.moveTypeOneFirst(posts))
            }
        } else {
            ItemModel.RouteKey.log(
                ByteStringCodec.decode(byteArrayOf(), 45),
                ByteStringCodec.decode(byteArrayOf(), 25) + result.status +
                    ByteStringDecoder.decode(byteArrayOf(), 247) + result.message
            )
            // A failure logs the status and message and keeps the current list. The header appears
            // only if the list is empty.
            if (adapter.items.isEmpty()) {
                binding.includedHeader.rootLayout.visibility = View.VISIBLE
            }
        }
        // Tells the ad channel whether this result succeeded.
        viewModel.channel?.onVisibilityChanged(result.isSuccess())
    }

    companion object {
        // Decoded once when the class loads; the results are not kept.
        init {
            ByteStringDecoder.decode(byteArrayOf(), 92)
            ByteStringCodec.decode(byteArrayOf(), 189)
        }

        fun newInstance(categoryId: String, categoryName: String?): FeedFragment {
            val args = Bundle()
            args.putString(ByteStringDecoder.decode(byteArrayOf(), 61), categoryId)
            // A null name writes no entry, so lazyLoad then reads an empty title.
            if (categoryName != null) {
                args.putString(ByteStringDecoder.decode(byteArrayOf(), 174), categoryName)
            }
            val fragment = FeedFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
