/*
 * Embeds a gesture overlay into a host layout and turns its touch and video-playback events into
 * gold claims and a server balance sync. Gesture callbacks store the current position in a shared
 * companion field and call claimGold when the mode matches the one given to setTouchMode. When a
 * touch is released, a request starts on an IO scope, and its result is applied on the main
 * dispatcher to app config, live data and the view. Callers attach the view, set a mode and show
 * fragments, then call release to end background work.
 */
package app.redpacket.news.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.crash.report.FragmentTransactor
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder
import app.service.session.api.SessionClient
import app.gesture.touch.ChannelHelper
import app.launch.ReportDispatcher
import app.video.page.state.VideoStateHolder
import app.video.page.state.VideoStateSource
import app.logging.LogManager
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.mc.cpyr.running.module_redPacket.view.widgets.GestureLayoutView
import com.mc.cpyr.running.module_redPacket.view.widgets.GestureLayoutView.TouchMode
import com.tz.gg.thrid.kuaishou.VideoState
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class RedPacketComponent(private val context: Context) {
    private var touchListener: TouchGestureView.TouchStateListener? = null
    /**
     * Created on first use; release cancels it, and creates it first if nothing has used it yet.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.IO) }
    private val contextRef = WeakReference(context)
    private val gestureView: TouchGestureView = GestureLayoutView(contextRef.get()!!).apply {
        touchListener = object : TouchGestureView.TouchStateListener {
            override fun onTouchModeChanged(touchMode: TouchMode) {
                // Reads touchMode and goldType at callback time, not at construction. Until
                // setTouchMode is called, touchMode is null and never equals the non-null mode
                // passed in, so nothing is claimed.
                if (touchMode == this@RedPacketComponent.touchMode) {
                    gestureView.claimGold(goldType)
                }
            }

            override fun onPositionChanged(oldPosition: Int) {
                // Kept so that a later RESUME or updateMode can restore this page.
                currentState = oldPosition
            }

            override fun onTouchReleased() {
                updateBalance()
            }
        }
        setUpdateTouchStateListener(touchListener)
    }
    companion object {
        /**
         * The getter looks the logger up again on every access.
         */
        private val logger: LogManager.Logger
            get() = LogManager.getLogger(StringDecoder.decode(byteArrayOf(), 142))

        // Last position reported by the gesture view
        @Volatile
        var currentState: Int = 0
    }

    // Sends the collected amount to the server and applies the returned balance
    private fun updateBalance() {
        scope.launch {
            val balance = AppConfig.getBalanceLimit(goldType)
            // With no limit configured for the type, 0 is used, so the request sends "0".
            val diff = balance?.getSingleLimit() ?: 0
            try {
                val response = SessionClient().requestSession(
                    scheme = goldType.value,
                    diff = diff.toString(),
                    extra = StringDecoder.decode(byteArrayOf(), 5),
                    timestamp = System.currentTimeMillis().toString()
                )
                // Balance, live data and view updates must run on the main thread; as a child of
                // the IO coroutine, this block is also stopped when the scope is cancelled.
                launch(Dispatchers.Main) {
                    // Only code 200 counts as success; any other code is logged and leaves
                    // position and balance unchanged.
                    if (response.code == 200) {
                        logger.info(StringDecoder.decode(byteArrayOf(), 143))
                        // Resets the shared position once the reward has been granted.
                        currentState = 0
                        AppConfig.getCountLiveDataValue().setValue(response.amount)
                        AppConfig.setBalance(goldType, response.num)
                        gestureView.showGoldReward(goldType)
                        ReportDispatcher.report(
                            TextDecoder.decode(byteArrayOf(), 167),
                            mapOf(TextDecoder.decode(byteArrayOf(), 58) to response.num.toString(), ChannelHelper.getChannelInfo())
                        )
                    } else {
                        //请求失败业务处理
                        logger.error("${TextDecoder.decode(byteArrayOf(), 184)}${response.errorCode}${StringDecoder.decode(byteArrayOf(), 91)}${response.message}]")
                    }
                }
            } catch (e: Exception) {
                // Catches failures of the request itself; the main-thread block runs as a separate
                // child coroutine.
                logger.error("${StringDecoder.decode(byteArrayOf(), 73)}${e.message}]")
            }

        }
    }


    private var touchMode: TouchMode? = null

    /**
     * Starts as NEWS; only showFragment changes it, to VIDEO, and nothing here sets it back.
     */
    private var goldType: GoldType = GoldType.NEWS

    fun setTouchMode(mode: TouchMode) {
        touchMode = mode
    }

    fun attachView(contentView: ViewGroup) {
        contentView.addView(
            gestureView as View,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    fun showFragment(v: Fragment, manager: FragmentManager) {
        // Clears earlier content so the container holds only the new fragment.
        gestureView.container.removeAllViews()
        if (v is VideoStateSource) {
            goldType = GoldType.VIDEO
            // Uses the fragment as lifecycle owner, so observation stops when the fragment is
            // destroyed.
            v.getVideoState().observe(v, Observer<VideoStateHolder> { holder ->
                when (holder.videoState) {
                    VideoState.START -> gestureView.claimGold(goldType)
                    VideoState.RESUME -> {
                        // RESUME restores the stored page before claiming, while START claims
                        // without restoring.
                        gestureView.setCurrentPage(currentState)
                        gestureView.claimGold(goldType)
                    }

                    VideoState.ERROR, VideoState.PAUSED -> gestureView.refreshGesture()
                    else -> Unit
                }
            })
        }
        FragmentTransactor.showFragment(manager, v, gestureView.container.id)
    }


    /**
     * Follows the same steps as a video RESUME.
     */
    fun updateMode() {
        gestureView.setCurrentPage(currentState)
        gestureView.claimGold(goldType)
    }

    fun release() {
        touchListener = null
        // Stops pending balance requests along with their main-thread updates.
        scope.cancel()
    }

    fun stop() {
        gestureView.refreshGesture()
    }
}
