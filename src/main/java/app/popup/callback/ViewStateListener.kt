package app.popup.callback

import android.view.View

/**
 * 视图状态变化回调
 */
interface ViewStateListener {
  /** 可见状态变化回调 */
  fun onVisibilityChanged(view: View, isVisible: Boolean): Boolean
}
