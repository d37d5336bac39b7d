package app.menu.toggle

/**
 * 两个可修改的开关状态
 */
data class ToggleState(var isEnabled: Boolean, var isVisible: Boolean)
