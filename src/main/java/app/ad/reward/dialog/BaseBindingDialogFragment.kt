/*
 * Base for dialogs built on a data-binding layout. onCreateView first blocks cancelling by outside
 * touch and the back key. It then asks the subclass's createBinding for the binding, stores it and
 * returns it. show goes ahead only when canShow passes, so a blocked dialog never reaches the
 * fragment manager. onStart dims the content behind the dialog, and background, theme and style
 * come from a transparent drawable and AdTransitionAnimations.
 */
package app.ad.reward.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.game.reward.GaugeController
import app.update.scheduler.NetworkUpdateScheduler
import app.core.ui.dialog.base.BaseDialogFragment
import app.core.ui.dialog.style.anim.AdTransitionAnimations
import androidx.fragment.app.FragmentManager as HostActivity

abstract class BaseBindingDialogFragment<T : ViewDataBinding> : BaseDialogFragment() {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    // 뒤로 가기 키 입력을 소비해 다이얼로그가 닫히지 않게 함
    class DismissOnBackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // True for every back key event, both press and release, so all of them are consumed;
            // any other key returns false and keeps its default handling.
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    // 공통 설정 (결합 전)
    fun setupDialog() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(DismissOnBackKeyListener())
    }

    // 결합 → 호출되는 함수
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        setupDialog()
        binding = createBinding(inflater, container)
        return binding
    }

    fun canShow(): Boolean {
        return !GaugeController.instance.isMaxed() && NetworkUpdateScheduler.isDebugEnabled()
    }

    override fun show(manager: HostActivity, tag: String?) {
        if (!canShow()) return
        super.show(manager, tag)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            attributes?.apply {
                this.dimAmount = 0.8f
            }
            // Assigning the attributes back to the window is what applies the new dimAmount of
            // 0.8; changing the object alone does not update the window.
            attributes = attributes
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getDialogBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun getThemeResId(): Int {
        return AdTransitionAnimations.themeResId()
    }

    override fun getStyle(): Int {
        return AdTransitionAnimations.styleResId()
    }
}
