/*
 * Reads a URI string from private shared preferences, with the file name and key decoded on each
 * call. hasStoredUri treats null or empty as absent, while getStoredUri uses the application
 * context instead of a passed one.
 */
package app.fragment.router

import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

import android.content.Context
import android.net.Uri
import android.os.Build

object UriPrefs {

  fun isAtLeastAndroid11(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

  fun hasStoredUri(context: Context): Boolean {
    val prefs = context.getSharedPreferences(StringDecoder.decode(byteArrayOf(), 224), Context.MODE_PRIVATE)
    val raw = prefs.getString(StringDecoder2.decode(byteArrayOf(), 197), "")
    return !(raw == null || raw.isEmpty())
  }

  fun getStoredUri(): Uri {
    val prefs = AppContext.application.getSharedPreferences(StringDecoder2.decode(byteArrayOf(), 97), Context.MODE_PRIVATE)
    // With nothing stored, the empty default is parsed, giving an empty Uri rather than null.
    return Uri.parse(prefs.getString(StringDecoder.decode(byteArrayOf(), 146), ""))
  }
}
