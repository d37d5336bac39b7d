/*
 * Declaration order fixes the ordinals: REDPACKET 0, GIFTBAG 1, GOLD 2.
 */
package com.mc.cpyr.lib_common.dialog

/** What a game award pays out: a red packet, a gift bag or gold. */
enum class GameAwardType {
    REDPACKET,
    GIFTBAG,
    GOLD
}
