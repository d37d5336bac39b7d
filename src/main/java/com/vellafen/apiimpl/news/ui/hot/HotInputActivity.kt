/*
 * Shows a text field prefilled from an intent extra and offers two exits from it. On start it
 * closes the app's other activities, hides both action bars, turns on immersive mode and opens the
 * soft keyboard after a delay. Tapping the background stores the current text as the hot widget's
 * label, refreshes the widgets and closes the screen. The action button and the keyboard's search
 * key both go through submitQuery, which opens WebViewActivity and closes this screen only when
 * DpInitializer.buildIdentity returns a non-empty value.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.media.screen.ItemModel
import app.logging2.log
import app.base.ui.DefaultApiViewModel
import app.base.ui.adapter.BaseVmActivity
import app.fragment.router.KeyboardUtils
import app.fragment.router.WindowUtils
import app.news.impl.LayoutIds
import app.ui.databinding.ToolbarBinding
import app.ad.banner.view.DpInitializer
import app.widget.update.WidgetUpdater
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.webview.WebViewActivity
import com.vellafen.api.ApiActivityMonitor
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import com.qq.e.base.IBase

class HotInputActivity : BaseVmActivity<ToolbarBinding, DefaultApiViewModel>(), IBase {
    override fun getLayoutId(): Int = LayoutIds.layout_hot_input

    /**
     * Created with no Looper argument, so it posts to the thread that constructs the activity; it
     * only serves to delay showKeyboard.
     */
    @JvmField
    val uiHandler: Handler = Handler()

    override fun initView(savedInstanceState: Bundle?) {
        ApiActivityMonitor.instance.finishOtherActivities(this)
        // showKeyboard runs 500 ms later, after initView has returned and the field has been
        // filled.
        uiHandler.postDelayed(this::showKeyboard, 500)
        actionBar?.hide()
        supportActionBar?.hide()
        WindowUtils.enableImmersiveMode(window)

        // A missing intent or extra becomes an empty string through orEmpty, so the field starts
        // blank.
        val initQuery = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 12)).orEmpty()
        ItemModel.RouteKey.log(
            StringDecoder.decode(byteArrayOf(), 71),
            StringDecoder2.decode(byteArrayOf(), 76) + initQuery
        )
        binding.inputText.setText(initQuery)
        // Puts the cursor after the last character: for a query of "abc" the selection is 3, and
        // null text gives 0.
        binding.inputText.setSelection(binding.inputText.text?.length ?: 0)
    }

    private fun showKeyboard() {
        KeyboardUtils.showKeyboard(binding.inputText)
    }

    override fun createViewModel(): DefaultApiViewModel =
        ViewModelProvider(this).get(DefaultApiViewModel::class.java)

    override fun initListener() {
        // A background tap saves the text to the widget without submitting it.
        binding.backgroundView.setOnClickListener(this::onSubmitClick)
        binding.inputText.setOnEditorActionListener(this::onEditorAction)
        binding.actionButton.setOnClickListener(this::onSearchClick)
    }

    private fun onSearchClick(v: View) {
        // The screen closes only on success, so after the toast the user can still edit the text.
        if (submitQuery()) {
            finish()
        }
    }

    private fun onSubmitClick(view: View) {
        saveToWidget()
        finish()
    }

    /**
     * The text goes to the widget label unchanged, empty text included, and WidgetUpdater.update
     * is then called to show it.
     */
    fun saveToWidget() {
        val query = binding.inputText.text.toString()
        HotWidgetProvider.setLabel(query)
        WidgetUpdater.update()
    }

    fun submitQuery(): Boolean {
        val query = binding.inputText.text.toString()
        val realApi = DpInitializer.buildIdentity(query)
        // A null or empty result opens nothing; returning false keeps the activity open for the
        // caller.
        if (realApi.isNullOrEmpty()) {
            Toast.makeText(this, StringDecoder.decode(byteArrayOf(), 16), Toast.LENGTH_SHORT).show()
            return false
        }
        WebViewActivity.startActivity(this, query, realApi, 2);
        return true;
    }

    override fun initData() {
    }

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                if (submitQuery()) {
                    finish()
                }
                // The search action is always consumed, even when submitQuery fails, while every
                // other action returns false and gets the default handling.
                true
            }
            else -> false
        }
    }

    companion object {
        // Runs once when the class is loaded; the decoded value is not used.
        init {
            StringDecoder.decode(byteArrayOf(), 228)
        }
    }
}
