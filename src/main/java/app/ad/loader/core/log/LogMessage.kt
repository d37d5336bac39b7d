/*
 * Forwards the tag and message unchanged to logger.info, adding nothing of its own.
 */
package app.ad.loader.core.log

import app.logging2.TaggedLogger

/** Info line of [logger], tagged with the ad's own log tag. */
fun logMessage(logger: TaggedLogger, tag: String, message: String) {
    logger.info(tag, message)
}
