/*
 * Function object with an empty invoke that returns Unit when called.
 */
package com.tz.scenes.utils

object ClipBoardHelperCheckAndroidVer2 : () -> Unit {
    override fun invoke() {
        // 空实现
    }
}
