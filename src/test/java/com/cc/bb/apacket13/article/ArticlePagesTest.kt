/*
 * Opens two article pages by route, each in its own FragmentActivity. It checks each page's text
 * and that its close control finishes the hosting activity.
 */
package com.cc.bb.apacket13.article

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import net.deandroidwk.daectstech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The vest home's article tiles: each article opens by its route and its back icon closes the page. */
@RunWith(RobolectricTestRunner::class)
class ArticlePagesTest {
    private fun open(path: String): Pair<FragmentActivity, Fragment> {
        val fragment = ARouter.getInstance().build(path).navigation() as Fragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return activity to fragment
    }

    @Test
    fun articlesShowTheirTextAndCloseOnBack() {
        val (walkActivity, walk) = open("/new/walk/article/page/walk")
        // The walk article's text must begin with the given heading; only the start is compared,
        // so the body can change.
        assertTrue(walk.requireView().findViewById<TextView>(R.id.tvArticleWalk).text.startsWith("5个养生小知识"))
        walk.requireView().findViewById<android.view.View>(R.id.backIcon).performClick()
        assertTrue(walkActivity.isFinishing)

        val (lifeActivity, life) = open("/new/daily/life/article/page/life")
        // The daily-life article's text view is empty when shown, and its close control has id
        // icon rather than backIcon.
        assertEquals("", life.requireView().findViewById<TextView>(R.id.tvArticleDailyLife).text.toString())
        life.requireView().findViewById<android.view.View>(R.id.icon).performClick()
        assertTrue(lifeActivity.isFinishing)
    }
}
