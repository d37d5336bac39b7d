/*
 * Keeps app flags and counters in the default MMKV store behind a lazily created singleton, with
 * each property reading and writing its own string key and a fixed default. Values persist across
 * launches, and reads return the default until a setter has run.
 */
package app.store

import com.tencent.mmkv.MMKV

class AppStore private constructor() {
    companion object {
        /**
         * by lazy builds the instance on first access and synchronizes that creation by default.
         */
        val instance by lazy { AppStore() }
    }

    private val KEY_WITHDRAW_NEXT_DAY = "app:withdraw:next:day"
    /**
     * Until this value is set, the getter returns the current time, so unset reads differ on every
     * call.
     */
    var withdrawNextDay: Long
        get() = mmkv.decodeLong(KEY_WITHDRAW_NEXT_DAY, System.currentTimeMillis())
        set(value) { mmkv.encode(KEY_WITHDRAW_NEXT_DAY, value) }
    private val KEY_WIDGET_SETTING_DONE = "app:widget:setting:done"
    var widgetSettingDone: Boolean
        get() = mmkv.decodeBool(KEY_WIDGET_SETTING_DONE, false)
        set(value) { mmkv.encode(KEY_WIDGET_SETTING_DONE, value) }
    private val KEY_WITHDRAW_VIDEO_1 = "app:withdraw:video1"
    var withdrawVideo1: Int
        get() = mmkv.decodeInt(KEY_WITHDRAW_VIDEO_1, 0)
        set(value) { mmkv.encode(KEY_WITHDRAW_VIDEO_1, value) }
    private val KEY_LUCKY_AWARD_TIME = "app:lucky:award:time"
    var luckyAwardTime: Long
        get() = mmkv.decodeLong(KEY_LUCKY_AWARD_TIME, 0L)
        set(value) { mmkv.encode(KEY_LUCKY_AWARD_TIME, value) }
    private val KEY_WIDGET_SETTING_REWARD = "app:widget:setting:reward"
    var widgetSettingReward: Boolean
        get() = mmkv.decodeBool(KEY_WIDGET_SETTING_REWARD, false)
        set(value) { mmkv.encode(KEY_WIDGET_SETTING_REWARD, value) }
    private val KEY_LUCKY_AWARD_STATE = "app:lucky:award:state"
    var luckyAwardState: Int
        get() = mmkv.decodeInt(KEY_LUCKY_AWARD_STATE, 0)
        set(value) { mmkv.encode(KEY_LUCKY_AWARD_STATE, value) }
    private val KEY_WITHDRAW_VIDEO = "app:withdraw:video"
    var withdrawVideo: Int
        get() = mmkv.decodeInt(KEY_WITHDRAW_VIDEO, 0)
        set(value) { mmkv.encode(KEY_WITHDRAW_VIDEO, value) }
    /**
     * Declared after the properties but used only inside their accessors, so it is initialized
     * before any get or set runs.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()
}
