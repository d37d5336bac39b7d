/*
 * Builds popup content views from an ItemProvider and works out screen size and anchor positions
 * for popups. getAnchorRect calls getScreenWidth and getScreenHeight. Both read real display
 * metrics through a WindowManager fetched by a decoded service name, so all three throw
 * NullPointerException when that service is unavailable.
 */
package app.popup.layout

import android.content.Context
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.ui.layout.item.ItemProvider
import app.popup.widget.base.view.params.PopupLayoutParams
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder

/**
 * 弹窗布局辅助类
 */
object PopupHelper {

  /**
   * 创建内容视图
   */
  fun createContentView(inflater: LayoutInflater, provider: ItemProvider?): View? {
    // A null provider yields null and nothing is inflated; otherwise the inflated view wraps its
    // content and its layout params carry the provider's minimum width and height, line limit and
    // column count.
    if (provider != null) {
      val view = provider.inflate(inflater)
      val layoutParams = PopupLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      layoutParams.minWidth = provider.getMinWidth()
      layoutParams.maxLines = provider.getMaxLines()
      layoutParams.columnCount = provider.getColumnCount()
      layoutParams.minHeight = provider.getMinHeight()
      view.layoutParams = layoutParams
      return view
    }
    return null
  }

  /**
   * 获取屏幕宽度
   */
  fun getScreenWidth(context: Context): Int {
    val service = context.getSystemService(StringDecoder.decode(byteArrayOf(), 207))
    if (service != null) {
      val windowManager = service as WindowManager
      val outMetrics = DisplayMetrics()
      windowManager.defaultDisplay.getRealMetrics(outMetrics)
      return outMetrics.widthPixels
    }
    throw NullPointerException(ByteStringDecoder.decode(byteArrayOf(), 167))
  }

  /**
   * 获取锚点矩形：视图在窗口中的位置按屏幕尺寸取模后，再减去偏移量
   */
  fun getAnchorRect(view: View, offsetX: Int, offsetY: Int): Rect {
    val location = IntArray(2)
    view.getLocationInWindow(location)
    val screenWidth = getScreenWidth(view.context)
    val screenHeight = getScreenHeight(view.context)
    // Kotlin's % keeps the sign of the dividend, so negative results are shifted up by a screen
    // size: with width 1080, x = 1200 gives 120 and x = -100 gives -100, then 980.
    var left = location[0] % screenWidth
    var top = location[1] % screenHeight
    if (left < 0) left += screenWidth
    if (top < 0) top += screenHeight
    val rect = Rect()
    // The size comes from measuredWidth and measuredHeight, so an unmeasured view gives an empty
    // rect at the wrapped corner.
    rect.set(left, top, left + view.measuredWidth, view.measuredHeight + top)
    // The offsets are subtracted, so offsetX 20 moves a left edge of 120 to 100.
    rect.offset(-offsetX, -offsetY)
    return rect
  }

  /**
   * 获取屏幕高度
   */
  fun getScreenHeight(context: Context): Int {
    val service = context.getSystemService(ByteStringDecoder.decode(byteArrayOf(), 255))
    if (service != null) {
      val windowManager = service as WindowManager
      val outMetrics = DisplayMetrics()
      windowManager.defaultDisplay.getRealMetrics(outMetrics)
      return outMetrics.heightPixels
    }
    throw NullPointerException(ByteStringDecoder.decode(byteArrayOf(), 219))
  }
}
