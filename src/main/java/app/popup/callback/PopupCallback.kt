package app.popup.callback

/**
 * 显示/隐藏回调
 */
interface PopupCallback {
  /** 显示回调 */
  fun onShow();
  /** 隐藏回调 */
  fun onDismiss();
}
