/*
 * During onInit it writes two entries into the shared PageCache singleton, keyed "" and
 * "redenvelopes", both pointing at the route /app/main; the other callbacks are empty and its
 * priority is 0.
 */
package app.startup3

import android.app.Application
import android.content.Context
import app.cache2.PageCache
import com.dn.vi.app.base.app.callback.IAppCallback

class AppCallback : IAppCallback {
    override fun isEnabled(): Boolean {
        return super.isEnabled()
    }

    override fun onAppCreate(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun priority(): Int {
        return 0
    }

    override fun onAppForeground(application: Application) {
    }

    override fun onAttachContext(application: Application, context: Context) {
    }

    override fun onInit(application: Application) {
        // Both puts go through getInstance(), so they land in the same cache object.
        PageCache.getInstance().putPage("", "/app/main")
        PageCache.getInstance().putPage("redenvelopes", "/app/main")
    }
}
