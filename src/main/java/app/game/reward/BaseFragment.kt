/*
 * fetchConfig delivers the value through a callback, and setProgress changes it.
 */
package app.game.reward

/** A stored progress value: loaded once, then updated by the game. */
interface BaseFragment {
    fun fetchConfig(block: (Float) -> Unit)

    fun setProgress(value: Float)
}
