/*
 * The timestamp is taken once, when the object is first accessed.
 */
package app.props.console

/** When the console's state was first loaded in this process. */
internal object ConsoleState {
    val timestamp: Long = System.currentTimeMillis()
}
