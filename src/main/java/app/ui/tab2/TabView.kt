/*
 * A FrameLayout that inflates its tab layout through data binding at construction and exposes
 * setters for the icon, the title and a tag view.
 */
package app.ui.tab2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding.TabBinding
import net.deandroidwk.daectstech.R

class TabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this with attachToParent true adds the inflated views straight into this frame, so
     * the binding is usable as soon as the constructor ends.
     */
    val binding: TabBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.t1y, this, true)

    fun showTab() {
        binding.tabTag.visibility = View.VISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unbinding on detach releases the binding once the view leaves the window.
        binding.unbind()
    }

    fun setIcon(icon: Int) {
        binding.icon.setImageResource(icon)
    }

    fun setTitle(title: CharSequence) {
        binding.tabTv.setText(title)
    }
}
