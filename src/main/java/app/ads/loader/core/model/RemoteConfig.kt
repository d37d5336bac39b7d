/*
 * Wraps the config text. toString prints the text inside the class name.
 */
package app.ads.loader.core.model

/** The remote (MM channel) config text the ad loader received. */
class RemoteConfig(val data: String) {
    override fun toString(): String = "RemoteConfig(data=$data)"
}
