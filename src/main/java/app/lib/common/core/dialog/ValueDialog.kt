/*
 * The result travels through one ReactiveFragmentResultObserver, which the subclass makes on
 * demand. showDialog takes that observer's stream before showing the dialog, and setValue pushes
 * into the same observer, so the caller's subscription and the dialog's value meet there. The
 * theme is applied in onCreate, and the window size and background in onStart.
 */
package app.lib.common.core.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineScope

/**
 * A dialog that gives one value back: show it with [showDialog] (or [showForResult]) and the
 * returned Observable emits the value set with [setValue] when the dialog goes away.
 * The subclass gives its content ([inflateBinding] or onCreateView), size and background.
 */
abstract class ValueDialog<T> : DialogFragment() {

    private val resultObserver by lazy { createResultObserver() }

    /**
     * Called once, when resultObserver is first touched.
     */
    abstract fun createResultObserver(): ReactiveFragmentResultObserver<T>

    /** The dialog's content; its root becomes the dialog's view. */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    open fun createBackgroundDrawable(): Drawable? = null

    open val dialogWidth: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    open val dialogHeight: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    /** A theme for the dialog window, or -1 for the default one. */
    open fun getThemeResId(): Int = -1

    /** A style for the dialog window when no theme is given, or -1. */
    open fun getStyleResId(): Int = -1

    /** Work that ends with the dialog. */
    val scope: CoroutineScope
        get() = lifecycleScope

    open fun setValue(value: T) {
        resultObserver.setValue(value)
    }

    fun setResult(value: T) = setValue(value)

    /**
     * The stream is taken before show(), which only commits a fragment transaction, so the stream
     * exists before the dialog's own lifecycle runs.
     */
    fun showDialog(manager: FragmentManager, tag: String?): Observable<T> {
        val result = resultObserver.observe()
        show(manager, tag)
        return result
    }

    fun showForResult(manager: FragmentManager, tag: String?): Observable<T> = showDialog(manager, tag)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touching the lazy property makes the observer exist from onCreate on, even on an
        // instance where showDialog was never called, as after the fragment is recreated.
        resultObserver
        // The theme wins over the style. For example, theme -1 and style 7 gives 7; both -1 gives
        // 0, which setStyle takes as the default theme.
        val theme = getThemeResId().takeIf { it != -1 } ?: getStyleResId().takeIf { it != -1 } ?: 0
        setStyle(STYLE_NO_TITLE, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflateBinding(inflater, container)?.root

    override fun onStart() {
        super.onStart()
        // With no dialog, as when showsDialog is false, nothing is sized.
        val window = dialog?.window ?: return
        window.setLayout(dialogWidth, dialogHeight)
        createBackgroundDrawable()?.let { window.setBackgroundDrawable(it) }
    }
}
