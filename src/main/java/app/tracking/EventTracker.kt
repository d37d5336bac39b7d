/*
 * Fires fixed analytics events through ReportDispatcher, with one argument-free method per user
 * action or popup across the home, mine, check-in, time box, video red envelope and withdraw
 * flows. Each method passes exactly one hard-coded event name, so a caller records an event just
 * by calling the matching method. Names go out verbatim, mixed capitals included, so editing a
 * string changes what the reporting side receives.
 */
package app.tracking

import android.content.Context
import app.fragment.router.AppContext as AppHolder
import app.launch.ReportDispatcher

/**
 * 事件埋点工具类
 */
object EventTracker {

    private val context: Context
        get() = AppHolder.context

    /**
     * These screen events carry no parameters, and ReportDispatcher.instance is read again on
     * every call rather than cached here.
     */
    fun logAppHome() {
        ReportDispatcher.instance.logEvent("app_home")
    }

    fun logAppMine() {
        ReportDispatcher.instance.logEvent("app_mine")
    }

    fun logAppCheckIn() {
        ReportDispatcher.instance.logEvent("app_check_in")
    }

    fun logCheckInRegulationPop() {
        ReportDispatcher.instance.logEvent("check_in_regulation_pop")
    }

    fun logCheckInRewardPop() {
        ReportDispatcher.instance.logEvent("check_in_reward_pop")
    }

    fun logLoginWechatSucceed() {
        ReportDispatcher.instance.logEvent("login_wechat_succeed")
    }

    fun logMineLoginWechatPop() {
        ReportDispatcher.instance.logEvent("mine_login_wechat_pop")
    }

    /**
     * Recorded for the login button tap inside the mine WeChat login popup, separate from the
     * popup-shown event above.
     */
    fun logMineLoginWechatPopLoginButtonClick() {
        ReportDispatcher.instance.logEvent("mine_login_wechat_pop_login_button_click")
    }

    fun logCheckInRewardClick() {
        ReportDispatcher.instance.logEvent("check_in_reward_click")
    }

    fun logCheckInRewardReady() {
        ReportDispatcher.instance.logEvent("check_in_reward_ready")
    }

    fun logCheckInRewardPopAgain() {
        ReportDispatcher.instance.logEvent("check_in_reward_pop_again")
    }

    fun logCheckInRewardPopAgainAwardGet() {
        ReportDispatcher.instance.logEvent("check_in_reward_pop_again_award_get")
    }

    /**
     * The event name starts with a capital O and is sent exactly as written.
     */
    fun logOneDayCheckInSuccess() {
        ReportDispatcher.instance.logEvent("One_day_check_in_success")
    }

    fun logHomeTimeBoxClick() {
        ReportDispatcher.instance.logEvent("home_time_box_click")
    }

    fun logHomeTimeBoxRewardPop() {
        ReportDispatcher.instance.logEvent("home_time_box_reward_pop")
    }

    /**
     * The sent name spells out receive_button_click, longer than the method name suggests.
     */
    fun logTimeBoxRewardPopReceiveClick() {
        ReportDispatcher.instance.logEvent("time_box_reward_pop_receive_button_click")
    }

    /**
     * Sends time_box_reward_pop_get, not a name containing award.
     */
    fun logTimeBoxRewardPopGetAward() {
        ReportDispatcher.instance.logEvent("time_box_reward_pop_get")
    }

    fun logHomeRewardNewPop() {
        ReportDispatcher.instance.logEvent("home_reward_new_pop")
    }

    fun logHomeRewardNewPopGoButtonClick() {
        ReportDispatcher.instance.logEvent("home_reward_new_pop_go_button_click")
    }

    /**
     * The video red envelope events all use Redenvelope as one word with a capital R.
     */
    fun logHomeVideoRedEnvelopeClick() {
        ReportDispatcher.instance.logEvent("home_video_Redenvelope_click")
    }

    fun logHomeVideoRedEnvelopeReady() {
        ReportDispatcher.instance.logEvent("home_video_Redenvelope_ready")
    }

    fun logHomeVideoRedEnvelopeOnlyClick() {
        ReportDispatcher.instance.logEvent("home_video_Redenvelope_only_button_click")
    }

    fun logHomeVideoRedEnvelopeReceiveClick() {
        ReportDispatcher.instance.logEvent("home_video_Redenvelope_receive_button_click")
    }

    fun logHomeVideoRedEnvelopeRewardPop() {
        ReportDispatcher.instance.logEvent("home_video_Redenvelope_reward_pop")
    }

    fun logHomeVideoRedEnvelopeGetReward() {
        ReportDispatcher.instance.logEvent("home_video_Redenvelope_get_reward")
    }

    /**
     * Insufficient is capitalised inside both withdraw tips event names.
     */
    fun logMineWithdrawTipsInsufficientLevel() {
        ReportDispatcher.instance.logEvent("mine_withdraw_tips_Insufficient_level")
    }

    fun logMineWithdrawTipsInsufficientBalance() {
        ReportDispatcher.instance.logEvent("mine_withdraw_tips_Insufficient_balance")
    }

    fun logHomeTopWithdrawButtonClick() {
        ReportDispatcher.instance.logEvent("home_top_withdraw_button_click")
    }

    fun logMineWithdrawButtonClick() {
        ReportDispatcher.instance.logEvent("mine_withdraw_button_click")
    }

    /**
     * Although the method says apply, the event sent is mine_withdraw_apply_succeed.
     */
    fun logMineWithdrawApply() {
        ReportDispatcher.instance.logEvent("mine_withdraw_apply_succeed")
    }
}
