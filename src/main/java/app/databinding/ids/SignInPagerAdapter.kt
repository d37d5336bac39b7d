/*
 * Supplies a pager adapter that returns the given fragment manager but no current or saved
 * fragments, so the pager starts and restores empty.
 */
package app.databinding.ids

import app.client.ui.base.adapter.BasePagerAdapter
import app.framework.kit.core.widget.fragment.PageFragmentManager

class SignInPagerAdapter(private val fm: PageFragmentManager) : BasePagerAdapter() {
    override fun getFragments(): MutableList<Any> {
        return mutableListOf()
    }

    override fun getSavedFragments(): MutableList<Any> {
        return mutableListOf()
    }

    override fun getFragmentManager(): PageFragmentManager {
        return fm
    }
}
