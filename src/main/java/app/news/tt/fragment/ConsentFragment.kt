/*
 * Shows a progress view until an initializer reports success, then attaches a child page that the
 * view model builds for this fragment's page index. The newInstance factory writes the index and
 * title into the arguments, and lazyLoad reads the index back under the same key before asking the
 * view model for a title. The initFragmentData method observes the initializer's result through
 * the view lifecycle. Each result goes to handleLoginState, which either opens the page or starts
 * initialization again. The openPage method uses whatever pageIndex holds when it runs, which is 0
 * until lazyLoad has read the argument.
 */
package app.news.tt.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.fragment.router.FragmentRouter
import app.base.ui.adapter.BaseVmFragment
import app.news.impl.LayoutIds
import app.news.impl.PageType
import app.ad.banner.view.DpInitializer
import app.news.tt.fragment.ConsentFragmentBinding

class ConsentFragment : BaseVmFragment<ConsentFragmentBinding, NewsTTViewModel>() {
    /**
     * Stays 0 when no index argument was supplied.
     */
    private var pageIndex = 0

    override fun getLayoutId(): Int {
        return LayoutIds.readState
    }

    override fun initFragmentData() {
        // 监听初始化结果
        DpInitializer.getInitResult().observe(viewLifecycleOwner) { isLoggedIn ->
            handleLoginState(isLoggedIn)
        }
    }

    /**
     * Only a true result hides the progress view and adds the child page; a false one calls init
     * again with the view model's title.
     */
    private fun  handleLoginState(isLoggedIn:Boolean) {
        if (isLoggedIn) {
            openPage()
        } else {
            // 尚未就绪时重新初始化
            DpInitializer.init(requireContext(), viewModel.title)
        }

    }

    override fun createViewModel(): NewsTTViewModel {
        return ViewModelProvider(this).get(NewsTTViewModel::class.java)
    }

    override fun initView() {

    }

    override fun lazyLoad() {
        // The current value is the fallback both for a missing key and for null arguments.
        pageIndex = arguments?.getInt(
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 45),
            pageIndex
        ) ?: pageIndex
        arguments?.getString(
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 207),
            ""
        )
        binding.progressView.visibility = View.VISIBLE
        viewModel.requestTitle()
    }

    fun openPage() {
        binding.progressView.visibility = View.GONE
        val fragment = viewModel.createFragment(pageIndex)
        // The page is added through childFragmentManager, so it belongs to this fragment rather
        // than the activity.
        FragmentRouter.addFragment(
            childFragmentManager,
            fragment,
            PageType.AdSlot2
        )
    }




    companion object {
        /**
         * The keys here must match the ones lazyLoad reads, or the index falls back to 0.
         */
        fun newInstance(pageIndex: Int, title: String): ConsentFragment {
            return ConsentFragment().apply {
                arguments = Bundle().apply {
                    putInt(
                        oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 45),
                        pageIndex
                    )
                    putString(
                        oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 207),
                        title
                    )
                }
            }
        }
    }
}
