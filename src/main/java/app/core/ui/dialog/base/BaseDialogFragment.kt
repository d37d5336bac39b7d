/*
 * Maps this package's hook names onto BaseDialog.BaseDialogFragment: width, backgroundDrawable and
 * animStyle call the matching get method each time they are read, and createContentView forwards
 * to the two-argument onCreateView. onCreate applies getStyle with the current theme, and enter
 * clears resultCode before the base shows the dialog.
 */
package app.core.ui.dialog.base

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.base.ui.dialog.BaseDialog
import io.reactivex.rxjava3.core.Observable

/**
 * The app's binding dialog base (app.base.ui.dialog.BaseDialog) under this package's names: the
 * subclass makes its content in [onCreateView]; its window takes [getDialogWidth],
 * [getDialogBackground] and the window animation [getThemeResId] (0: none); [getStyle] is the dialog
 * style. Entered through [enter], it reports [resultCode] when dismissed.
 */
abstract class BaseDialogFragment : BaseDialog.BaseDialogFragment() {

    var resultCode = 0
        /**
         * The custom JVM name keeps this setter from sharing a signature with setResultCode, which
         * it calls to hand the value to the base.
         */
        @JvmName("keepResultCode") set(value) {
            field = value
            setResultCode(value)
        }

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun getDialogBackground(): Drawable? = null

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getThemeResId(): Int = 0

    open fun getStyle(): Int = STYLE_NO_TITLE

    override val width: Int get() = getDialogWidth()
    override val backgroundDrawable: Drawable? get() = getDialogBackground()
    override val animStyle: Int get() = getThemeResId()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        onCreateView(inflater, container)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // theme is read before setStyle changes the style, so the dialog keeps its current theme
        // and only the style changes.
        setStyle(getStyle(), theme)
    }

    override fun enter(host: FragmentManager, tag: String): Observable<Int> {
        // Reset through the setter, so the base also sees 0, and a dialog closed without setting a
        // code reports 0 instead of the code from its last showing.
        resultCode = 0
        return super.enter(host, tag)
    }
}
