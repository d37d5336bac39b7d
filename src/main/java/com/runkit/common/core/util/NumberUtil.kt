/*
 * Rounds from the float's printed decimal string, toward zero: 2.999f at scale 2 gives "2.99", and
 * -1.239f gives "-1.23".
 */
package com.runkit.common.core.util

import java.math.BigDecimal
import java.math.RoundingMode

object NumberUtil {
    /** [value] with [scale] decimal places, rounded down. */
    fun format(value: Float, scale: Int): String =
        BigDecimal(value.toString()).setScale(scale, RoundingMode.DOWN).toPlainString()
}
