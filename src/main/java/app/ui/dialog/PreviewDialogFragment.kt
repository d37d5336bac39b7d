/*
 * Shows a transparent-backed dialog whose close and dismiss buttons both dismiss it, allowing
 * state loss. createContentView inflates the binding, onActivityCreated wires the buttons through
 * it, and onDestroyView sets a result before the base teardown.
 */
package app.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.ui.fragment.dialog.BaseDialogFragment
import app.feature.main.ui.common.databinding.DialogBinding

class PreviewDialogFragment() : BaseDialogFragment<DialogBinding>() {

    /**
     * Assigned only in createContentView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: DialogBinding

    override fun createBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun getThemeResId(): Int {
        return -1
    }

    override fun getAnimationStyle(): Int {
        return -1
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): DialogBinding {
        binding = DialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Both buttons use the same handler, so they behave identically.
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.dismissButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        setResult(-1)
        super.onDestroyView()
        clearViewCache()
    }

    @JvmField
    var viewCache: HashMap<Any, Any>? = null

    override fun clearViewCache() {
        // A null cache is skipped, so this does nothing until a map is assigned.
        this.viewCache?.let { it.clear() }
    }

    companion object
}
