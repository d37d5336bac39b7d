/*
 * state is plain mutable data starting at 0; PopupScenesViewModel sets it to 2 and 3 around each
 * call of run.
 */
package app.ad.dao

/**
 * One step of a scene's scan page: [run] does the work and answers whether it succeeded.
 * [state]: 0 waiting, 2 running, 3 done.
 */
class CacheTask(val name: String, val run: suspend () -> Boolean) {
    var state: Int = 0
}
