/*
 * Holds back a dialog's result until an ad shown at dismissal has finished. While shouldShowAd()
 * is true, setValue keeps the value in pendingResult instead of passing it to ValueDialog.
 * dismissAllowingStateLoss then loads the ad for getPlacementId(). On CLOSE or ERROR, inside
 * adHelper.runWhenReady, it turns saving off, replays the kept value through setValue so it
 * reaches the parent, and only then really dismisses. The dialog is also drawn full-screen on a
 * transparent background with a 0.8 dim.
 */
package ad.dialog.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import app.lib.common.core.dialog.ValueDialog
import app.lib.common.core.util.lifecycle.LifeHolder
import app.ad.dialog.AdManager
import app.prefs.popup.PopupManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 基础对话框类 - 处理广告相关逻辑
 * 继承自抽象的ValueDialog类
 */
abstract class AdDialogFragment<T> : ValueDialog<T>() {

    // 暂存的待处理结果值
    private var pendingResult: T? = null

    // 控制结果保存的开关
    private var saveResultEnabled: Boolean = true

    // 生命周期辅助对象（延迟初始化）
    private val adHelper by lazy { LifeHolder(this) }

    /**
     * 重写setValue方法，添加广告处理逻辑
     * @param value 要设置的值
     */
    override fun setValue(value: T) {
        // Both flags must hold; once saveResultEnabled is false, every later value goes straight
        // to the parent.
        if (shouldShowAd() && saveResultEnabled) { // 需要展示广告时先暂存结果
            pendingResult = value
        } else {
            super.setValue(value) // 直接调用父类方法
        }
    }

    /**
     * 重写dismiss方法，添加广告显示逻辑
     */
    override fun dismissAllowingStateLoss() {
        if (shouldShowAd()) {
            // 获取广告位ID
            val adId = getPlacementId()
            // 加载广告并处理不同广告状态
            AdManager.loadAdWithStatus(adId, childFragmentManager) { adStatus->
                when (adStatus) {
                    AdStatus.CLOSE -> {
                        // 广告关闭后：提交暂存的结果并关闭对话框
                        adHelper.runWhenReady {
                            // This has to come before the replay, or setValue would store the
                            // value in pendingResult again and it would never be delivered.
                            saveResultEnabled = false
                            // If no value was set while the ad mode was on, pendingResult is null
                            // and the dialog closes with no result.
                            pendingResult?.let { setValue(it) }
                            super.dismissAllowingStateLoss() // 直接调用父类方法
                        }
                    }
                    // This case is handled the same way as CLOSE, so the result is still delivered
                    // when the ad fails.
                    AdStatus.ERROR -> {
                        // 广告失败后的处理逻辑
                        adHelper.runWhenReady {
                            saveResultEnabled = false
                            pendingResult?.let { setValue(it) }
                            super.dismissAllowingStateLoss() // 直接调用父类方法关闭
                        }
                    }
                    // The dialog stays open here; it only closes once CLOSE or ERROR arrives.
                    AdStatus.SHOW_SUCCESS -> {
                        PopupManager.showPopupB()
                    }
                    else -> {
                        // 其他状态不处理
                    }
                }
            }
        } else {
            super.dismissAllowingStateLoss()
        }
    }
    abstract fun getPlacementId(): String

    // 判断是否需要显示广告（抽象方法，需要子类实现）
    abstract fun shouldShowAd(): Boolean

    /**
     * 重写createBackgroundDrawable方法，设置背景为透明
     */
    override fun createBackgroundDrawable(): Drawable? {
        // 将对话框背景透明
        return ColorDrawable(Color.TRANSPARENT)
    }

    /**
     * 重写onStart方法，设置背景暗度
     */
    override fun onStart() {
        super.onStart()
        // The dialog can be null, and the null-safe calls then skip the dim setting.
        val window = dialog?.window
        window?.attributes?.apply {
            dimAmount = 0.8f
        }.also {
            // The attributes are assigned back so the window applies the changed dimAmount.
            window?.attributes = it
        }
    }

    /**
     * 重写dialogWidth和dialogHeight，设置对话框尺寸
     */
    override val dialogWidth: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Together with the transparent background, this makes the dialog cover the whole screen.
     */
    override val dialogHeight: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT
}
