/*
 * Shows a FeedFragment that fills the window's content area and is seeded with a query read from
 * an intent extra. startActivity builds and sends the launching intent. When a new intent reaches
 * a running instance, onNewIntent stores it and runs initView again, so each new query leads to
 * another fragment being passed to FragmentRouter.addFragment for the same container.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.media.screen.ItemModel
import app.logging2.log
import app.base.ui.BaseActivity
import app.fragment.router.FragmentRouter
import app.feed.ui.FeedFragment
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.util.text.codec.strings.TextDecoder

class HotNewsActivity : BaseActivity() {
    override fun initData() {
    }

    override fun initBinding() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra yields an empty query rather than null.
        val initQuery = intent?.getStringExtra(TextDecoder.decode(byteArrayOf(), 22)).orEmpty()
        ItemModel.RouteKey.log(
            StringDecoder2.decode(byteArrayOf(), 254),
            StringDecoder2.decode(byteArrayOf(), 193) + initQuery
        )
        val fragment = FeedFragment.newInstance(StringDecoder2.decode(byteArrayOf(), 145), initQuery)
        FragmentRouter.addFragment(
            supportFragmentManager,
            fragment,
            android.R.id.content
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Without setIntent, initView would read the extra of the first launch and not the new
        // one.
        setIntent(intent)
        initView(null)
    }

    override fun initListener() {
    }

    companion object {
        // Runs once when the class is loaded; the decoded value is not used.
        init {
            StringDecoder2.decode(byteArrayOf(), 47)
        }

        fun startActivity(context: Context, initQuery: String) {
            val activityClass = HotNewsActivity::class.java
            val intent = Intent(context, activityClass)
            // An Application context has no task to join, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK. An Activity context launches into its own task.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 120), initQuery)
            context.startActivity(intent)
        }
    }
}
