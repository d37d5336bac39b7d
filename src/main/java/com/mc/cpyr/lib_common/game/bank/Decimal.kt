/*
 * unit is the digit count itself, from 0 for NONE_DECIMAL to 3 for THREE_DECIMAL.
 */
package com.mc.cpyr.lib_common.game.bank

/** How many decimals an amount is shown and stored with. */
enum class Decimal(val unit: Int) {
    NONE_DECIMAL(0),
    ONE_DECIMAL(1),
    TWO_DECIMAL(2),
    THREE_DECIMAL(3),
}
