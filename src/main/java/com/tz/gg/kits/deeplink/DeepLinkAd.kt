package com.tz.gg.kits.deeplink

/** The ad a deep link asks to show before it opens its page, by the position named in the link. */
enum class DeepLinkAd(val position: String) {
    /** The splash ad, over the landing page. */
    SPLASH("splash"),

    /** The awaken ad, in the full-screen ad activity. */
    AWAKEN("awaken")
}
