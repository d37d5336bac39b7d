/*
 * Subclasses supply a binding and may override size and background. onCreateView installs the
 * binding, onStart applies the window settings, and results flow through one subject shared by
 * every showForResult call.
 */
package app.base.common.core.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A dialog whose content is a data-binding layout, sized by [width] and [height] over
 * [backgroundDrawable]. Shown with [showForResult], it hands what the subclass passes to
 * [dispatchResult] to the caller.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /**
     * A PublishSubject never replays, so results dispatched before a subscription are lost. It is
     * never completed here.
     */
    private val results = PublishSubject.create<Any>()

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open val width: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    open val height: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    /** The window's background; null keeps the theme's. */
    open val backgroundDrawable: Drawable?
        get() = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A window feature must be requested before the dialog's content is set, and
        // DialogFragment sets that content after onCreateView.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = createBinding(inflater, container)
        // Makes LiveData in the layout stop updating once the dialog's view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, which shows the dialog, so the window exists and takes the
        // size.
        dialog?.window?.let { window ->
            backgroundDrawable?.let { window.setBackgroundDrawable(it) }
            window.setLayout(width, height)
        }
    }

    /** Shows the dialog; the returned Observable emits each result the dialog dispatches. */
    fun showForResult(manager: FragmentManager, tag: String?): Observable<Any> {
        show(manager, tag)
        return results
    }

    /** Hands a result to the caller of [showForResult]. */
    protected fun dispatchResult(result: Any) {
        results.onNext(result)
    }
}
