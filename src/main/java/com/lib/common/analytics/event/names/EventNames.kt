package com.lib.common.analytics.event.names

/** Event names of the charge screen; each getter returns its own name. */
object EventNames {
    fun preload() = Unit

    fun pageShow() = "pageShow"

    fun menuOpen() = "menuOpen"

    fun menuClose() = "menuClose"

    fun menuDismiss() = "menuDismiss"

    fun popupActionClick() = "popupActionClick"
}
