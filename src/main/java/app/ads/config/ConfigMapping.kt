/*
 * Converts CFGTYPE values to the integers 0 to 3 and integer result codes 0 to 8 back to CFGCODE
 * values, following the order of each when.
 */
package app.ads.config

import com.brilavan.core.kinetic.api.Constant

/**
 * The when lists every case with no else, so a new CFGTYPE constant will not compile until it is
 * given a number.
 */
fun cfgTypeToInt(value: Constant.CFGTYPE): Int {
    return when (value) {
        Constant.CFGTYPE.CTYPE_MM -> 0
        Constant.CFGTYPE.CTYPE_AD -> 1
        Constant.CFGTYPE.CTYPE_XYX -> 2
        Constant.CFGTYPE.CTYPE_GAME -> 3
    }
}

// 未知的结果码按连接错误处理
fun intToCfgCode(code: Int): Constant.CFGCODE =
    when (code) {
        // Example: 3 yields FAIL_NET, while -1 or 9 fall through to FAIL_CONNECT_ERROR.
        0 -> Constant.CFGCODE.SUCCESS
        1 -> Constant.CFGCODE.FAIL_TASKING
        2 -> Constant.CFGCODE.FAIL_EXPIRES
        3 -> Constant.CFGCODE.FAIL_NET
        4 -> Constant.CFGCODE.FAIL_CONNECT_ERROR
        5 -> Constant.CFGCODE.FAIL_CONFIG_ERROR
        6 -> Constant.CFGCODE.FAIL_APIGET
        7 -> Constant.CFGCODE.FAIL_DEBUG
        8 -> Constant.CFGCODE.FAIL_ADFLAG
        else -> Constant.CFGCODE.FAIL_CONNECT_ERROR
    }
