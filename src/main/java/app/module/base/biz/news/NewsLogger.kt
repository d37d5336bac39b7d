/*
 * Tagged logger that writes under the tag "news", with log as a shorthand for debug.
 */
package app.module.base.biz.news

import app.logging2.TaggedLogger

/** The news module's log (the hot-news widget and its list). */
object NewsLogger : TaggedLogger() {
    override val tag = "news"

    fun log(type: String, message: String) = debug(type, message)
}
