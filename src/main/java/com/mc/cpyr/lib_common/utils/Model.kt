/*
 * Declaration order fixes the ordinals, from CORNUCOPIA 0 to BOMB 7.
 */
package com.mc.cpyr.lib_common.utils

/** The game mode a reward is played in. */
enum class Model {
    CORNUCOPIA,
    LOTTERY,
    PHRASE,
    MINE,
    SCRATCH,
    CUSTOM,
    KNEE,
    BOMB,
}
