/*
 * Integer callback whose invoke ignores its argument and returns Unit.
 */
package app.props.console

internal object LogLevelIntLambda : (Int) -> Unit {
    override fun invoke(value: Int) {
        // no-op
    }
}
