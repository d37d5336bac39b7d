package oOooooo.oOooOO0o.oOoOO00O.oOooooo0.alive

/** The keep-alive scheduler: the delays of the app's repeating background work. */
object AliveScheduler {
    /** A delay of [seconds] seconds, in the seconds that the work schedulers take. */
    @JvmStatic
    fun secondsDelay(seconds: Int): Long = seconds.toLong()
}
