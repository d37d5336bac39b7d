/*
 * A getter that hands out this package's RouteKey logger on every read.
 */
package app.media.screen

import app.logging2.TaggedLogger

/** The news pages' log channels. */
object ItemModel {
    val RouteKey: TaggedLogger get() = app.media.screen.RouteKey
}
