/*
 * Function object whose invoke does nothing and returns Unit.
 */
package com.tz.scenes.utils

object ClipBoardHelperCheckAndroidVer1 : () -> Unit {
    override fun invoke() {
        // 空实现
    }
}
