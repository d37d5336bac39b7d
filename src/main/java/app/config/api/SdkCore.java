/*
 * Declares what the app needs from its core SDK: setup with a context and a start, notices when an
 * activity is attached, detached or hidden, a refresh, the privacy state as an ObservableValue,
 * feature flags through BoolSettings, numeric tuning values, user id and status setters, and
 * getters for the app and device identifiers.
 */
package app.config.api;

import android.app.Activity;
import android.content.Context;

import viewType.state.ObservableValue;

/** The core SDK that the app starts with: its ids, its channel and its privacy state. */
public interface SdkCore {
    void init(Context context);

    void start();

    void attachActivity(Activity activity);

    void detachActivity(Activity activity);

    void hideActivity(Activity activity);

    void refresh();

    ObservableValue<Boolean> observePrivacy();

    BoolSettings getFeatureFlags();

    String getToken();

    String getSessionId();

    int getPriority();

    int getTimeout();

    int getRetryCount();

    int getLimit();

    void setUserId(String userId);

    void setStatus(int status);

    String getSdkVersion();

    String getAppId();

    String getAppKey();

    String getAppName();

    String getAppVersion();

    String getChannel();

    String getPackageName();

    String getProjectId();

    String getDeviceId();

    String getLsn();

    String getOaid();
}
