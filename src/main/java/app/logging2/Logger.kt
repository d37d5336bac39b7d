/*
 * Logger is the single-method sink that AndroidLogger and its held target implement.
 */
package app.logging2

interface Logger {
    fun log(priority: Int, tag: String, msg: String, throwable: Throwable?)

    companion object
}
