/*
 * Shows a popup filled from an activity-scoped view model and reports a true result to a callback
 * given at creation. When the scene is shown, it binds the image and texts, sets up the button
 * click, and starts a coroutine that reports true after popupData.delay seconds. A tap logs an
 * event and reports true sooner. notifyResult clears the callback after its first call, so
 * whichever path runs second does nothing. A finger animation is attached to the action button
 * once it is laid out and removed in onDestroyView.
 */
package app.ui.popup.scenes.pre

import ad.delay.control.PopupScenesViewModel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.ui.base.fragment.binding.BaseBindingFragment
import app.data.model.Callback
import app.startup2.databinding.ViewBinding11
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder
import app.util3.EventLogger
import com.tz.scenes.utils.FingerHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PopupScenesPreFragment: BaseBindingFragment<ViewBinding11>() {

    companion object {
        /**
         * The callback is held in a field, not in fragment arguments, so an instance built without
         * this method has no callback and notifyResult does nothing.
         */
        fun newInstance(callback: Callback<Fragment, Boolean>): PopupScenesPreFragment {
            return PopupScenesPreFragment().apply {
                this.pendingCallback = callback
            }
        }
    }

    private var pendingCallback: Callback<Fragment, Boolean>? = null

    /**
     * Scoped to the activity, so popupData and scene are shared with anything else using the same
     * activity's store.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
    }

    /**
     * Holds the view returned by attachAnimation so onDestroyView can remove it; stays null until
     * the animation is attached.
     */
    private var listenerView: View? = null

    private val fingerHelper by lazy {
        FingerHelper(
            StringDecoder.decode(byteArrayOf(), 228),
            TextDecoder.decode(byteArrayOf(), 114),
            true,
            this
        )
    }

    override fun inflateView(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding11 {
        return ViewBinding11.inflate(inflater, parent, false)
    }

    override fun onSceneShow() {
        super.onSceneShow()
        bindContent()
        bindClickListener()

        // notify the result automatically after the configured delay
        scope.launch {
            // The delay is in seconds: a value of 3 waits 3000 ms before reporting.
            delay(viewModel.popupData.delay * 1000L)

            notifyResult(true)
        }
    }

    /**
     * Clearing the callback makes the result one-shot, so the timer and a click cannot both
     * deliver it.
     */
    private fun notifyResult(result: Boolean) {
        pendingCallback?.onResult(this@PopupScenesPreFragment, result)
        pendingCallback = null
    }

    private fun bindContent() {
        binding.imageScene.setImageResource(viewModel.scene.getImageRes())

        binding.textTitle.text = viewModel.scene.state.title
        binding.textMessage.text = viewModel.scene.state.description
        binding.buttonAction.text = viewModel.scene.state.button

        // finger animation
        if(ViewCompat.isLaidOut(binding.buttonAction) && !binding.buttonAction.isLayoutRequested) {
            if(isVisible) {
                listenerView = fingerHelper.attachAnimation(binding.layoutContainer, binding.buttonAction, offsetY = 130)
            }
        }else {
            binding.buttonAction.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    // Removing the listener on its first call attaches the animation only once.
                    v.removeOnLayoutChangeListener(this)
                    if(isVisible) {
                        listenerView = fingerHelper.attachAnimation(binding.layoutContainer, binding.buttonAction, offsetY = 130)
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Receives null when the animation was never attached.
        fingerHelper.removeFromParent(listenerView)
    }

    private fun bindClickListener() {
        binding.buttonAction.setOnClickListener {
            // The event is logged under the popup's key before the result is reported.
            EventLogger.logEvent(
                viewModel.popupData.key,
                mapOf(StringDecoder.decode(byteArrayOf(), 71) to StringDecoder.decode(byteArrayOf(), 30))
            )
            notifyResult(true)
        }
    }
}
