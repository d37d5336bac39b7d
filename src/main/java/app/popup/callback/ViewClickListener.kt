package app.popup.callback

import android.view.View

/**
 * 视图点击事件回调
 */
interface ViewClickListener {
  /** 是否消费了点击事件 */
  fun onClick(view: View?): Boolean
}
