/*
 * Holds layout IDs, view-ID arrays and three (View, data) callbacks as shared global state. The
 * init block calls initialize to fill everything, then sets the four ID fields back to -1 and
 * empty arrays. After construction, only the callbacks keep their values until initialize is
 * called again. Callers read the fields and call the callbacks with a view and optional data.
 */
package view.click

import android.view.View

object ViewTagKeys {
    // ========== 布局资源 ID ==========
    var firstResId = -1
        private set


    var secondResId = -1
        private set

    // ========== ID 数组 ==========
    var firstResIds = intArrayOf()
        private set


    var secondResIds = intArrayOf()
        private set

    // ========== 回调函数 ==========
    var clickHandler: ((View, Any?) -> Unit)? = null

    var thirdSetter:   ((View, Any?) -> Unit)? = null

    var secondTextSetter: ((View, Any?) -> Unit)? = null


    /**
     * If the resets ran before initialize, the ID fields would stay filled after construction.
     */
    init {
        initialize()
        //将ID数组初始化为空数组
        this.firstResId = -1
        this.secondResId = -1
        this.firstResIds = intArrayOf()
        this.secondResIds = intArrayOf()
    }

    // 调用此方法初始化值
    fun initialize() {
        firstResId = view.click.binding.R.layout.include_state_layout_a
        secondResId = view.click.binding.R.layout.include_state_layout_b

        secondResIds = intArrayOf(
            view.click.binding.R.id.ivIcon,
            view.click.binding.R.id.ivIcon
        )

        firstResIds = intArrayOf(
            view.click.binding.R.id.tvA1,
            view.click.binding.R.id.tvB1,

            )


        secondTextSetter = SecondaryTextSetter
        clickHandler = ViewCheckSetter
        thirdSetter = PrimaryTextSetter
    }


    /**
     * Null data skips the update; otherwise data.toString() is written to the view with ID ivIcon
     * through setTextById.
     */
    object SecondaryTextSetter : (View, Any?) -> Unit {
        override fun invoke(v: View, data: Any?) {
            data?.let {
                setTextById(
                    v,
                    view.click.binding.R.id.ivIcon,
                    it.toString()
                )
            }
        }
    }

    /**
     * Ignores both arguments, so invoking it has no effect.
     */
    object ViewCheckSetter : (View, Any?) -> Unit {
        override fun invoke(v: View, data: Any?) {
            // 不做任何处理
        }
    }

    /**
     * setTextById writes the text only if v or one of its descendants has the ID tvB1.
     */
    object PrimaryTextSetter : (View, Any?) -> Unit {
        override fun invoke(v: View, data: Any?) {
            // 设置子视图的 TextView 文本
            data?.let {
                setTextById(
                    v,
                    view.click.binding.R.id.tvB1,
                    it.toString()
                )
            }
        }
    }


}
