/*
 * Tracks battery level and charging state in one shared BatteryState and publishes it to a
 * LiveData and to registered LevelListener callbacks. Calling onEvent on the Battery object
 * registers two broadcast receivers. ChargeReceiver copies the level and charging status from its
 * broadcast, and PowerReceiver sets charging to 1 or 0 on its two actions. updateLevel stores the
 * charging flag and, when forced, posts the state and notifies listeners; setLevel stores the
 * level and always posts. The object also estimates remaining time from a fixed full-charge
 * duration and formats millisecond durations as hours and minutes.
 */
package app.ad.lifecycle

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import androidx.lifecycle.LiveData
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import io.reactivex.rxjava3.functions.Consumer as ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData as MutableValue
import app.video.router.Listener2
import app.receiver.callback.CallbackRegistry
import app.text.decrypt.StringDecryptor
import app.util.text.codec.strings.StringDecoder
import app.logging.LogManager
import app.fragment.router.AppContext

object Battery : Listener2 {

    class BatteryState(
        var level: Int = 0,
        var charging: Int = 1 // treated as charging until a real state is known
        , var temperature: Int = 0 // tenths of a degree; the charge receiver reads none (its extras' keys are hidden)
    ) {
        /**
         * Carries only level and charging, so the copy's temperature takes its default of 0.
         */
        fun copy(): BatteryState {
            return BatteryState(level, charging)
        }
    }

    /**
     * Each accept passes the level field, set by updateLevel before the registry's forEach runs,
     * to one listener; a null listener is skipped.
     */
    class LevelNotifier : ResultCallback<LevelListener> {
        var level: Int = 0
        override fun accept(listener: LevelListener?) {
            listener?.onLevelChanged(level)
        }
    }

    interface LevelListener {
        fun onLevelChanged(level: Int)
    }

    class ChargeReceiverRegistrar : Listener2 {
        val receiver by lazy {
            ChargeReceiver()
        }

        private fun getContext(): Context = AppContext.context

        /**
         * Registers the lazily created receiver for the single action from decryptString171. A
         * registration failure is logged rather than thrown, so Battery.onEvent goes on to the
         * next registrar.
         */
        override fun onEvent() {
            val intentFilter = IntentFilter()
            intentFilter.addAction(StringDecryptor.decryptString171())
            try {
                getContext().registerReceiver(receiver, intentFilter)
            } catch (ex: Exception) {
                getLogger().printErrStackTrace(ex, StringDecryptor.decryptString61())
            }
        }

        class ChargeReceiver : BroadcastReceiver() {

            override fun onReceive(context: Context?, intent: Intent?) {
                if (context == null || intent == null || intent.action == null) {
                    return
                }

                if (intent.action == StringDecryptor.decryptString171()) {
                    val level = intent.getIntExtra(StringDecryptor.decryptString145(), 0)
                    val status = intent.getIntExtra(StringDecryptor.decryptString212(), -1) // 获取状态

                    // Full counts as charging. Any other status, including the -1 default when the
                    // extra is missing, gives 0.
                    val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL

                    // Passes false, so nothing is posted and no listener is notified here;
                    // setLevel below posts the state carrying both the new charging flag and the
                    // level.
                    updateLevel(if (isCharging) 1 else 0, false)

                    getLogger().info(StringDecryptor.decryptString234() + " " + level + StringDecoder.decode(byteArrayOf(), 102) + "$isCharging")
                    setLevel(level)
                }
            }
        }
    }

    class PowerReceiverRegistrar : Listener2 {
        val receiver by lazy {
            PowerReceiver()
        }

        private fun getContext(): Context = AppContext.context

        /**
         * Registers one receiver for both actions; as in the charge registrar, a failure is only
         * logged.
         */
        override fun onEvent() {
            val intentFilter = IntentFilter()
            intentFilter.addAction(StringDecryptor.decryptString124())
            intentFilter.addAction(StringDecryptor.decryptString199())
            try {
                getContext().registerReceiver(receiver, intentFilter)
            } catch (ex: Exception) {
                getLogger().printErrStackTrace(ex, StringDecryptor.decryptString114())
            }
        }

        class PowerReceiver : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (context == null || intent == null || intent.action == null) {
                    return
                }
                // Both actions force publishing, so unlike the charge broadcast they reach
                // LevelListeners as well as the LiveData.
                if (intent.action == StringDecryptor.decryptString124()) {
                    getLogger().info(StringDecryptor.decryptString241())
                    updateLevel(1, true)
                    return
                }
                if (intent.action == StringDecryptor.decryptString199()) {
                    getLogger().info(StringDecryptor.decryptString162())
                    updateLevel(0, true)
                    return
                }
            }
        }
    }

    val batteryManager: BatteryManager by lazy {
        val systemService = AppContext.context.getSystemService(StringDecryptor.decryptString236())

        systemService as BatteryManager
    }

    /**
     * Work launched in this scope runs on the IO pool. SupervisorJob keeps one failed launch from
     * cancelling the scope for later ones.
     */
    private val ioScope: CoroutineContext = Dispatchers.IO + SupervisorJob()

    private val mainScope = CoroutineScope(ioScope)

    private val levelLiveData = MutableValue<BatteryState>()

    private var state = BatteryState()

    private val components: List<Listener2> = listOf(ChargeReceiverRegistrar(), PowerReceiverRegistrar())

    /**
     * Seeds charging from BatteryManager.isCharging on API 23 and above; on older releases it
     * starts at 0, overriding the constructor default of 1.
     */
    init {
        var charging = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (batteryManager.isCharging) {
                charging = 1
            }
        }
        state.charging = charging
    }

    val levelListeners = CallbackRegistry<LevelListener>()

    private val levelNotifier = LevelNotifier()

    fun getLogger(): LogManager.Logger {
        return LogManager.obtainLogger(StringDecryptor.decryptString103())
    }

    override fun onEvent() {
        getLogger().info(StringDecryptor.decryptString118())
        for (component in components) {
            component.onEvent()
        }
    }

    fun addListener(listener: LevelListener) {
        levelListeners.register(listener)
    }

    fun getStateLiveData(): LiveData<BatteryState> {
        return levelLiveData
    }

    fun currentState(): BatteryState {
        return state
    }

    /**
     * Scales the fixed duration by the percentage level: 27 h 13 min is 97,980,000 ms, so level 50
     * gives 48,990,000 ms.
     */
    fun getRemainingMillis(): Long {
        val duration = getDurationMillis()
        val currentLevel = getLevel()
        return Math.round((duration.toDouble() * currentLevel.toDouble()) / 100.0)
    }

    fun getDurationMillis(): Long {
        return TimeUnit.HOURS.toMillis(27L) + TimeUnit.MINUTES.toMillis(13L)
    }

    fun getLevel(): Int {
        return state.level
    }

    fun setLevel(level: Int) {
        val prev = state
        prev.level = level
        publishState(prev)
    }

    /**
     * Despite the parameter name, the value stored is the charging flag (1 or 0), and it is also
     * what LevelListeners receive.
     */
    fun updateLevel(level: Int, forcePublish: Boolean) {
        val prev = state
        prev.charging = level
        if (forcePublish) {
            publishState(prev)
        }
        levelNotifier.level = level
        if (forcePublish) {
            // Listener callbacks run on the IO dispatcher, not the main thread.
            mainScope.launch { levelListeners.forEach(levelNotifier) }
        }
    }

    /**
     * Replaces the shared state first so currentState and getLevel see it at once, then sets the
     * LiveData on the main thread. Main.immediate runs inline when the caller is already on the
     * main thread.
     */
    fun publishState(prev: BatteryState) {
        state = prev
        mainScope.launch(Dispatchers.Main.immediate) {
            levelLiveData.value = prev
        }
    }

    /**
     * Integer division drops seconds: 48,990,000 ms is 816 minutes, giving hours 13 and minutes
     * 36, joined by the decoded separator. Under one hour, only the minutes are returned.
     */
    fun formatDuration(durationMillis: Long): String {
        val totalMinutes = durationMillis / 1000 / 60
        val hours = totalMinutes / 60
        val minutes = totalMinutes - hours * 60
        return if (hours > 0) "$hours${StringDecoder.decode(byteArrayOf(), 196)}$minutes" else "$minutes"
    }
}
