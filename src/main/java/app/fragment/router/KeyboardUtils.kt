/*
 * Shows the soft keyboard for a view through the system input method manager and retries by
 * toggling. showKeyboardWithFlags makes the view focusable, requests focus, asks for input with a
 * result receiver and then toggles input, and the receiver toggles again on result codes 1 or 3.
 */
package app.fragment.router

import app.util.text.codec.strings.StringDecoder2

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

  class KeyboardResultReceiver(handler: Handler) : ResultReceiver(handler) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
      // The input method reported the keyboard as hidden; toggle it again.
      if (resultCode == 1 || resultCode == 3) {
        toggleKeyboard()
      }
    }
  }

  val inputMethodManager: InputMethodManager
    get() {
      // The service is looked up from the application context on every access, and a null result
      // throws instead of being returned.
      val service =
        AppContext.application.getSystemService(StringDecoder2.decode(byteArrayOf(), 149))
          ?: throw NullPointerException(StringDecoder2.decode(byteArrayOf(), 10))
      return service as InputMethodManager
    }

  fun toggleKeyboard() {
    inputMethodManager.toggleSoftInput(0, 0)
  }

  fun showKeyboard(view: View) {
    showKeyboardWithFlags(view, 0)
  }

  fun showKeyboardWithFlags(view: View, flags: Int) {
    val inputMethodManager = inputMethodManager

    // Both flags are set first because requestFocus does nothing on a view that cannot take focus.
    view.isFocusable = true
    view.isFocusableInTouchMode = true
    view.requestFocus()
    // Handler() binds to the calling thread's Looper, so this must run on a thread that has one.
    inputMethodManager.showSoftInput(view, flags, KeyboardResultReceiver(Handler()))
    inputMethodManager.toggleSoftInput(2, 1)
  }
}
