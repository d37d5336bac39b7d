/*
 * Base of the scene triggers. handleSelfEvent checks each signal in a coroutine and logs the scene
 * type on success or the failure code on failure.
 */
package app.scene.trigger.manager

import android.util.Log
import app.scene.base.BaseScene
import com.tz.gg.pipe.AdsException
import com.tz.scenes.impl.manager.scope.SceneScope
import kotlinx.coroutines.launch

/**
 * A scene trigger: [refresh] subscribes it to its signal; each signal goes to [handleSelfEvent],
 * which runs [checkTrigger] and, when it passes, hands on the trigger's scene ([getConfig]).
 * A condition that fails throws [AdsException]; its code is logged.
 */
abstract class AbsTrigger {
    abstract val type: String

    protected val logger = Logger()

    abstract fun refresh()

    abstract suspend fun checkTrigger(data: Any?): Boolean

    abstract fun getConfig(): BaseScene

    abstract fun release()

    fun handleSelfEvent(msg: Any?) {
        // Runs in SceneScope, so the suspend check can wait. Exceptions other than AdsException
        // are not caught here and go to that scope.
        SceneScope.get().launch {
            try {
                if (checkTrigger(msg)) {
                    logger.log("$type: scene ${getConfig().type}")
                }
            } catch (e: AdsException) {
                logger.log("$type: ${e.code} ${e.message}")
            }
        }
    }

    class Logger {
        fun log(msg: String) {
            // All triggers share the AbsTrigger log tag, and the type prefix tells them apart.
            Log.d("AbsTrigger", msg)
        }
    }
}
