package app.main.module.common.tasks

import com.mc.cpyr.lib_common.databinding.DrawableLoader
import com.dn.cxs.common.entity.TaskType

/** A tile of the run home's task grid. [badge] is the corner label, if any. */
data class TaskItem(
    val title: String,
    val badge: String?,
    val desc: String,
    val icon: Int,
    val type: TaskType,
    val bg: DrawableLoader.Builder
)
