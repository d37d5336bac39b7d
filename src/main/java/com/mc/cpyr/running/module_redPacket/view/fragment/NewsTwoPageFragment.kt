/*
 * Shows a web page in a full-screen dialog reached through an ARouter route. ARouter injects
 * title, webUrl and extJs from the launch arguments in onActivityCreated. Those values form a
 * WebNavigator.NavigationParams, and the Fragment that WebNavigator resolves from them is handed
 * to a RedPacketComponent, which hosts it inside binding.container. The binding is lateinit and
 * set in inflateContentView, so that method has to run before onActivityCreated reads it. The
 * component is created lazily on first use, refreshed with updateMode on every resume and released
 * in onDestroy.
 */
package com.mc.cpyr.running.module_redPacket.view.fragment

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.running.module_redPacket.view.widgets.GestureLayoutView
import app.util.text.codec.strings.StringDecoder2
import com.uikit.base.ui.dialog.BaseDialogFragment
import app.base.ui.Styles
import app.crash.report.WindowHelper
import com.feature.module.redpacket.content.databinding.NewsTwoPageBinding
import app.redpacket.news.view.RedPacketComponent
import app.web.client.WebNavigator

@Route(path = "/redpacket/webDialogFragment/proxy")
class NewsTwoPageFragment : BaseDialogFragment() {

    companion object Constants {
        init {
            StringDecoder2.decode(byteArrayOf(), 7)
        }
    }

    @JvmField
    @Autowired(name = "title", required = false)
    var title: String? = ""

    @JvmField
    @Autowired(name = "webUrl")
    var webUrl: String? = ""

    @JvmField
    @Autowired(name = "extJs", required = false)
    var extJs: String? = ""


    /**
     * This is assigned only in inflateContentView. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: NewsTwoPageBinding

    /**
     * Making this lazy delays requireContext until the component is first used, which happens
     * after the fragment is attached. Before attachment, requireContext throws
     * IllegalStateException.
     */
    private val controllerLazy = lazy {
        RedPacketComponent(requireContext())
    }

    private val controller: RedPacketComponent
            by controllerLazy

    override fun getTheme(): Int {
        return Styles.dialogTheme
    }

    override fun getContentLayoutId(): Int = 49

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogBackground(): Drawable {
        // The !! turns a null result from getDrawable into a NullPointerException.
        return ResourcesCompat.getDrawable(resources, android.R.color.white, null)!!
    }

    override fun inflateContentView(inflater: LayoutInflater, container: ViewGroup?): NewsTwoPageBinding {
        binding = NewsTwoPageBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let { window ->
            WindowHelper.setupWindow(window)
        }
        // Injection runs after super and before the toolbar title is set, so the title shown comes
        // from the route arguments and not the "" default.
        ARouter.getInstance().inject(this)

        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }


        // Null route fields are replaced with "", so NavigationParams always gets non-null
        // strings. For example, a null extJs becomes an empty extra.
        val webParams = WebNavigator.NavigationParams(
            url = webUrl ?: "",
            title = title ?: "",
            extra = extJs ?: ""
        )
        val resultFragment = WebNavigator.resolveRoute(requireContext(), webParams)

        controller.attachView(binding.container)
        controller.showFragment(resultFragment, childFragmentManager)
        controller.setTouchMode(GestureLayoutView.TouchMode.SCROLL)
    }


    override fun onResume() {
        super.onResume()
        controller.updateMode()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        notifyDismiss(1)
    }

    override fun onDestroy() {
        super.onDestroy()
        controller.release()
    }
}
