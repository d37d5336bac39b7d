/*
 * Subclasses put their start-up work in init(), which create calls when androidx.startup runs the
 * initializer. dependencies() makes OpenInitializer run before any of them.
 */
package startup.task.core

import android.content.Context
import androidx.startup.Initializer
import com.vellafen.api.OpenInitializer

/**
 * A start-up task of the app: the manifest's androidx.startup provider runs [init] once, after
 * OpenInitializer has kept the application.
 */
abstract class AppInitializer : Initializer<Unit> {
    abstract fun init()

    override fun create(context: Context) {
        init()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(OpenInitializer::class.java)
}
