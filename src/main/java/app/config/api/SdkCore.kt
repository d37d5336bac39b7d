package app.config.api

import android.app.Activity
import android.content.Context
import viewType.state.ObservableValue

/** The core SDK that the app starts with: its ids, its channel and its privacy state. */
interface SdkCore {
    fun init(context: Context)
    fun start()
    fun attachActivity(activity: Activity)
    fun detachActivity(activity: Activity)
    fun hideActivity(activity: Activity)
    fun refresh()
    fun observePrivacy(): ObservableValue<Boolean>
    fun getFeatureFlags(): BoolSettings
    fun getToken(): String
    fun getSessionId(): String
    fun getPriority(): Int
    fun getTimeout(): Int
    fun getRetryCount(): Int
    fun getLimit(): Int
    fun setUserId(userId: String)
    fun setStatus(status: Int)
    fun getSdkVersion(): String
    fun getAppId(): String
    fun getAppKey(): String
    fun getAppName(): String
    fun getAppVersion(): String
    fun getChannel(): String
    fun getPackageName(): String
    fun getProjectId(): String
    fun getDeviceId(): String
    fun getLsn(): String
    fun getOaid(): String
}
