/*
 * Ad slot paired with a name, label and flag. Each read of flowPath builds a new FlowPath and
 * turns a null slot path into empty text.
 */
package app.base.callback.fragment

import com.tz.gg.appproxy.config.bean.FlowPath

import ads.config.model.AdConfig

data class FlowEntry(
    var flow: AdConfig.AdSlot2,
    var name: String,
    var label: String = "",
    var enabled: Boolean = false
) {
    val flowPath: FlowPath
        get() = FlowPath(
            name,
            flow.adId,
            flow.path.orEmpty(),
            label
        )
}
