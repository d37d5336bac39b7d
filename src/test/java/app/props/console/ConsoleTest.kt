/*
 * Tests two debug-console pieces, PasswordPrompt and ConsoleFragment, each hosted in a fresh
 * Robolectric FragmentActivity with a MainConfig set directly into ConfigHolder. The prompt test
 * runs the prompt seven times without a dialog. It then answers the next dialogs with values that
 * differ from the held session key and checks that no ConsoleFragment is added and that an MMKV
 * boolean stays false. The console test lays out the RecyclerView until every row summary is
 * filled and checks the rows. It then toggles the log switch against DiskCache, opens the version
 * console and checks the result emitted on dismiss.
 */
package app.props.console

import android.content.DialogInterface
import android.text.method.PasswordTransformationMethod
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.launch.DiskCache
import app.props.core.main.config.ConfigHolder
import app.props.core.main.config.model.MainConfig
import app.props.core.main.config.model.NodeItem
import app.startup.autosize.AppStartup
import app.util.text.codec.strings.StringDecoder
import com.tencent.mars.xlog.Log
import com.tencent.mmkv.MMKV
import net.deandroidwk.daectstech.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The debug console: PasswordPrompt asks for the password on its 8th run and refuses a value that
 * is not the session key the program holds; the console itself lists its rows from the state
 * that the program holds.
 */
@RunWith(RobolectricTestRunner::class)
class ConsoleTest {

    /**
     * Runs after each test and puts shared state back: it clears the held config and turns
     * AppStartup and the console log back on, so the next test does not inherit them.
     */
    @After
    fun clear() {
        ConfigHolder.config = null
        AppStartup.instance.enabled = true
        Log.setConsoleLogOpen(true)
    }

    /**
     * Each call takes a new activity through setup to the resumed state, so dialogs and fragments
     * have a live host.
     */
    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun aWrongPasswordIsRefused() {
        // Only the session key is set, and both values tried below differ from it, so each one
        // must be refused.
        ConfigHolder.config = MainConfig(session = MainConfig.SessionConfig(sessionKey = "key-7f3a"))
        val activity = activity()
        val prompt = PasswordPrompt(activity)
        // The prompt asks only on its eighth run, so after seven runs there is still no dialog.
        repeat(7) { prompt.run() }
        assertNull(ShadowDialog.getLatestDialog())

        // One value differs by a single character and the other is empty; the second pass also
        // shows that a ninth run still opens the dialog.
        for (value in listOf("key-7f3b", "")) {
            prompt.run()
            val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            assertTrue(dialog.isShowing)
            // Walks the dialog's view tree one level per sequence element and stops at a level
            // with no children, then takes the first EditText found, so no view id is needed.
            val input = generateSequence(listOf(dialog.window!!.decorView)) { views ->
                views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }
                    .ifEmpty { null }
            }.flatten().filterIsInstance<EditText>().first()
            // The field must mask what is typed.
            assertTrue(input.transformationMethod is PasswordTransformationMethod)
            input.setText(value)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Idling the looper and running pending transactions lets the click's dismissal and
            // any fragment add take effect before the checks.
            ShadowLooper.idleMainLooper()
            activity.supportFragmentManager.executePendingTransactions()

            assertFalse(dialog.isShowing)
            assertTrue(activity.supportFragmentManager.fragments.none { it is ConsoleFragment })
            // A refused value leaves the MMKV boolean under this decoded key false.
            assertFalse(MMKV.defaultMMKV().decodeBool(StringDecoder.decode(byteArrayOf(), 236)))
        }
    }

    @Test
    fun theConsoleListsTheStateTheProgramHolds() {
        // Three items and two node items give the counts and strings that the row summaries are
        // checked against below.
        ConfigHolder.config = MainConfig(
            isEnabled = true,
            items = listOf("a", "b", "c"),
            nodeConfig = MainConfig.NodeConfig(isEnabled = true, items = listOf(NodeItem("n1", "r1"), NodeItem("n2", "r2"))),
        )
        val activity = activity()
        val results = mutableListOf<Int>()
        // The subscription is made before the fragment is shown and collects every result the
        // console emits; only one result is expected, after dismiss.
        ConsoleFragment().showForResult(activity.supportFragmentManager, "console").subscribe { results.add(it) }
        activity.supportFragmentManager.executePendingTransactions()
        val fragment = activity.supportFragmentManager.findFragmentByTag("console") as ConsoleFragment

        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.recycler)
        val deadline = System.currentTimeMillis() + 10_000
        // Each call measures with a tall AT_MOST height and lays out the list so it binds its
        // rows, then reads every child's summary text.
        fun summaries(): List<String> {
            recycler.measure(1080, android.view.View.MeasureSpec.makeMeasureSpec(10000, android.view.View.MeasureSpec.AT_MOST))
            recycler.layout(0, 0, 1080, recycler.measuredHeight)
            return (0 until recycler.childCount).map {
                recycler.getChildAt(it).findViewById<TextView>(R.id.console_item_summary).text.toString()
            }
        }
        // Summaries can be filled late, so this polls for up to ten seconds until none is empty.
        while (summaries().any { it.isEmpty() } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        val rows = summaries()
        // Expects 18 rows in all. Row 9 ends in "3]" and row 16 starts with "n1:r1:" followed
        // later by ", n2:r2:", so the nodes appear in list order.
        assertEquals(18, rows.size)
        assertTrue(rows[9], rows[9].endsWith("3]"))
        assertTrue(rows[16], rows[16].startsWith("[n1:r1:") && rows[16].contains(", n2:r2:"))

        // its log switch keeps the console-log marker; its versions button opens the version console
        val logSwitch = fragment.requireView().findViewById<CheckBox>(R.id.console_log)
        // Each click flips the switch, and the DiskCache check follows it: true after the first
        // click, false after the second.
        logSwitch.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(DiskCache.instance.checkCached())
        logSwitch.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(DiskCache.instance.checkCached())
        // The versions button adds a VersionConsoleFragment to the activity's fragment manager.
        fragment.requireView().findViewById<Button>(R.id.console_versions).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.fragments.any { it is VersionConsoleFragment })

        // Dismissing the console delivers the single result 0 to the subscriber.
        fragment.dismiss()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(0), results)
    }
}
