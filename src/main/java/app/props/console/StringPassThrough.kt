/*
 * Returns each string unchanged as a CharSequence, used as a join transform.
 */
package app.props.console

internal object StringPassThrough : (String) -> CharSequence {
    override fun invoke(value: String): CharSequence {
        return value
    }
}
