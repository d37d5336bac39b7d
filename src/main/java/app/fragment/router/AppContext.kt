/*
 * Stores the Application once so later code, such as the lazy preferences store, can reach a
 * Context; init must run first, because reading an unset lateinit property throws.
 */
package app.fragment.router

import android.app.Application
import android.content.Context

/** Holds the application instance. */
object AppContext {
    lateinit var application: Application
    val context: Context get() = application
    val shared: AppContext get() = this

    /**
     * Initializes this with the application object.
     */
    fun init(context: Context) {
        application = toApplication(context)
    }

    fun toApplication(context: Context): Application {
        // Any other context is swapped for its application context, so a passed Activity is not
        // kept.
        return if (context is Application) context else context.applicationContext as Application
    }
}
