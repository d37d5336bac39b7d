/*
 * Three constants naming red-packet sounds: new, preview and reward.
 */
package com.dn.cxs.common.utils

enum class SoundRes {
    REDPACKET_NEW,
    REDPACKET_PREVIEW,
    REDPACKET_REWARD
}
