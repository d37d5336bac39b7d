/*
 * Names the three ad formats an award can play.
 */
package com.mc.cpyr.rgp.model.utils

/** The kind of ad that an award plays. */
enum class AwardAdType {
    VIDEO,
    SPLASH,
    PLAQUE,
}
