/*
 * Shows a red-packet reward overlay on top of a web dialog: a circular progress view animates
 * toward full after each touch ends, and when it completes a transfer is requested and the result
 * plays a coin text and a Lottie animation. Touches reach the overlay through a replacement
 * Window.Callback that passes each event to the registered TouchEventListeners. TouchListener
 * feeds those events to a GestureDetector, and a finger lift posts a delayed progress update.
 * onResume loads the limit info, builds the overlay once and registers the listener. Progress is
 * saved to a value store on stop and restored when the overlay is built, while the rewarded,
 * stopped and resumed flags decide what updateProgress does.
 */
package com.mc.cpyr.running.module_redPacket.view

import android.os.Bundle
import android.view.ActionMode
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.vellafen.openlib.ui.web.WebDialogFragment
import app.running.common.redpacket.R
import app.gesture.touch.ChannelHelper
import app.gesture.touch.TouchEventListener
import app.running.common.redpacket.ui.event.RedPacketProgressEvent
import base.lib.core.module.common.bank.BankLimitProvider as Session
import app.core.common.data.base.response.bank.BalanceResponse as RewardResponse
import app.core.util.common.helper.AnimUtils
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder
import com.base.app.lib.core.store.ValueStoreHolder
import app.launch.ReportDispatcher
import org.greenrobot.eventbus.EventBus

@Route(path = "/redpacket/webDialogFragment/proxy")
class RedPacketDialogFragment : WebDialogFragment(), TouchEventListener {

    /**
     * Filled lazily from AppConfig.getBalanceLimit for goldType; its single limit is the amount
     * requested and shown, and its interval time sets the progress duration.
     */
    var redPacketInfo: Session? = null
    var goldText: TextView? = null
    var packetImage: ImageView? = null
    var packetAnimation: LottieAnimationView? = null
    /**
     * Set by RewardObserver; once true, updateProgress switches the packet to the disabled image
     * and clears the gold text.
     */
    var rewarded = false
    /**
     * True while the reward animation plays, so updateProgress returns early; cleared 600 ms after
     * the animation ends.
     */
    var stopped = false
    /**
     * Set in onResume; updateProgress only animates the progress view once this is true.
     */
    var resumed = false
    var progressView: CircularProgressView? = null
    /**
     * Each touch given to windowCallback goes to every listener here; addListener keeps each
     * instance at most once, so repeated onResume calls do not double the dispatch.
     */
    private val listeners = ArrayList<TouchEventListener>()
    private var maxProgress = 100
    var gestureDetector: GestureDetector? = null
    /**
     * Selects the limit, the transfer and the report event; several callers use !! on it.
     */
    var goldType: GoldType? = GoldType.NEWS

    private val touchListener = TouchListener()

    inner class TouchListener : TouchEventListener {
        override fun dispatchTouch(event: MotionEvent?): Boolean {
            // Lifting the finger is handled like a fling
            if (event?.action == MotionEvent.ACTION_UP) {
                // The detector is never handed ACTION_UP, so a fling arises only here, starting
                // from the last recorded down event with zero velocity.
                gestureListener.onFling(gestureListener.lastDownEvent, event, 0f, 0f)
            } else {
                gestureDetector?.onTouchEvent(event)
            }
            return super.dispatchTouch(event)
        }
    }

    /**
     * Runs when the progress view completes, and only while goldType is set and the fragment is
     * resumed. It requests a transfer of the single limit as a string (30 becomes "30") and
     * observes it with the view lifecycle owner.
     */
    private val progressCallback = {
        if (goldType != null && isResumed) {
            redPacketInfo?.let {
                val data = AppConfig.requestTransfer(goldType!!, it.getSingleLimit().toString())
                data?.observe(viewLifecycleOwner, RewardObserver(it, this))
            }
        }
    }


    private var gestureListener = RedPacketGestureListener(this)
    /**
     * Apart from touch dispatch, every method is empty or returns null or false, so key,
     * trackball, menu and accessibility events are reported as not consumed.
     */
    private val windowCallback = object : Window.Callback {
        override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {}

        override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
            return null
        }

        override fun onContentChanged() {}
        override fun onWindowFocusChanged(hasFocus: Boolean) {}

        override fun onWindowStartingActionMode(
            callback: ActionMode.Callback?,
            type: Int
        ): ActionMode? {
            return null
        }

        override fun onAttachedToWindow() {}
        override fun onDetachedFromWindow() {}
        override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
            return false
        }

        override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean {
            return false
        }

        override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
            // Every listener sees the event before the dialog does; the returned result is the
            // dialog's, or false when there is no dialog.
            listeners.forEach { it.dispatchTouch(event) }
            return dialog?.dispatchTouchEvent(event!!) ?: false
        }

        override fun dispatchTrackballEvent(event: MotionEvent?): Boolean {
            return false
        }

        override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
            return false
        }

        override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean {
            return false
        }

        override fun onCreatePanelView(featureId: Int): View? = null
        override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean = false
        override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
            return false
        }

        override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
            return false
        }

        override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
            return false
        }

        override fun onPanelClosed(featureId: Int, menu: Menu) {}

        override fun onSearchRequested(): Boolean = false
        override fun onSearchRequested(searchEvent: SearchEvent?): Boolean {
            return false
        }

        override fun onActionModeStarted(mode: ActionMode?) {}
        override fun onActionModeFinished(mode: ActionMode?) {}
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Until this runs, TouchListener's gestureDetector is null and move events reach no
        // detector.
        gestureDetector = GestureDetector(context, gestureListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Must be set before setupViews, because setupViews ends with updateProgress, which only
        // animates when resumed is true.
        resumed = true
        // Loaded before setupViews so the progress duration can use the interval time.
        initRedPacketInfo()
        setupViews()
        addListener(touchListener)
    }

    override fun onStop() {
        super.onStop()
        // A running animation is cancelled before mProgress is stored, so the saved value is where
        // the bar stopped; nothing is saved or posted if the overlay was never built.
        progressView?.let {
            if (it.isAnimating()) {
                it.cancelAnimation()
            }
            ValueStoreHolder.getStore().put(StringDecoder.decode(byteArrayOf(), 173), it.mProgress)
            EventBus.getDefault().post(RedPacketProgressEvent())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun addListener(listener: TouchEventListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    private fun initRedPacketInfo() {
        // Fetches only once; stays null while goldType is null.
        if (redPacketInfo == null) {
            goldType?.let {
                redPacketInfo = AppConfig.getBalanceLimit(it)
            }
        }
    }

    private fun setupViews() {
        // The progress overlay is added to the dialog's decor view only once
        if (dialog?.window?.decorView?.findViewById<View>(R.id.progress_view) == null) {
            dialog?.window?.callback = windowCallback
            dialog?.window?.decorView?.let { view ->
                View.inflate(context, R.layout.red_packet_layout, null).also {
                    (view as ViewGroup).addView(it, -1, -1)

                    progressView = view.findViewById(R.id.progress_view)
                    packetImage = view.findViewById(R.id.packet_image)
                    goldText = view.findViewById(R.id.gold_text)
                    view.findViewById<View>(R.id.image_packet_bottom)
                    packetAnimation = view.findViewById(R.id.packet_animation)

                    // Restores the saved progress, falling back to 0 when nothing is stored or the
                    // value is not an Int.
                    val lastProgress = ValueStoreHolder.getStore()
                        .get(StringDecoder.decode(byteArrayOf(), 173)) as? Int ?: 0
                    progressView?.setProgress(lastProgress)
                    progressView?.setOnCompleteListener(progressCallback)
                    progressView?.let {
                        maxProgress = it.mMaxProgress / 1
                        // The interval is cut to whole seconds and turned back into milliseconds,
                        // for example 4500 becomes 4 and then 4000; the fallback uses the view's
                        // own mMaxDuration, rounded the same way.
                        it.setMaxDuration((redPacketInfo?.getIntervalTime()?.div(1000)?.toInt()
                            ?: (it.mMaxDuration / 1000)) * 1000)
                    }

                    setupClickListener()
                    // Starts animating toward the maximum right after the overlay is built.
                    updateProgress(maxProgress)
                }
            }
        }
    }

    private fun setupClickListener() {
        // A tap shows the limit tip when AppConfig reports the balance as sufficient, and the
        // progress tip otherwise.
        progressView?.setOnClickListener {
            if (AppConfig.isBalanceSufficient(goldType!!)) {
                context?.let { ctx ->
                    Toast.makeText(ctx, R.string.red_packet_limit_tip, Toast.LENGTH_SHORT).also {
                        it.show()
                    }
                }
            } else {
                context?.let { ctx ->
                    Toast.makeText(ctx, R.string.red_packet_progress_tip, Toast.LENGTH_SHORT).also {
                        it.show()
                    }
                }
            }
        }
    }

    private fun playPacketAnimation() {
        // Set first so that no progress update runs while the reward animation plays.
        stopped = true
        packetAnimation?.let {
            AnimUtils.show(it)
        }
        packetAnimation?.addAnimatorListener(animatorListener)
        packetAnimation?.playAnimation()
    }

    private fun reportReward(amount: Int) {
        // Only NEWS and VIDEO are reported; the amount comes from the response, and channel info
        // is merged in, overwriting any entry with the same key.
        when (goldType) {
            GoldType.NEWS, GoldType.VIDEO -> {
                val eventName = when (goldType) {
                    GoldType.NEWS -> TextDecoder.decode(byteArrayOf(), 198)
                    else -> TextDecoder.decode(byteArrayOf(), 133)
                }
                ReportDispatcher.report(
                    eventName,
                    mapOf(StringDecoder.decode(byteArrayOf(), 185) to amount.toString()) + ChannelHelper.getChannelInfo()
                )
            }

            else -> {}
        }
    }

    private fun updateProgress(progress: Int) {
        // A sufficient balance stops the bar and shows the enabled image, and this check runs even
        // while stopped is true.
        if (AppConfig.isBalanceSufficient(goldType!!)) {
            progressView!!.cancelAnimation()
            packetImage?.setImageResource(R.drawable.img_packet_enabled)
            return
        }

        if (stopped) return

        // The rewarded look is applied and execution continues, so the bar can restart after a
        // reward.
        if (rewarded) {
            packetImage?.setImageResource(R.drawable.img_packet_disable)
            goldText?.let { AnimUtils.hide(it) }
            goldText?.text = ""
        }

        if (resumed) {
            progressView?.let {
                // When an animation is running, cancelAnimation is called first and its return
                // value is added to the target; otherwise the target is progress unchanged.
                it.setProgressWithAnimator(progress + if (it.isAnimating()) it.cancelAnimation() else 0)
            }
        }
    }

    inner class AnimationListener : android.animation.Animator.AnimatorListener {
        override fun onAnimationStart(animation: android.animation.Animator?) {
            packetImage?.let { AnimUtils.hide(it) }
        }

        /**
         * The gold text stays visible for 600 ms, then the animation and text hide, stopped is
         * cleared and the packet image returns, enabled if the balance is now sufficient.
         */
        override fun onAnimationEnd(animation: android.animation.Animator?) {
            goldText?.let { AnimUtils.show(it) }
            goldText?.postDelayed({
                packetAnimation?.let { AnimUtils.hide(it) }
                goldText?.let { AnimUtils.hide(it) }
                stopped = false
                packetImage?.let { AnimUtils.show(it) }
                if (AppConfig.isBalanceSufficient(goldType!!)) {
                    packetImage?.setImageResource(R.drawable.img_packet_enabled)
                }
            }, 600)
        }

        override fun onAnimationCancel(animation: android.animation.Animator?) {}
        override fun onAnimationRepeat(animation: android.animation.Animator?) {}
    }

    inner class RedPacketGestureListener(private val fragment: RedPacketDialogFragment) :
        GestureDetector.OnGestureListener {
        var lastDownEvent: MotionEvent? = null
            private set

        /**
         * Stores the event as the start of the fling that TouchListener triggers on finger lift;
         * returning false does not stop that path.
         */
        override fun onDown(e: MotionEvent?): Boolean {
            lastDownEvent = e
            return false
        }

        /**
         * The events and velocities are ignored; any fling only schedules the update.
         */
        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, v: Float, v1: Float): Boolean {
            scheduleProgressUpdate()
            return true
        }

        private fun scheduleProgressUpdate() {
            val view = fragment.progressView
            // The update runs 500 ms later on the progress view; nothing is scheduled before the
            // overlay is built.
            view?.postDelayed(ProgressUpdateTask(view), 500L)
        }

        override fun onShowPress(e: MotionEvent?) {}
        override fun onSingleTapUp(e: MotionEvent?): Boolean = false
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ): Boolean = false

        override fun onLongPress(e: MotionEvent?) {}

        inner class ProgressUpdateTask(
            private val view: CircularProgressView
        ) : Runnable {
            override fun run() {
                // Targets the view's maximum progress, so each fling animates the bar toward full.
                fragment.updateProgress(view.mMaxProgress / 1)
            }
        }
    }

    private var animatorListener = AnimationListener()
    private class RewardObserver(
        private val info: Session,
        private val fragment: RedPacketDialogFragment
    ) : Observer<RewardResponse> {
        // Runs for each response the transfer emits, marking the reward, showing the single limit
        // as "+N", reporting the response amount and starting the animation.
        override fun onChanged(value: RewardResponse) {
            fragment.rewarded = true
            fragment.goldText?.text = "+${info.getSingleLimit()}"
            fragment.reportReward(value.amount)
            fragment.playPacketAnimation()
        }
    }
}
