/*
 * Returns its string argument unchanged, typed as a CharSequence.
 */
package app.props.console

internal object IdentityStringLambda : (String) -> CharSequence {
    override fun invoke(p1: String): CharSequence = p1
}
