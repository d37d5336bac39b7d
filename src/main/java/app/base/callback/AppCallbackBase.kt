package app.base.callback

import android.app.Application
import android.content.Context

import com.dn.vi.app.base.app.callback.IAppCallback

import app.fragment.api.FragmentFactory

abstract class AppCallbackBase : IAppCallback {
    abstract val modules: Map<String, FragmentFactory>

    override fun oOooooo0(): Int = 1000

    override fun ooO0Oo0O(application: Application) = Unit

    override fun ooOO0oO(application: Application, context: Context) = Unit

    override fun oO0O0oo0(application: Application) {
        AppCallbackRegistry.registerCallbacks(modules)
    }

    override fun oOoOO00O(): Boolean = super.oOoOO00O()

    override fun oo00o00O(application: Application) = Unit

    override fun o0oOoo00(application: Application, level: Int) = Unit
}
