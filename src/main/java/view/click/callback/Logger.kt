/*
 * Interface declaring log, flush and reset; implementers decide what each does.
 */
package view.click.callback

interface Logger {
    fun log(message: String)
    fun flush()
    fun reset()
}
