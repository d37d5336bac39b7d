/*
 * Another integer callback that accepts a value and does nothing.
 */
package app.props.console

internal object LogLevelIntLambdaAlt : (Int) -> Unit {
    override fun invoke(value: Int) {
        // no-op
    }
}
