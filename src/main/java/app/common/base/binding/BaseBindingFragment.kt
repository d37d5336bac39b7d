/*
 * Keeps a fragment's binding alive only between view creation and view destruction, and lets
 * RxJava streams stop when the view is destroyed. onCreateView asks the subclass for the binding,
 * stores it and returns its root. onDestroyView signals the subject first, then unbinds and drops
 * the binding, so reading binding outside that window throws.
 */
package app.common.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Fragment base for a page on a data-binding layout made by [createBinding]; [bindLifecycle] ends
 * a stream when the page's view goes.
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment() {

    private var _binding: B? = null
    /**
     * One subject serves every view this fragment makes; as a PublishSubject it reaches only
     * streams already subscribed, so a stream bound later waits for the next destruction.
     */
    private val viewDestroyed = PublishSubject.create<Unit>()

    val binding: B
        get() = _binding ?: throw IllegalStateException("binding is only valid while the view exists")

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b = createBinding(inflater, container)
        _binding = b
        // Ties the layout's LiveData updates to the view's lifecycle rather than the fragment's,
        // so they stop when the view goes.
        b.setLifecycleOwner(viewLifecycleOwner)
        return b.root
    }

    /** Passes a stream's items on until the page's view is destroyed. */
    fun <T : Any> bindLifecycle(): ObservableTransformer<T, T> =
        ObservableTransformer { upstream -> upstream.takeUntil(viewDestroyed) }

    override fun onDestroyView() {
        // Signals before the view is torn down so bound streams end while binding still holds the
        // views.
        viewDestroyed.onNext(Unit)
        super.onDestroyView()
        _binding?.unbind()
        _binding = null
    }
}
