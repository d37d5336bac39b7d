/*
 * One shared scope on the main thread. Its SupervisorJob keeps one failed coroutine from
 * cancelling the scope or its sibling coroutines.
 */
package com.tz.scenes.impl.manager.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The coroutine scope that the scene triggers run in. */
object SceneScope {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun get(): CoroutineScope = scope
}
