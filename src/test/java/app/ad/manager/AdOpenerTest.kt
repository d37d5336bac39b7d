/*
 * Starts the ad page through AdOpener from a live host. It then writes the started Intent into a
 * Parcel and reads it back, so the extras are really marshalled, as they are between activities.
 * Last, it launches AdActivity with the copy and checks that its loading view is GONE.
 */
package app.ad.manager

import android.content.Intent
import android.os.Parcel
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.vellafen.api.biz.ad.AdActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The ad page that AdOpener opens shows no loading view; its parameters come through a parcel, as the system hands them on. */
@RunWith(RobolectricTestRunner::class)
class AdOpenerTest {
    @Test
    fun theOpenedAdPageHidesItsLoadingView() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AdOpener.openAdActivity(host)
        val parcel = Parcel.obtain()
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.writeToParcel(parcel, 0)
        // Rewinds the parcel so the read starts at the beginning of what was written.
        parcel.setDataPosition(0)
        // The extras class loader lets AdActivity's parcelable parameters be unmarshalled when the
        // page reads them.
        val sent = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(AdActivity::class.java.classLoader) }
        parcel.recycle()

        val page = Robolectric.buildActivity(AdActivity::class.java, sent).setup().get()
        assertEquals(View.GONE, page.binding.loadingView.visibility)
    }
}
