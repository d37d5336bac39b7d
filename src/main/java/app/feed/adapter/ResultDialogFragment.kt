/*
 * Shows a reward result in one of two layouts and reports the user's choice through the onResult
 * callback. The setters must be called before onActivityCreated to take effect. onActivityCreated
 * then wires the two click handlers. It fills the text through updateContent when reward data is
 * present. It also attaches a fireworks overlay at the confirm button once that button has been
 * laid out.
 */
package app.feed.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.random.Random

import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import app.base.ui.common.dialog.AdTransitionAnimations
import app.base.ui.dialog.BaseDialogFragment
import app.util.text.codec.strings.StringDecoder2

import app.api.model.RewardInfo
import app.chat.list.viewmodel.ConfigRepositorySupport
import app.feed.R
import app.ui.animation.overlay.AnimationOverlay
import app.ui.layout.binding.DialogActionsBinding
import app.util.ext.dp
import app.util2.DimenUtil

class ResultDialogFragment : BaseDialogFragment() {
    
    private lateinit var binding: DialogActionsBinding
    private val viewModel by lazy { ViewModelProvider(this)[ConfigRepositorySupport::class.java] }
    /**
     * Built lazily on its first use in onActivityCreated, then reused for each attach.
     */
    private val fireworks by lazy { AnimationOverlay(StringDecoder2.decode(byteArrayOf(), 206), StringDecoder2.decode(byteArrayOf(), 205)) }
    private var firstLaunch = false
    /**
     * Holds the view returned by the last attachAt. It is passed to detachFromParent before every
     * new attach, so only one overlay stays attached.
     */
    private var rootView: View? = null


    private var resultData: RewardInfo? = null
    private var showAlternate = false
    // Picks result code 4 instead of 1 when the confirm button is pressed
    var useAlternateCode = false
        private set
    /**
     * Receives 1 or 4 from the confirm button and 2 from the title text.
     */
    var onResult: ((Int) -> Unit)? = null
    fun onResultSelected(accepted: Boolean) {}

    fun setFirstLaunch(firstLaunch: Boolean) {
        this.firstLaunch = firstLaunch
    }

    fun setShowAlternate(showAlternate: Boolean) {
        this.showAlternate = showAlternate
    }

    fun setResultData(resultData: RewardInfo?) {
        this.resultData = resultData
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): DialogActionsBinding {
        binding = DialogActionsBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Chooses between two layouts. The alternate layout shows the action and subtitle texts and
     * sets useAlternateCode, so confirm reports 4. The other layout shows the cancel and message
     * texts.
     */
    private fun updateContent() {
        if (showAlternate) {
            useAlternateCode = true
            binding.actionText.isVisible = true
            binding.subtitleText.isVisible = true
            binding.cancelText.isVisible = false
            binding.messageText.isVisible = false

            val message = getString(R.string.bottom_sheet__, resultData!!.award)
            val spannable = android.text.SpannableString(message)
            // Enlarges the last two characters to 40 pixels. For example, a 10-character message
            // gets the span from 8 to 10. The message must be at least two characters long.
            val startIndex = spannable.length - 2
            val endIndex = spannable.length
            spannable.setSpan(android.text.style.AbsoluteSizeSpan(40), startIndex, endIndex, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.subtitleText.text = spannable
            binding.confirmButton.text = StringDecoder2.decode(byteArrayOf(), 253)
        } else {
            binding.actionText.isVisible = false
            binding.subtitleText.isVisible = false
            binding.cancelText.isVisible = true
            binding.messageText.isVisible = true
            binding.cancelText.text = getString(R.string.bottom_sheet_0, resultData!!.award)
            // Random.nextInt(-20, 20) adds -20 to 19. On first launch this gives 180 to 219, and
            // the flag is cleared so later calls use the award instead. For example, an award of
            // 150 gives 130 to 169.
            val randomPoints = if (firstLaunch) {
                firstLaunch = false
                200 + Random.nextInt(-20, 20)
            } else {
                resultData!!.award.toInt() + Random.nextInt(-20, 20)
            }
            binding.messageText.text = Html.fromHtml(getString(R.string.bottom_sheet___, randomPoints.toString()))
        }
    }


    /**
     * Screen height minus 48dp. Falls back to 50 when no context is attached.
     */
    override fun getPeekHeight(): Int = AdTransitionAnimations.getScreenHeight() - (context?.dp(48) ?: 50)
    override fun getBackgroundDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both handlers dismiss the dialog before invoking the callback.
        binding.confirmButton.setOnClickListener {
            dismissAllowingStateLoss()
            onResult?.invoke(if (useAlternateCode) 4 else 1)
            onResultSelected(true)

        }
        binding.titleText.setOnClickListener {
            dismissAllowingStateLoss()
            onResult?.invoke(2)
            onResultSelected(true)
        }

        // Without data, the views keep their layout defaults and confirm reports 1.
        if (resultData != null) updateContent()
        
        val v = binding.confirmButton
        // Attaches at once if the button is already laid out. Otherwise the listener waits for the
        // first layout pass and removes itself, so it attaches only once. The overlay is added to
        // rootLayout's parent with offsets of 0, 0 and 60dp.
        if (ViewCompat.isLaidOut(v) && !v.isLayoutRequested) {
            fireworks.detachFromParent(rootView)
            rootView = fireworks.attachAt(binding.rootLayout.parent as ViewGroup, binding.confirmButton, DimenUtil.dpToPx(0f), DimenUtil.dpToPx(0f), DimenUtil.dpToPx(60f))
        } else {
            v.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    fireworks.detachFromParent(rootView)
                    rootView = fireworks.attachAt(binding.rootLayout.parent as ViewGroup, binding.confirmButton, DimenUtil.dpToPx(0f), DimenUtil.dpToPx(0f), DimenUtil.dpToPx(60f))
                }
            })
        }
    }

    /**
     * This override and the two below only delegate to the base class.
     */
    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
