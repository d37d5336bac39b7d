/*
 * Mutable data classes for the props config, with every nested part nullable so a partial config
 * still builds; TokenValidator reads session.sessionKey from it.
 */
package app.props.core.main.config.model

import ads.config.model.AdConfig

/** The props module's config, as the debug console reads it. */
data class MainConfig(
    var isEnabled: Boolean = false,
    var items: List<String>? = null,
    var adConfig: AdSettings? = null,
    var adSlots: Quad<SlotType?, SlotType?, SlotType?, SlotType?>? = null,
    var tabsConfig: TabsConfig? = null,
    var nodeConfig: NodeConfig? = null,
    var session: SessionConfig? = null,
) {
    /**
     * Each field has a default, so AdSettings() starts with activeState and the three times at -1,
     * mode and modeLimit at 0, and both limits at 50.
     */
    data class AdSettings(
        var activeState: Int = -1,
        var slots: List<AdConfig.AdSlot>? = null,
        var mode: Int = 0,
        var modeSlots: List<AdConfig.AdSlot>? = null,
        var modeLimit: Int = 0,
        var startTime: Long = -1L,
        var endTime: Long = -1L,
        var updateTime: Long = -1L,
        var showLimit: Int = 50,
        var extraLimit: Int = 50,
        var extraName: String? = null,
        var extraStyle: String? = null,
        var extraSource: String? = null,
        var extraTag: String? = null,
        var extraSlots: List<AdConfig.AdSlot>? = null,
    )

    data class SlotType(var type: String? = null)

    data class TabsConfig(var version: Int = 0)

    data class NodeConfig(var isEnabled: Boolean = false, var items: List<NodeItem>? = null)

    /**
     * A null or empty sessionKey makes every TokenValidator check fail, whatever is typed.
     */
    data class SessionConfig(var sessionKey: String? = null, var appId: String? = null)
}

/** Four values in a row. */
data class Quad<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D)
