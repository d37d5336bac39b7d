/*
 * Starts the city picker activity with Robolectric and expects create() to throw an
 * SQLiteException raised inside HistoryDao.getAll. It then checks that the config, the city list
 * and the side bar were already set up before the failure. The finally block unregisters the
 * activity from the default EventBus in case create registered it before failing.
 */
package com.tz.gg.zz.citypicker

import android.content.Intent
import android.database.sqlite.SQLiteException
import android.view.View
import app.history.city.picker.core.R
import com.tz.gg.zz.citypicker.ui.CityPickerActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The city picker, started by its class as a caller would: it lays out its screen and its side bar,
 * then reads its cities from HistoryDao, whose SQL is hidden, so it stops there.
 */
@RunWith(RobolectricTestRunner::class)
class CityPickerActivityTest {
    @Test
    fun laysOutItsScreenThenStopsAtTheStoresHiddenQuery() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(CityPickerActivity::class.java, Intent(app, CityPickerActivity::class.java))
        try {
            // create() runs onCreate, where the query is expected to throw.
            controller.create()
            fail("the city store's query is hidden")
        } catch (e: SQLiteException) {
            // The stack trace is searched so that an SQLiteException from any other query still
            // fails the test.
            assertTrue(e.stackTrace.any { it.className == "app.history.storage.HistoryDao" && it.methodName == "getAll" })
        } finally {
            EventBus.getDefault().unregister(controller.get())
        }
        // controller.get() still returns the activity after the failed create, so its state up to
        // the failure can be checked.
        val activity = controller.get()
        assertNotNull(activity.config)
        assertNotNull(activity.findViewById<View>(R.id.city_list))
        assertNotNull(activity.findViewById<View>(R.id.side_bar))
    }
}
