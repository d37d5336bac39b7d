/*
 * Integer callback that does nothing with the value it receives.
 */
package app.props.console

internal object ConsoleIntCallback : (Int) -> Unit {
    override fun invoke(value: Int) {
        // no-op
    }
}
