/*
 * Tracks one ad instance's lifecycle by turning status reports into calls to updateStatus on the
 * main thread. postStatus moves to the main thread through runOnMainThread. It then checks a
 * per-status AtomicBoolean, so most statuses reach updateStatus at most once per instance. CLICK
 * is the exception and passes through every time. The flags are never reset in this class, so one
 * controller serves a single load-and-show cycle unless a subclass clears its protected load
 * flags.
 */
package app.ad.base

import android.os.Handler
import android.os.Looper
import app.util.text.codec.strings.ByteStringDecoder
import app.data.model.ResultCallback2
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.atomic.AtomicBoolean

abstract class AdBaseController : TimeoutCallback() {

    // 主线程handler
    private val mainHandler = Handler(Looper.getMainLooper())

    // 创建时间戳
    val createTime: Long = System.currentTimeMillis()

    // 状态
    var status : AdStatus = AdStatus.NORMAL

    // 变更状态
    protected open fun updateStatus(status: AdStatus, message: String) {
        // Only the latest accepted status is stored here, and message is dropped. Overrides see
        // each accepted status once, in main-thread order.
        this.status = status
    }

    // 标记
    protected val loadStartFlag = AtomicBoolean(false)

    protected val loadingFlag = AtomicBoolean(false)

    protected val loadSuccessFlag = AtomicBoolean(false)

    protected val loadFailedFlag = AtomicBoolean(false)

    protected val loadEndFlag = AtomicBoolean(false)


    /**
     * Guards both SHOW_SUCCESS and SHOW_FAILED, so whichever arrives first is the only show
     * outcome that reaches updateStatus.
     */
    private var showFlag = AtomicBoolean(false)

    private var rewardFlag = AtomicBoolean(false)

    /**
     * Set on every CLICK but never checked before forwarding, so repeated clicks are all
     * delivered.
     */
    private var clickFlag = AtomicBoolean(false)

    private var closeFlag = AtomicBoolean(false)

    private var errorFlag = AtomicBoolean(false)

    fun isLoadSuccessFlag(): Boolean {
        return loadSuccessFlag.get()
    }

    fun isShowFlag(): Boolean {
        return showFlag.get()
    }

    fun isCloseFlag(): Boolean {
        return closeFlag.get()
    }

    fun isErrorFlag(): Boolean {
        return errorFlag.get()
    }

    fun postStatus(status: AdStatus, message: String = "") {
        // The compareAndSet checks run inside the main-thread callback. Duplicate reports posted
        // from several threads are therefore settled in the order they reach the main looper.
        runOnMainThread {
            when (status) {
                AdStatus.LOAD_START -> {
                    if (loadStartFlag.compareAndSet(false, true)) {
                        this.updateStatus(status, message)
                    }
                }

                AdStatus.LOADING -> {
                    if (loadingFlag.compareAndSet(false, true)) {
                        this.updateStatus(status, message)
                    }
                }

                AdStatus.LOAD_SUCCESS -> {
                    if (loadSuccessFlag.compareAndSet(false, true)) {
                        this.updateStatus(status, message)
                    }
                }

                AdStatus.LOAD_FAILED -> {
                    if (loadFailedFlag.compareAndSet(false, true)) {
                        this.updateStatus(status, message)
                    }
                }

                AdStatus.LOAD_END -> {
                    if (loadEndFlag.compareAndSet(false, true)) {
                        this.updateStatus(status, message)
                    }
                }

                AdStatus.SHOW_SUCCESS -> {
                    if (showFlag.compareAndSet(false, true)) {
                        this.updateStatus(status, message)
                    }
                }

                AdStatus.SHOW_FAILED -> {
                    if (showFlag.compareAndSet(false, true)) {
                        this.updateStatus(status, message)
                    }
                }


                AdStatus.REWARD -> {
                    if (rewardFlag.compareAndSet(false, true)) {
                        this.updateStatus(status, message)
                    }
                }

                AdStatus.CLICK -> {
                    clickFlag.set(true)
                    this.updateStatus(status, message)
                }

                AdStatus.CLOSE -> {
                    if (closeFlag.compareAndSet(false, true)) {
                        this.updateStatus(status, message)
                    }
                }

                AdStatus.ERROR -> {
                    if (errorFlag.compareAndSet(false, true)) {
                        this.updateStatus(status, message)
                    }
                }

                else -> {
                }
            }
        }
    }

    protected fun runOnMainThread(callback: ResultCallback2<Boolean>) {
        // On the main thread the callback runs at once, before postStatus returns. From any other
        // thread it is queued, so updateStatus runs later and the caller cannot rely on status
        // having changed on return.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.accept(true)
        } else {
            // 仅允许runnable在主线程工作即可
            mainHandler.post { callback.accept(true) }
        }
    }

    fun elapsedMillis(): Long {
        // Wall-clock age of the controller: created at 1000 and asked at 3500, it gives 2500. It
        // uses currentTimeMillis, so a system clock change shifts the result.
        return System.currentTimeMillis() - createTime
    }

    companion object {
        // 类加载时触发字符串解码
        init {
            ByteStringDecoder.decode(byteArrayOf(), 230)
        }
    }

}
