/*
 * Test helpers that open an activity through ARouter from a bare Activity, then start the intent
 * that was asked for, since Robolectric only records it. openInContainer passes the page route as
 * a string extra. startedBy reads the last started intent, lets the caller change it, and builds
 * and sets up the activity class it names.
 */
package app.container

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.util.text.codec.strings.StringDecoder2
import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Opens [page] by its route path in [container] (opened by its route), the way app.rpg.common's navigate() hands a container a page's path. */
fun openInContainer(page: String, container: String = "/open/activity/container_full", fill: (Intent) -> Unit = {}): FragmentActivity {
    val from = Robolectric.buildActivity(Activity::class.java).setup().get()
    // The extra's key comes from StringDecoder2. navigation(from) leaves the intent recorded on
    // from.
    ARouter.getInstance().build(container).withString(StringDecoder2.decode(byteArrayOf(), 113), page).navigation(from)
    return startedBy(from, fill)
}

/** Starts, as the system would, the activity that [from] asked for last (its intent first given to [fill]). */
fun startedBy(from: Activity, fill: (Intent) -> Unit = {}): FragmentActivity {
    // Idles first, so a navigation posted to the main looper has produced its intent.
    ShadowLooper.idleMainLooper()
    val intent = shadowOf(from).nextStartedActivity
    fill(intent)
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<FragmentActivity>
    val activity = Robolectric.buildActivity(type, intent).setup().get()
    ShadowLooper.idleMainLooper()
    return activity
}
