/*
 * getInstance returns the object itself, and onSceneShown only sets HomeEnv's home-shown flag to
 * true.
 */
package com.tz.scenes.impl.core.manager

import trigger.home.HomeEnv

/** Records a popup scene that has been shown in the home popup's state (today's count, the time, shown). */
object SceneStateManager {
    fun getInstance(): SceneStateManager = this

    fun onSceneShown() = HomeEnv.setHomeShown(true)
}
