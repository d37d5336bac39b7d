/*
 * Hosts a container screen and loads an ad into it. setupContentView inflates the layout binding,
 * getContainerId exposes the container view's id, and initViews styles the system bars and then
 * starts the ad load. The ad placement is chosen from an intent extra. Holder supplies the native
 * ad views once its layout is inflated.
 */
package app.container2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.loader.core.AdManager
import app.host.view.ViewHosts
import app.ad.presenter.state.ViewItem
import app.ads.core.common.nativead.view.NativeAdViewBinder
import app.core.util.common.misc.window.SystemBars
import app.core.util.ui.container.R
import app.core.util.ui.container.databinding.ActivityContainerBinding
import app.core.util.ui.container.databinding.ItemNativeAdBinding
import app.util.text.codec.strings.StringDecoder as ExtraStringDecoder
import app.util.text.codec.strings.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import framework.ui.base.BaseContainerActivity
import lib.binding.DataBindings

@Route(path = "/rpg/activity/container")
class ContainerActivity : BaseContainerActivity() {
    /**
     * Assigned only in setupContentView, and reading it earlier throws, so getContainerId and
     * loadContainer depend on that call having run first.
     */
    lateinit var binding: ActivityContainerBinding

    override fun getContainerId(): Int {
        return binding.container.id
    }

    override fun initViews() {
        super.initViews()

        SystemBars.applyStyle(this, true)
        loadContainer()
    }

    fun loadContainer() {
        // Picks the ad placement for the type passed in the intent
        val adPlacement = when (intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 70))) {
            // Each branch compares the extra with a decoded key and maps it to a decoded
            // placement. A missing extra or any unmatched value falls through to the else
            // placement.
            ExtraStringDecoder.decode(byteArrayOf(), 14) -> ExtraStringDecoder.decode(byteArrayOf(), 193)
            ExtraStringDecoder.decode(byteArrayOf(), 162) -> StringDecoder.decode(byteArrayOf(), 154)
            ExtraStringDecoder.decode(byteArrayOf(), 212) -> ExtraStringDecoder.decode(byteArrayOf(), 210)
            else -> ExtraStringDecoder.decode(byteArrayOf(), 113)
        }

        // Ad events are ignored here
        AdManager.getInstance().loadAdWithOptions(adPlacement, ViewHosts.forGroup(binding.adContainer), this, Holder()) { _ -> }
    }

    override fun setupContentView(savedInstanceState: Bundle?) {
        super.setupContentView(savedInstanceState)
        binding = DataBindings.setContentView<ActivityContainerBinding>(this, R.layout.activity_container)
    }

    /**
     * Its views are read through binding, which only inflateLayout sets, so the getters work only
     * after the ad loader has inflated the layout.
     */
    class Holder: NativeAdViewBinder() {
        lateinit var binding: ItemNativeAdBinding

        override fun getIconView(): ImageView {
            return binding.iconView
        }

        override fun getTitleView(): TextView {
            return binding.titleView
        }

        override fun getHeadlineView(): TextView {
            return binding.headlineView
        }

        override fun getCtaView(): View? {
            return binding.ctaView
        }

        override fun inflateLayout(context: Context, parent: ViewGroup, viewSpec: ViewItem): View {
            // Inflated without attaching to parent; the returned root is left for the caller to
            // add.
            binding = ItemNativeAdBinding.inflate(LayoutInflater.from(context), parent, false)
            return binding.root
        }
    }
}
