/*
 * Starts the app the way a launcher would and checks its setup. App is the application and
 * AppContext holds it, the config resolves MainActivity, the gauge tops out at 100, and the tabs
 * keep registry order in health mode. The second test follows the status notification from the
 * date-watch service, through the activity that receives its tap, to MainActivity. The third calls
 * the app delegate's receiver directly and checks that only the data URI is forwarded.
 */
package com.cc.run.app

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import app.ads.idleUntil
import app.fragment.router.AppContext
import app.launch.AppManager
import app.game.reward.GaugeController
import app.items.store.ItemStore
import app.main.MainActivity
import app.proxy.config2.ConfigHolder
import app.service.DateWatchService
import com.google.android.material.tabs.TabLayout
import net.deandroidwk.daectstech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startRunsAppSetupAndShowsTheHomeTabsInRegistryOrder() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

        assertTrue(app is App)
        assertSame(app, AppContext.application)
        assertEquals(MainActivity::class.java, ConfigHolder.instance.resolveClass())
        assertEquals(100f, GaugeController.instance.maxValue())

        val registered = ItemStore.getInstance().items.map { it.title }
        // Ten tabs are registered, but only those with a screen are shown.
        assertEquals(10, registered.size)
        val tabs = activity.findViewById<TabLayout>(R.id.main_tabs)
        // Tab titles come from activity.items by tab position.
        val shown = (0 until tabs.tabCount).map { activity.items[it].title }
        // The shown tabs are the registered ones that have a screen, in registration order.
        assertEquals(registered.filter { it in shown }, shown)
        // Without the buy-channel setting the core SDK knows no paid channel: health mode.
        assertTrue(AppManager.isAgreed())
        assertEquals(listOf("RunTab", "HealthTab", "WaterTab"), activity.items.map { it::class.java.simpleName })
    }

    @Test
    fun theStatusNotificationsTapOpensMainActivityThroughTheAppsReceiver() {
        val app = RuntimeEnvironment.getApplication()
        // The start schedules the notification refresh, whose work starts the date-watch service.
        idleUntil { shadowOf(app).peekNextStartedService() != null }
        // Runs the started service by hand, calling create and then onStartCommand with flags 0
        // and start id 1, so that it posts its notification.
        Robolectric.buildService(DateWatchService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // Sending the posted notification's content intent has the same effect as tapping it; the
        // launched activity is recorded on the application's shadow.
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(33841).contentIntent.send()

        // The tap's page (the manifest's activity for its action) hands it to the receiver.
        val tap = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val page = Class.forName(app.packageManager.resolveActivity(tap, 0)!!.activityInfo.name) as Class<Activity>
        val opened = Robolectric.buildActivity(page, tap).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(opened).nextStartedActivity.component!!.className)
        // The page hands the tap to MainActivity and finishes straight away.
        assertTrue(opened.isFinishing)
    }

    @Test
    fun intentRouterForwardsOnlyTheDataUriToMainActivity() {
        val app = RuntimeEnvironment.getApplication()
        val receiver = App.AppDelegate(app).getReceiver()
        val uri = Uri.parse("daectstech://open/page")
        val from = Robolectric.buildActivity(android.app.Activity::class.java).get()
        // The intent carries an action, a data URI and an extra, so the test can see which parts
        // are forwarded.
        val result = receiver.handleIntent(from, Intent(Intent.ACTION_VIEW, uri).putExtra("k", "v"))

        val started = shadowOf(from).nextStartedActivity
        assertEquals(0, result)
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals(uri, started.data)
        // Only the URI survives: the forwarded intent has no action and no extras.
        assertEquals(null, started.action)
        assertEquals(null, started.extras)
        // A broadcast with a null intent returns -1, while the handled view intent above returned
        // 0.
        assertEquals(-1, receiver.handleBroadcast(app, intent = null))
    }
}
