/*
 * Consumes the Back key so the dialog it is attached to ignores it, while other keys pass on.
 */
package app.dialog.reward

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * 对话框按键监听器
 * 用于禁用返回键
 */
class RewardShowKeyListener : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {

        // 禁用返回键，防止用户通过返回键关闭对话框
        return keyCode == KeyEvent.KEYCODE_BACK
    }

}
