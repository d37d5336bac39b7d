/*
 * Each call reports one fixed popup-shown event, with no parameters.
 */
package com.toolkit.base.stats.event.popup

import app.launch.ReportDispatcher

/** Statistics of popups. */
object PopupScenes {
    fun recordShow() = ReportDispatcher.report("popup_scenes_show")
}
