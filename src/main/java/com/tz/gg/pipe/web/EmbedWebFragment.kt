/*
 * Builds a screen with a toolbar and a container holding a child fragment that ARouter creates. In
 * onActivityCreated the router first injects the title, webUrl and extJs arguments, and the
 * toolbar then shows the title. A second navigation carrying webUrl and extJs then yields the
 * child, which replaces whatever the container held.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.core.app.ui.page.AdHostActivity
import com.base.core.app.ui.page.BaseBindingFragment
import com.base.core.app.ui.page.LifeOwner
import app.util.text.codec.strings.StringDecoder
import com.sense.core.pipe.databinding.CoroutineLauncher

@Route(path = "/pipe/sense/web/embed")
class EmbedWebFragment : BaseBindingFragment<CoroutineLauncher>() {

    @JvmField
    @Autowired(name = "title", required = false)
    var title: String? = ""

    @JvmField
    @Autowired(name = "webUrl")
    var webUrl: String? = ""

    @JvmField
    @Autowired(name = "extJs", required = false)
    var extJs: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): CoroutineLauncher {
        return CoroutineLauncher.inflate(inflater, parent, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fields hold their empty defaults until this injection, so nothing may read them earlier.
        ARouter.getInstance().inject(this)

        binding.apply {
            toolbar.title = title
            toolbar.setNavigationOnClickListener {
                (activity as? LifeOwner)?.unreadCount()
            }
        }

        val fragment = ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 238))
            .withString(StringDecoder.decode(byteArrayOf(), 45), webUrl)
            .withString(StringDecoder.decode(byteArrayOf(), 71), extJs)
            .navigation() as AdHostActivity

        childFragmentManager.beginTransaction().apply {
            replace(binding.container.id, fragment, StringDecoder.decode(byteArrayOf(), 17))
            // commit runs asynchronously, so the child fragment is not attached right after this
            // call.
            commit()
        }
    }

}
