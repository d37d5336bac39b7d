/*
 * Holds the mine page's account answer as plain mutable fields, with a nested config for each
 * welfare step and a withdrawal option type.
 */
package com.mc.cpyr.running.common.bank

/**
 * The user's withdraw state in the account answer (the mine page): gold and cash, the WeChat and
 * welfare step flags, the new-user withdrawal record, and the welfare steps' configs.
 */
class RetainInfo {
    /**
     * Every field is nullable and starts null, so readers must cope with an answer that lacks any
     * of them.
     */
    var gold: String? = null
    var cash: String? = null
    var isPullWechat: Int? = null
    var isEcpm: Int? = null
    var withdrawStatus: Int? = null
    var newUserRecord: Any? = null
    var goldConfigs: List<GoldConfig>? = null

    /** One welfare step: its [type] (a GoldType value), the money it pays and whether it is taken (0 not yet). */
    class GoldConfig {
        var type: String? = null
        var amount: Int? = null
        var status: Int? = null
    }

    /** One withdrawal option: its [type] and the gold it costs ([amount]). */
    class WithdrawOption {
        var type: String? = null
        var amount: String? = null
    }
}
