/*
 * Accepts an Int and ignores it, serving as a callback that discards results.
 */
package app.props.console

internal object IntConsumerStub : (Int) -> Unit {
    override fun invoke(value: Int) {
        // No-op
    }
}
