/*
 * Each method reports an event whose name is the method's own name, through
 * ReportDispatcher.instance, with no parameters.
 */
package com.mc.cpyr.rgp.model.stat

import app.launch.ReportDispatcher

/** Events of the group-chat home, each reported under its own name. */
object StatAgent {
    fun onHomeShow() = ReportDispatcher.instance.reportEvent("onHomeShow")

    fun onWithdrawClick() = ReportDispatcher.instance.reportEvent("onWithdrawClick")

    fun onNewPacketClick() = ReportDispatcher.instance.reportEvent("onNewPacketClick")

    fun onPacketClick() = ReportDispatcher.instance.reportEvent("onPacketClick")
}
