package app.menu.item

/**
 * 菜单项
 */
data class MenuItem2(
    val id: Int, // 标题左侧图标的资源ID
    val title: String, // 标题文字
    val subtitle: String?, // 右侧文字，为空时显示图标
    val action: Runnable, // 菜单项对应的操作
)
