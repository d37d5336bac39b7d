/*
 * Application-level callback whose only active hook is onCreate. There it registers the shared
 * BooleanObserver on the AppState init-state LiveData, sets Session priority and cache size, and
 * installs FragmentFactoryImpl as the ScreenRouter value. The other lifecycle hooks do nothing.
 */
package app.init2

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import app.media.screen.ScreenRouter
import app.media.screen.Session
import app.news.impl.FragmentFactoryImpl
import com.kit.state.core.AppState
import app.util.text.codec.strings.StringDecoder

class AppInitCallback : IAppCallback {
    override fun onTerminate(application: Application) {
    }

    override fun onCreate(application: Application) {
        // observeForever takes no lifecycle owner, so the observer stays registered until it is
        // explicitly removed.
        AppState.initState().observeForever(BooleanObserver.instance)
        val session = Session
        session.instance.priority = 1
        session.instance.cacheSize = 3
        ScreenRouter.instance.value = FragmentFactoryImpl()
    }

    override fun attachBaseContext(application: Application, base: Context) {
    }

    override fun isEnabled(): Boolean {
        return super.isEnabled()
    }

    override fun onTrimMemory(application: Application, level: Int) {}

    override fun getPriority(): Int {
        return Int.MAX_VALUE - 1
    }

    override fun onLowMemory(application: Application) {}

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 183)
        }
    }
}
