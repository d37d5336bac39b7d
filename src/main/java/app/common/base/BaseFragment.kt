/*
 * Wires a data-binding fragment in lifecycle order. onCreateView inflates the binding and ties it
 * to the view lifecycle. onViewCreated asks for the view model, then sets up the views. onResume
 * triggers the one-time first load.
 */
package app.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * Fragment base for a data-binding page with one view model: [createBinding] makes the page,
 * [initView] sets it up when the view is created, and [onFirstLoad] runs at the first resume.
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B
        private set

    /**
     * Held on the fragment, not the view, so a view rebuilt on return from the back stack does not
     * run onFirstLoad again.
     */
    private var loaded = false

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun provideViewModel(): ViewModel

    open fun initView() {}

    /** Runs once, when the page is first shown. */
    open fun onFirstLoad() {}

    /** A scope that ends with the page's view. */
    fun getCoroutineScope(): CoroutineScope = viewLifecycleOwner.lifecycleScope

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        // Lets LiveData bound in the layout update and stop with the view's lifecycle.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before initView and its result is not kept, so any work that creating the model
        // does comes first.
        provideViewModel()
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            onFirstLoad()
        }
    }
}
