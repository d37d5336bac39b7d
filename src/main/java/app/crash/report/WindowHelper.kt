/*
 * Adjusts an Android Window for edge-to-edge display and reads related system state. setupWindow
 * makes the status bar transparent and lets content extend into the short-edge cutout, returning
 * the helper so calls can chain. setImmersive hides the status and navigation bars with sticky
 * immersive flags and applies the same cutout mode. getStatusBarHeight reads the system status-bar
 * dimension and rescales it between system and app densities, and isKeyguardLocked queries
 * KeyguardManager.
 */
package app.crash.report

import android.app.KeyguardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import kotlin.math.roundToInt

object WindowHelper {

  /**
   * @return 检测手机锁屏
   */
  fun isKeyguardLocked(ctx: Context): Boolean {
    // If the lookup does not yield a KeyguardManager, the safe cast gives null and the method
    // reports false.
    val keyguardManager = ctx.getSystemService(StringDecoder2.decode(byteArrayOf(), 208)) as? KeyguardManager
    return keyguardManager?.isKeyguardLocked ?: false
  }

  fun setupWindow(window: Window): WindowHelper {
    setStatusBarTransparent(window)
    applyDisplayCutoutMode(window)
    return this
  }

  /**
   * Get the height of the status bar.
   * 系统值小于应用值时，按两者密度比换算应用值
   *
   * @return 状态栏高度，获取失败时为0
   */
  fun getStatusBarHeight(activity: Context): Int {
    try {
      // getIdentifier returns 0 when no such resource exists, and the check below then falls
      // through to the 0 result.
      val idStatusBarHeight = Resources.getSystem().getIdentifier(
          StringDecoder.decode(byteArrayOf(), 100),
          StringDecoder2.decode(byteArrayOf(), 201),
          StringDecoder.decode(byteArrayOf(), 83))
      if (idStatusBarHeight > 0) {
        // The same id is read through the app's Resources and through the system Resources; the
        // two values differ when the app's display density differs from the system's.
        val defaultDensityPixels = activity.resources.getDimensionPixelSize(
            idStatusBarHeight)
        val mappedDensityPixels = Resources.getSystem().getDimensionPixelSize(
            idStatusBarHeight)
        // When the system value is smaller, the app value is scaled by system density over app
        // density and rounded. For example, app 84 px, system density 2.0 and app density 2.625
        // give 84 × 2.0 / 2.625 = 64.
        return if (mappedDensityPixels < defaultDensityPixels) {
          (defaultDensityPixels * Resources.getSystem().displayMetrics.density / activity.resources.displayMetrics.density).roundToInt()
        } else {
          mappedDensityPixels
        }
      }
    } catch (ignored: Resources.NotFoundException) {
    }

    return 0
  }

  /**
   * 兼容刘海屏、水滴屏的手机：内容延伸到短边刘海区域
   */
  fun applyDisplayCutoutMode(window: Window) {
    // layoutInDisplayCutoutMode exists only from API 28; on lower levels the window is left
    // unchanged.
    if (Build.VERSION.SDK_INT >= 28) {
      val attributes = window.attributes
      attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
      // The edited attributes object is assigned back, because that assignment is what makes the
      // window apply the new layout params.
      window.attributes = attributes
    }
  }

  /**
   * 状态栏透明，内容延伸到状态栏下；
   * 4.4（19、20）上改用半透明状态栏。
   */
  fun setStatusBarTransparent(window: Window) {
    if (Build.VERSION.SDK_INT >= 21) {
      window.statusBarColor = Color.TRANSPARENT
      val decorView = window.decorView
      // This assignment replaces any systemUiVisibility flags already set on the decor view,
      // rather than adding to them.
      decorView.systemUiVisibility =
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    } else if (Build.VERSION.SDK_INT >= 19) {
      window.setFlags(
          WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
          WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
      )
    }
  }

  /**
   * 设置覆盖状态栏 全屏沉浸
   *
   * @param window 当前窗体
   * @see View.SYSTEM_UI_FLAG_HIDE_NAVIGATION 底部导航 隐藏
   *
   * @see View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY 隐藏后，边缘滑动时临时出现
   *
   * @see View.SYSTEM_UI_FLAG_FULLSCREEN 状态栏隐藏
   *
   * @see View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN 布局延伸到状态栏下
   *
   * @see View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION 布局延伸到导航栏下
   */
  fun setImmersive(window: Window): WindowHelper {
    val decorView = window.decorView
    // This overwrites the flags set by setStatusBarTransparent, so calling it after setupWindow
    // drops LAYOUT_STABLE.
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
        View.SYSTEM_UI_FLAG_FULLSCREEN or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    applyDisplayCutoutMode(window)
    return this
  }
}
