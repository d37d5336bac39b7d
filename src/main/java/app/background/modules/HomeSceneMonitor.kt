/*
 * A PublishSubject, so subscribers get only the signals sent after they subscribe.
 */
package app.background.modules

import io.reactivex.rxjava3.subjects.PublishSubject

/** Home signals (the user left the app by the home key) for the home scene trigger. */
object HomeSceneMonitor {
    val homeState: PublishSubject<String> = PublishSubject.create()
}
