/*
 * The platform onCreate(Bundle) runs first and then calls the no-argument onCreate hook.
 * Subclasses override that hook to set up the page without handling the saved state.
 */
package app.host.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** An activity whose pages may show ad and content-SDK fragments. */
open class AdHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate()
    }

    /** Sets the page up once the activity is created. */
    open fun onCreate() {
    }

    /** Closes the page that shows the ad. */
    fun dismiss() = finish()
}
