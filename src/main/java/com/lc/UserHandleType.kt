/*
 * Enumerates four user handling categories: amount, pack, old and sign.
 */
package com.lc

/**
 * 用户处理类型
 */
enum class UserHandleType {

    AMOUNT,


    PACK,


    OLD,


    SIGN
}
