/*
 * Holds a spin's prize number, read through getPrize, with optional typed extra data.
 */
package com.net.api.model.lottery

/** The outcome of one spin of the wheel: the prize it stops on, with the server's extra [data]. */
class LotteryResult<T>(private val prize: Int, val data: T? = null) {
    fun getPrize(): Int = prize
}
