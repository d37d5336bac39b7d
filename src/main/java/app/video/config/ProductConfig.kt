/*
 * Holds the last RemoteUserInfo given to setUserInfo.
 */
package app.video.config

import app.video.user.RemoteUserInfo

/** The video-money product's state kept for the app's pages: the user info from the last successful update. */
object ProductConfig {
    /**
     * Volatile, so a write on one thread is seen by readers on others.
     */
    @Volatile
    private var userInfo: RemoteUserInfo? = null

    fun setUserInfo(info: RemoteUserInfo) {
        userInfo = info
    }
}
