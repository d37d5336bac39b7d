/*
 * Binds each MovementItem to a data-bound row, copying its title and subtitle and styling the
 * button from its isDone flag. Done items get a flat grey rounded rectangle. Pending items get a
 * left-to-right gradient between the step colours. The click-area view is registered for child
 * clicks, so taps on it reach the adapter's child-click listener, not the whole row.
 */
package app.movement.adapter

import android.graphics.Color
import android.view.View
import app.databinding.ids.LayoutIds
import app.databinding.ids.ResourceIds
import app.databinding.ids.StepColors
import health.app.feature.main.databinding.NewMovementItemHomeBinding as HeaderBinding
import app.movement.model.MovementDB.MovementHistory.MovementItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.github.forjrking.drawable.Shape
import com.mc.cpyr.lib_common.databinding.DrawableLoader

class MovementItemAdapter :
    BaseQuickAdapter<MovementItem, BaseDataBindingHolder<HeaderBinding>>(LayoutIds.movementItem) {

    init {
        // Registered once at construction, so every row's click area reports through the
        // child-click listener.
        addChildClickViewIds(ResourceIds.clickArea)
    }

    override fun createBaseViewHolder(view: View): BaseDataBindingHolder<HeaderBinding> {
        return BaseDataBindingHolder(view)
    }

    override fun convert(holder: BaseDataBindingHolder<HeaderBinding>, item: MovementItem) {
        // If the row has no binding, the call is skipped and the row stays as inflated.
        holder.dataBinding?.run {
            title.text = item.title
            subTitle.text = item.subTitle
            // Both branches set the background and the text, so a recycled row never keeps the
            // other state's look.
            if (item.isDone) {
                btn.background =
                    DrawableLoader.Companion.create(Shape.RECTANGLE).run {
                        cornerRadius(20.toFloat())
                        solidColor("#E0E0E0")
                        build()
                    }
                btn.text = "已打卡"
            } else {
                btn.background = DrawableLoader.Companion.create(Shape.RECTANGLE).run {
                    cornerRadius(20.toFloat())
                    // The gradient adds Color.WHITE after the start and end step colours.
                    gradient(
                        DrawableLoader.GradientAngle.LEFT_RIGHT,
                        StepColors.GRADIENT_START,
                        StepColors.GRADIENT_END,
                        Color.WHITE
                    )
                    build()
                }
                btn.text = "打卡"
            }
        }
    }
}
