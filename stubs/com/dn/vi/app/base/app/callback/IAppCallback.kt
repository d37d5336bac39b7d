// Stand-in for the base library's app-start component interface (not served): the members that the
// project's components override. ComponentManager runs each enabled component, in priority order,
// at the application's steps: attach, create, init.
package com.dn.vi.app.base.app.callback

import android.app.Application
import android.content.Context

interface IAppCallback {
    fun isEnabled(): Boolean = true

    fun getPriority(): Int = 0

    fun priority(): Int = getPriority()

    fun isAsync(): Boolean = false

    fun attachBaseContext(application: Application, base: Context) {}

    fun onAttachContext(application: Application, context: Context) = attachBaseContext(application, context)

    fun onCreate(application: Application) {}

    fun onAppCreate(application: Application) = onCreate(application)

    fun onInit(application: Application) {}

    fun onAppForeground(application: Application) {}

    fun onTrimMemory(application: Application, level: Int) {}

    fun onLowMemory(application: Application) {}

    fun onTerminate(application: Application) {}
}
