/*
 * Hosts one child fragment for a tab, chosen from the config results published by
 * Session.instance.observers. newInstance stores the tab type and key in arguments, lazyLoad reads
 * them back, and each observed result goes through bindTabResult, which swaps the child via
 * FragmentRouter. The search bar is hidden while a child is shown and visible otherwise. A result
 * handled before lazyLoad runs sees tabType 0 and an empty key.
 */
package app.ui.tab

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.ui.adapter.BaseVmFragment
import app.config.AppConfig2
import app.data.model.Resource
import app.fragment.router.FragmentRouter
import app.logging2.log
import app.main.ui.tabs.pager.TabbedListFragment
import app.media.screen.RouteKey as AppLog
import app.media.screen.Session
import app.news.impl.LayoutIds
import app.news.impl.PageType
import app.news.tt.fragment.ConsentFragment
import app.ui.databinding.RefreshListBaseBinding
import app.ui.pagelist.fragment.PageListFragment
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder

/**
 * TabFragment.
 *
 * 继承自BaseVmFragment基类.
 *
 * 监听Session下发的配置结果, 并通过FragmentRouter切换子fragment.
 */
class TabFragment : BaseVmFragment<RefreshListBaseBinding, TabViewModel>() {
    private var tabType = 0
    private var tabKey = ""

    private var currentFragment: Fragment? = null

    override fun getLayoutId(): Int = LayoutIds.refreshListBase

    override fun createViewModel(): TabViewModel {
        // Scoped to the activity, so every fragment of that activity shares the same instance and
        // it outlives this fragment's view.
        return ViewModelProvider(requireActivity())[TabViewModel::class.java]
    }

    override fun initView() {
        binding.searchBar.root.visibility = View.VISIBLE
    }

    override fun lazyLoad() {
        // With no arguments or no stored value, this yields 0, and the next line yields an empty
        // key. The keys must match those written in newInstance.
        tabType = arguments?.getInt(ByteStringDecoder.decode(byteArrayOf(), 42), 0) ?: 0
        tabKey = arguments?.getString(StringDecoder.decode(byteArrayOf(), 205), "") ?: ""
    }

    private fun removeCurrentFragment() {
        currentFragment?.let { fragment ->
            FragmentRouter.removeFragment(childFragmentManager, fragment)
        }
        // Cleared even when nothing was attached, so a later add never removes a fragment that has
        // already gone.
        currentFragment = null
    }

    override fun initFragmentData() {
        // Tied to viewLifecycleOwner so results stop arriving once the view is destroyed, matching
        // the removal in onDestroyView.
        Session.instance.observers.observe(viewLifecycleOwner) { result ->
            bindTabResult(result)
        }
    }

    private fun bindTabResult(result: Resource<AppConfig2>) {
        // Cases are checked in order. A failed result or null data picks nothing, a matching appId
        // wins over the tab type, and only then does tabType 1 pick PageListFragment. For example,
        // a successful result with another appId and tabType 2 gives TabbedListFragment.
        val newFragment: BaseVmFragment<*, *>? = when {
            !result.isSuccess() -> null
            result.data == null -> {
                AppLog.log(StringDecoder.decode(byteArrayOf(), 73), StringDecoder.decode(byteArrayOf(), 203))
                null
            }
            result.data?.appId == StringDecoder.decode(byteArrayOf(), 174) ->
                ConsentFragment.newInstance(tabType, tabKey)
            tabType == 1 -> PageListFragment.newInstance(tabKey, null)
            else -> TabbedListFragment.newInstance(tabType, tabKey)
        }

        // When nothing is picked, the current child stays in place and only the search bar is
        // shown again.
        if (newFragment != null) {
            // The old child is removed before the add, so the container holds at most one child.
            removeCurrentFragment()
            currentFragment = newFragment
            binding.searchBar.root.visibility = View.GONE
            FragmentRouter.addFragment(childFragmentManager, newFragment, PageType.container)
        } else {
            binding.searchBar.root.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeCurrentFragment()
    }

    companion object {
        init {
            // 解码结果未被使用.
            StringDecoder.decode(byteArrayOf(), 244)
            ByteStringDecoder.decode(byteArrayOf(), 30)
            StringDecoder.decode(byteArrayOf(), 243)
        }

        fun newInstance(type: Int, key: String): TabFragment {
            val args = Bundle()
            // The argument keys must be the same ones lazyLoad reads, or the fragment falls back
            // to type 0 and an empty key.
            args.putInt(ByteStringDecoder.decode(byteArrayOf(), 42), type)
            args.putString(StringDecoder.decode(byteArrayOf(), 205), key)
            val fragment = TabFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
