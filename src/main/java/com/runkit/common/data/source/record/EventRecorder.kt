/*
 * Each call sends one fixed event name, with no parameters, through ReportDispatcher. Nothing is
 * kept here, so every click is reported again.
 */
package com.runkit.common.data.source.record

import app.launch.ReportDispatcher

/** The mine page's events, reported through the app's event dispatcher. */
object EventRecorder {
    /**
     * Changing a name string files the event under a different name in the reports.
     */
    fun onWxLoginSuccess() = ReportDispatcher.logEvent("Z_wx_login_success")

    fun onWithdrawHistoryClick() = ReportDispatcher.logEvent("Z_money_history_click")

    fun onWithdrawItemClick() = ReportDispatcher.logEvent("Z_money_item_click")

    fun onWithdrawButtonClick() = ReportDispatcher.logEvent("Z_money_five_click")

    fun onNewUserWithdrawClick() = ReportDispatcher.logEvent("Z_money_new_user_click")

    fun onUserAgreementClick() = ReportDispatcher.logEvent("Z_user_agreement_click")

    fun onPrivacyPolicyClick() = ReportDispatcher.logEvent("Z_privacy_policy_click")
}
