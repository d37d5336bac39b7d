package com.mc.cpyr.rgp.model.utils

/** The kinds of ad that an award shows: a reward video, a splash ad or an interstitial (plaque). */
enum class AwardAdType {
    VIDEO, SPLASH, PLAQUE
}
