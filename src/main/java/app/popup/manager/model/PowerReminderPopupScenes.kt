/*
 * Decides whether to show a battery-drop reminder popup and describes the sequence of tasks it
 * runs. awaitShow calls checkBatteryDown, which records the current battery level in a lazily
 * opened database, prunes samples and measures how far the level has fallen. The popup is shown
 * only when that fall is at least 10, and the fall is then stored in the scene state. getDetail
 * lists three suspend tasks, and findFragmentByArgs forwards the result of a fingerprint-verify
 * fragment to the caller's callback.
 */
package app.popup.manager.model

import androidx.fragment.app.Fragment
import app.ad.dao.AppGroup
import app.ad.dao.CacheDao
import app.ad.dao.CacheEntry
import app.ad.dao.CacheTask
import app.ad.dao.ItemKey
import app.ad.lifecycle.Battery
import app.auth.fingerprint.verify.FingerprintVerifyFragment
import app.fragment.router.AppContext
import app.crash.report.ProcessManager
import app.data.model.Callback
import app.data.model.ResultCallback
import app.popup.scenes.manager.PopupScene
import app.startup2.PopupSceneIds as SceneTypes
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder as KeyedStringDecoder
import app.tabs.log.TaggedLogger
import com.tz.scenes.impl.ui.popup.entity.ScenesBatteryDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PowerReminderPopupScenes : PopupScene() {

    /**
     * 30 * 60 * 1000 = 1,800,000 ms, which is well within Int range.
     */
    private val intervalMillis = 30 * 60 * 1000

    /**
     * Opened on first access, so no database work happens until a battery check or task needs it.
     */
    private val batteryDatabase: ScenesBatteryDatabase by lazy {
        ScenesBatteryDatabase.getInstance(
            AppContext.context
        )
    }

    /**
     * The !! throws NullPointerException on first access if getBatteryDao returns null.
     */
    private val dao: CacheDao by lazy { batteryDatabase.getBatteryDao()!! }

    override fun createState(): CacheEntry {
        return CacheEntry(
            8,
            KeyedStringDecoder.decode(byteArrayOf(), 63),
            ByteStringDecoder.decode(byteArrayOf(), 154),
            "",
            ByteStringDecoder.decode(byteArrayOf(), 67),
            ByteStringDecoder.decode(byteArrayOf(), 73),
            KeyedStringDecoder.decode(byteArrayOf(), 230),
            KeyedStringDecoder.decode(byteArrayOf(), 167),
            KeyedStringDecoder.decode(byteArrayOf(), 161)
        ).apply {
            position = 23
            tag = ""
        }
    }


    // Stores the current level, removes the samples returned for the cutoff and
    // returns how far the level has fallen from the highest stored sample (-1 if none).
    suspend fun checkBatteryDown(): Int = withContext(Dispatchers.IO) {
        val now = Battery.currentState().level
        val currentTime = System.currentTimeMillis()
        val thirtyMinutesAgo = currentTime - intervalMillis

        // Inserting before reading means the current sample takes part in the maximum, so a level
        // at its highest gives 0, not -1.
        dao.insertAll(ItemKey(currentTime, now))

        for (oldest in dao.loadSince(thirtyMinutesAgo)) {
            dao.delete(oldest)
        }

        // Example: stored indices 80 and 72 with now = 70 give highest 80, so the result is 10. A
        // null or empty list falls through to -1.
        val highest = dao.getAll()?.maxByOrNull { it.index }
        if (highest != null) {
            return@withContext highest.index - now
        }
        return@withContext -1
    }


    override fun getDetail(): AppGroup? {
        // The tasks are added in order, and each suspend block returns true once its work is done.
        val items = ArrayList<CacheTask>()
        items.add(
            CacheTask(
                ByteStringDecoder.decode(byteArrayOf(), 204), suspend {
                    // The value from getLatest is discarded, so this task only performs the call.
                    dao.getLatest()
                    true
                }
            )
        )
        items.add(
            CacheTask(ByteStringDecoder.decode(byteArrayOf(), 12), suspend {
                // Kills background apps, then pauses 700 ms before reporting success.
                ProcessManager.killBackgroundApps()
                delay(700)
                true
            }
            )
        )

        items.add(
            CacheTask(KeyedStringDecoder.decode(byteArrayOf(), 168), suspend {
                delay(700)
                true
            }
            )
        )


        return AppGroup(ByteStringDecoder.decode(byteArrayOf(), 221), "", items)
    }

    override suspend fun awaitShow(obj: Any?): Boolean {
        val downValue = checkBatteryDown()
        TaggedLogger.logInfo(
            ByteStringDecoder.decode(byteArrayOf(), 67),
            ByteStringDecoder.decode(byteArrayOf(), 135) + downValue
        )
        // A result of -1 or any drop below 10 hides the popup and leaves state untouched. A drop
        // from 80 to 70 passes.
        if (downValue < 10) {
            return false
        }
        // Stored as text, so a drop of 10 becomes "10".
        state.detail = downValue.toString()
        dao.getLatest()
        return true
    }


    override fun findFragmentByArgs(callback: Callback<Fragment, Boolean>): Fragment? {
        // Adapts the three-argument result to the two-argument callback by dropping the Int.
        return FingerprintVerifyFragment.newInstance(object :
            ResultCallback<Fragment, Boolean, Int> {
            override fun onResult(fragment: Fragment, b: Boolean, integer: Int) {
                callback.onResult(fragment, b)
            }
        })
    }

    override fun getType2(): Int {
        return SceneTypes.POWER_REMINDER
    }
}
