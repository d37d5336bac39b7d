/*
 * A tab item view that puts a name, an icon and a badge on screen, where the badge is either a
 * number or a dot. Setters first store their value in a field and touch the child views only once
 * the binding exists. onAttachedToWindow inflates the layout, styles the name from TabConfig and
 * then replays the stored values, so setters may be called before attachment. Detaching unbinds
 * the binding.
 */
package app.tabs.factory

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding

import app.resources2.LayoutIds
import app.databinding.BadgeViewBinding
import app.tabs.host.item.TabConfig
import app.tabs.util.ViewUtils
import androidx.databinding.DataBindingUtil as BindingInflater

class BadgeView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Badgeable {

    private lateinit var binding: BadgeViewBinding
    /**
     * These fields hold what the setters were given, so onAttachedToWindow can apply it after
     * inflation.
     */
    var mResId : Int = 0
    var mBadgeShow: Boolean = false
    var mBadgeNumber: Int = 0
    var mName: CharSequence = ""
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With attachToRoot set to true, the inflated layout is added as a child of this frame.
        val inflated: ViewDataBinding = BindingInflater.inflate(LayoutInflater.from(context), LayoutIds.layoutSecondary, this, true)
        binding = inflated as BadgeViewBinding

        // A negative TabConfig.textSize keeps the layout's own size, while zero or above overrides
        // it.
        if (TabConfig.textSize >= 0f) {
            binding.nameView.textSize = TabConfig.textSize
        }
        
        // A value of zero means no color resource is configured, so the layout's text color stays.
        if (TabConfig.defaultTab != 0) {
            val color = ContextCompat.getColorStateList(context, TabConfig.defaultTab)
            binding.nameView.setTextColor(color)
        }

        // 1 = bold, 2 = sans serif, anything else = default
        binding.nameView.setTypeface(when (TabConfig.tabGravity) {
            1 -> Typeface.DEFAULT_BOLD
            2 -> Typeface.SANS_SERIF
            else -> Typeface.DEFAULT
        })

        ViewUtils.setImageResource(binding.iconView, mResId)
        binding.nameView.text = mName
        binding.root.isSelected = isSelected
        // The dot takes precedence: if mBadgeShow is true and mBadgeNumber is 5, only the dot
        // appears.
        if (mBadgeShow) setBadge(mBadgeShow) else setBadge(mBadgeNumber)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }

    /**
     * A count hides the dot. For example, 3 shows "3", while 0 or a negative number hides both
     * badges.
     */
    override fun setBadge(count: Int) {
        this.mBadgeNumber = count
        // Before the first attach, only the field is updated.
        if (!::binding.isInitialized) return
        binding.dotView.visibility = View.GONE
        if (count > 0) {
            binding.numberView.visibility = View.VISIBLE
            binding.numberView.text = count.toString()
        } else {
            binding.numberView.visibility = View.GONE
        }
    }
    
    fun setImageResource(resId: Int) {
        mResId = resId
        if (!::binding.isInitialized) return
        ViewUtils.setImageResource(binding.iconView, resId)
    }

    fun setText(text: CharSequence) {
        mName = text
        if (!::binding.isInitialized) return
        binding.nameView.text = text
    }

    /**
     * Either value hides the number, so the dot and the count are never shown together.
     */
    override fun setBadge(show: Boolean) {
        this.mBadgeShow = show
        if (!::binding.isInitialized) return
        binding.numberView.visibility = View.GONE
        if (show) {
            binding.dotView.visibility = View.VISIBLE
        } else {
            binding.dotView.visibility = View.GONE
        }
    }
}
