/*
 * Holds two LiveData texts for the screen: a content string, and a label in which up to two
 * phrases become clickable links. refresh fills both, content first and links second. publishLinks
 * reads the label from a string resource and passes it to linkify. linkify calls applyLinkSpan
 * once per phrase, and each span logs an event through ReportDispatcher before starting a
 * MaintenanceTasks action. Both values are assigned with setValue, so the calls must run on the
 * main thread.
 */
package app.legal.linktext

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.fragment.router.AppContext
import app.core.lib.common.arch.viewmodel.base.BaseViewModel
import app.base.framework.common.ui.theme.ColorHelper
import app.client.core.AppSettingsStore
import app.crash.report.MaintenanceTasks
import app.launch.ReportDispatcher
import app.storage.local.data.values.StoredValues
import app.util.text.codec.strings.StringDecoder
import androidx.lifecycle.MutableLiveData as oOooOO0o

/**
 * ViewModel holding a content text and a text with clickable links.
 */
class CoroutineLauncher : BaseViewModel() {


    /**
     * Written only by loadContent, which replaces the whole string on each call.
     */
    val contentText = oOooOO0o<CharSequence>()
    val clickText = oOooOO0o<CharSequence>()


    fun loadContent() {

        // The decoded prefix and the stored value are joined and published as they are, with no
        // markup parsing, despite the variable name.
        val htmlContent = StringDecoder.decode(byteArrayOf(), 126) + StoredValues.getStoredValue()
        contentText.value = htmlContent
    }

    fun refresh() {
        loadContent()
        publishLinks()
    }

    fun publishLinks() {
        val linkLabel = AppContext.context.getString(AppSettingsStore.LINK_TEXT_ID)
        // If neither phrase occurs in the label, the label is published unchanged with no spans.
        val linked = linkify(linkLabel)
        clickText.value = linked
    }

    fun linkify(originalText: CharSequence): SpannableStringBuilder {
        val spannable: SpannableStringBuilder = SpannableStringBuilder(originalText)

        // Spans do not change the text, so the second search sees the same offsets as the first.
        applyLinkSpan(spannable,
            StringDecoder.decode(byteArrayOf(), 245)) {
            // The event is logged before the alert is sent, so it is recorded even if sendAlert
            // fails.
            ReportDispatcher.instance.logEvent(
                StringDecoder.decode(byteArrayOf(), 166)
            )
            MaintenanceTasks.instance.sendAlert()
        }

        applyLinkSpan(spannable,
            StringDecoder.decode(byteArrayOf(), 29)) {
            ReportDispatcher.instance.logEvent(
                StringDecoder.decode(byteArrayOf(), 115)
            )
            MaintenanceTasks.instance.sendReport()
        }

        return spannable
    }

    /**
     * Makes the first occurrence of [linkText] clickable; does nothing if it is absent.
     */
    fun applyLinkSpan(
        spannable: SpannableStringBuilder,
        linkText: String,
        onClick: () -> Unit,
    ) {
        // Only the first match is linked: a phrase of length 5 found at index 10 gets a span
        // covering 10 to 15.
        val start = spannable.indexOf(linkText)
        if (start == -1) return

        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (widget is TextView) {
                        // A transparent highlight stops the TextView from tinting the tapped span.
                        widget.highlightColor = Color.TRANSPARENT
                    }
                    onClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // These are set after super, so they replace the default link colour and
                    // underline.
                    ds.color = ColorHelper.getColor(AppContext.application)
                    ds.isUnderlineText = true
                }
            },
            start,
            start + linkText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
