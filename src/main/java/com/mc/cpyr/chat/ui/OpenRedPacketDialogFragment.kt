/*
 * Shows a chat message's red packet as a dialog: createBinding inflates the layout, then
 * onActivityCreated fills the avatar and amount from the caller-set viewModel, wires the two
 * buttons and attaches an animation overlay beside the close button. Callers must assign
 * viewModel, and optionally onActionCallback, before the dialog reaches onActivityCreated, or it
 * dismisses itself. Each button tap dismisses the dialog and then reports an action code to
 * onActionCallback.
 */
package com.mc.cpyr.chat.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.EventLogger
import app.chat.core.ui.databinding.OpenRedPacketBinding
import app.chat.model.MessageItemViewModel
import app.common.base.ui.dialog.BaseDialogFragment
import app.common.base.ui.image.loader.ImageLoader
import app.launch.ReportDispatcher
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder
import app.ui.animation.overlay.AnimationOverlay
import app.util2.DimenUtil
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/chat/fragment/chat/award")
class OpenRedPacketDialogFragment(val showBonusAnimation: Boolean = false) :
    BaseDialogFragment() {

    /**
     * Set by the caller before showing; onActivityCreated checks isInitialized because a restored
     * instance never has it.
     */
    lateinit var viewModel: MessageItemViewModel
    /**
     * Receives 1 for the close button and 2 for the confirm button; when null, taps only dismiss.
     */
    var onActionCallback: ((Int) -> Unit)? = null

    private lateinit var binding: OpenRedPacketBinding

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): OpenRedPacketBinding {
        // Stored in a field because onActivityCreated reads the views later.
        binding = OpenRedPacketBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Hands the base dialog a fully transparent background, so only the packet layout shows.
     */
    override fun createTransparentBackground(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A dialog restored by the system has lost its item and callback: the packet is tapped again.
        if (!::viewModel.isInitialized) return dismissAllowingStateLoss()

        binding.closeButton.setOnClickListener {
            EventLogger.logRedPacketClosed()
            dismissAllowingStateLoss()
            // Invoked after the dismiss call, so the receiver sees the dialog already dismissing.
            onActionCallback?.invoke(1)
        }

        binding.confirmButton.setOnClickListener {
            dismissAllowingStateLoss()
            onActionCallback?.invoke(2)
        }

        // The avatar image is loaded from the item's title field, and the amount text comes from
        // its code field.
        ImageLoader.loadImage(binding.avatarImage, viewModel.title, false, null)
        binding.amountText.text = viewModel.code

        // The extra tracking event is sent only when the constructor flag is true.
        if (showBonusAnimation) {
            ReportDispatcher.trackEvent(TextDecoder.decode(byteArrayOf(), 98))
        }

        // The overlay is positioned relative to the close button, so it is attached once that view has been laid out
        val attachTarget = binding.closeButton
        // A button that is laid out with no layout pending already has its final position, so the
        // overlay is attached immediately.
        if (attachTarget.isLaidOut && !attachTarget.isLayoutRequested) {
            val overlay = AnimationOverlay(StringDecoder.decode(byteArrayOf(), 230), TextDecoder.decode(byteArrayOf(), 134))
            // Both branches use the same offsets and scale; only the overlay's constructor
            // arguments differ.
            overlay.attachAt(
                binding.rootLayout,
                binding.closeButton,
                -130,
                150,
                50f
            )
        } else {
            attachTarget.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed on the first callback so the overlay is attached once rather than on
                    // every later layout pass.
                    v.removeOnLayoutChangeListener(this)
                    val overlay = AnimationOverlay(TextDecoder.decode(byteArrayOf(), 28), TextDecoder.decode(byteArrayOf(), 101))
                    overlay.attachAt(
                        binding.rootLayout,
                        binding.closeButton,
                        -130,
                        150,
                        50f
                    )
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
