package ads.config.model

/** The ad section of the remote config, with its ad slots. */
class AdConfig {
    /** One ad slot of the config. */
    class AdSlot2
}

typealias AdSlot2 = AdConfig.AdSlot2
