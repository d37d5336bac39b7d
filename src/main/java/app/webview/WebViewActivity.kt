/*
 * Shows a web page in a WebView inside an activity launched through the companion's startActivity,
 * which packs a title, url and source type into intent extras and keeps an optional close
 * callback. initView reads those extras back, finishes at once when the url is empty, and
 * otherwise hands the WebView to WebViewModel for settings, clients, loading and a banner.
 * initData links the view model's LiveData to the title, progress bar and header layout, and links
 * Session observers to text zoom. onDestroy fires the stored close callback with true and then
 * clears it.
 */
package app.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.ui.fontscale.FontScale
import androidx.lifecycle.ViewModelProvider
import app.data.model.Resource
import app.data.model.ResultCallback2
import app.main.base.media.logging.Logger
import app.media.screen.RouteKey
import app.media.screen.Session
import app.base.ui.adapter.BaseVmActivity
import app.fragment.router.WindowUtils
import app.news.impl.LayoutIds
import app.ui.databinding.WebPageBaseBinding
import app.web.browser.view.WebViewModel
import app.widget.update.WidgetUpdater
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider

class WebViewActivity : BaseVmActivity<WebPageBaseBinding, WebViewModel>() {

    /**
     * Empty until initView fills it from the intent; it is also the reload target when the view
     * model reports no current url.
     */
    private var url: String = ""
    private var title: String = ""
    /**
     * A value of 2 clears the hot widget label and refreshes widgets before the page loads.
     */
    private var sourceType: Int = 0

    override fun getLayoutId(): Int = LayoutIds.WEB_PAGE_BASE

    override fun initData() {
        // Each Session emission reapplies the current font scale level as text zoom; the emitted
        // resource itself is never read.
        Session.instance.observers.observe(this) {
            bindWebView(it)
        }
        viewModel.title.observe(this) { title ->
            showTitle(title)
        }
        viewModel.loading.observe(this) { isLoading ->
            toggleProgressBar(isLoading)
        }
        viewModel.progress.observe(this) { progress ->
            showProgress(progress)
        }
        // A value of true hides the header layout and false shows it; tapping the header reloads
        // the page.
        viewModel.error.observe(this) { isLoading ->
            toggleLoadingView(isLoading)
        }
    }

    /**
     * Goes back through the WebView's own history first, so the back key and back icon close the
     * activity only when there is no earlier page.
     */
    private fun navigateBack() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // These are the same decoded keys that startActivity writes with, so each extra comes back
        // intact; a missing extra gives an empty string or 0.
        this.title = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 235)) ?: ""
        this.url = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 58)) ?: ""
        this.sourceType = intent?.getIntExtra(StringDecoder2.decode(byteArrayOf(), 88), 0) ?: 0

        Logger.debug(RouteKey, StringDecoder.decode(byteArrayOf(), 120), StringDecoder.decode(byteArrayOf(), 36) + title + StringDecoder.decode(byteArrayOf(), 196) + url + StringDecoder.decode(byteArrayOf(), 36) + sourceType)

        // With no url there is nothing to load, so the activity closes without setting up the
        // WebView.
        if (url.isEmpty()) {
            Logger.error(RouteKey, StringDecoder.decode(byteArrayOf(), 37), StringDecoder2.decode(byteArrayOf(), 17))
            finish()
        } else {
            binding.titleText.text = title
            if (sourceType == 2) {
                HotWidgetProvider.setLabel("")
                WidgetUpdater.update()
            }
            // Settings and clients are applied before loadUrl, so the first load already uses
            // them.
            viewModel.configureSettings(binding.webView)
            viewModel.setClients(binding.webView)
            viewModel.loadUrl(binding.webView, url)
            viewModel.showBannerAd(this, binding.contentFrame)
        }
    }

    override fun onBackPressed() {
        this.navigateBack()
    }

    override fun onDestroy() {
        // The WebView is detached from its parent before destroy, so the view hierarchy holds no
        // destroyed WebView.
        val parent = binding.webView.parent
        if (parent is ViewGroup) {
            parent.removeView(binding.webView)
        }
        binding.webView.destroy()
        super.onDestroy()
        // Called after super.onDestroy and then set to null, so each registered callback runs at
        // most once.
        closeCallback?.accept(true)
        closeCallback = null
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun createViewModel(): WebViewModel {
        return ViewModelProvider(this).get(WebViewModel::class.java)
    }

    companion object {

        /**
         * Static, so only the callback from the latest startActivity call is kept; a later launch
         * replaces an earlier one.
         */
        private var closeCallback: ResultCallback2<Boolean>? = null

        init {
            // the decoded values are not used
            StringDecoder.decode(byteArrayOf(), 77)
            StringDecoder2.decode(byteArrayOf(), 177)
            StringDecoder2.decode(byteArrayOf(), 252)
            StringDecoder2.decode(byteArrayOf(), 49)
        }

        fun startActivity(
            context: Context,
            title: String,
            url: String,
            sourceType: Int,
            callback: ResultCallback2<Boolean>? = null
        ) {
            val intent = Intent(context, WebViewActivity::class.java)
            // A non-Activity context has no task to start the activity into, which is why the flag
            // is added.
            if (context !is Activity) {
                // FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(268435456)
            }
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 235), title)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 58), url)
            intent.putExtra(StringDecoder2.decode(byteArrayOf(), 88), sourceType)

            closeCallback = callback

            context.startActivity(intent)
        }
    }

    override fun initListener() {
        WindowUtils.enableImmersiveMode(getWindow())
        if (Build.VERSION.SDK_INT >= 23) {
            // light status bar, content laid out behind the status bar
            getWindow()?.decorView?.systemUiVisibility = 9216
        }
        // Hidden at start; it appears only when the error LiveData emits false.
        binding.headerBinding.rootLayout.visibility = View.GONE
        binding.closeIcon.setOnClickListener{ view ->
            onCloseClick(view)
        }
        binding.backIcon.setOnClickListener{ view ->
            onBackClick(view)
        }
        binding.headerBinding.rootLayout.setOnClickListener{ view ->
            onReloadClick(view)
        }
    }

    private fun onBackClick(view: View) {
        this.navigateBack()
    }

    private fun onCloseClick(view: View) {
        this.finish()
    }

    private fun onReloadClick(view: View) {
        // Reloads the page the user navigated to, or the launch url when the view model has no
        // current url.
        val currentUrl = viewModel.currentUrl
        viewModel.loadUrl(binding.webView, currentUrl ?: url)
    }


    private fun showTitle(title: String?) {
        // A null title leaves the current text in place, which at first is the title from the
        // intent.
        title?.let {
            binding.titleText.text = it
        }
    }

    private fun toggleLoadingView(boolean: Boolean) {
        if (boolean) {
            binding.headerBinding.rootLayout.visibility = View.GONE
        } else {
            binding.headerBinding.rootLayout.visibility = View.VISIBLE

        }
    }

    private fun toggleProgressBar(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    private fun showProgress(progress: Int) {
        binding.progressBar.progress = progress
    }

    private fun bindWebView(resource: Resource<*>) {
        val scaleLevel = FontScale.instance.scaleLevel
        viewModel.setTextZoom(binding.webView, scaleLevel)
    }

}
