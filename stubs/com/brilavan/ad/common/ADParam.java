// Stand-in for the ad aggregation SDK's ad parameters (vendor SDK, not served): one placeholder ad
// of a position, with its status, extras and the listener that hears its show, click, reward and
// close.
package com.brilavan.ad.common;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import ad.manager.core.AdError;
import ad.manager.core.AdListeners;

public class ADParam {
    public static final int ADItemStaus_LoadUnknow = 0;
    public static final int ADItemStaus_Loading = 1;
    public static final int ADItemStaus_LoadSuccess = 2;
    public static final int ADItemStaus_LoadFail = 3;
    public static final int ADItemStaus_Opening = 4;
    public static final int ADItemStaus_Opened = 5;
    public static final int ADItemStaus_Closing = 6;
    public static final int ADItemStaus_Closed = 7;

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int id = NEXT_ID.getAndIncrement();
    private final String type;
    private final int ecpm;
    private String positionName;
    private final HashMap<String, String> params = new HashMap<>();
    private final HashMap<String, String> extraMap = new HashMap<>();
    private volatile int status = ADItemStaus_LoadUnknow;
    private volatile int lockStatus;
    private volatile AdError loadError;
    private volatile AdListeners.AdEventListener eventListener;

    public ADParam(String positionName, String type, int ecpm) {
        this.positionName = positionName;
        this.type = type == null ? "" : type;
        this.ecpm = ecpm;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    /** No strategy or network behind a placeholder ad. */
    public String getStrategyName() {
        return "";
    }

    public String getPlatformName() {
        return "";
    }

    /** The eCPM that the ad config gives the position. */
    public int getEcpm() {
        return ecpm;
    }

    public int getStatus() {
        return status;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    /** Closed ads are used up. */
    public boolean isDiscarded() {
        return status == ADItemStaus_Closed;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public HashMap<String, String> getExtraMap() {
        return extraMap;
    }

    public AdError getLoadError() {
        return loadError;
    }

    public void setExtraInfo(String key, String value) {
        extraMap.put(key, value);
    }

    /** The listener the mediation layer registered for this ad (null to remove it). */
    public void setEventListener(AdListeners.AdEventListener listener) {
        eventListener = listener;
    }

    public AdListeners.AdEventListener getEventListener() {
        return eventListener;
    }

    public void setStatusLoadSuccess() {
        setStatus(ADItemStaus_LoadSuccess);
    }

    public void setStatusLoadFail(AdError error) {
        loadError = error;
        setStatus(ADItemStaus_LoadFail);
    }

    public void setStatusOpened() {
        setStatus(ADItemStaus_Opened);
    }

    /** Closes the ad and tells its listener. */
    public void setStatusClosed() {
        if (status == ADItemStaus_Closed) {
            return;
        }
        setStatus(ADItemStaus_Closed);
        AdListeners.AdEventListener listener = eventListener;
        if (listener != null) {
            listener.onAdClosed(this);
        }
    }

    /** The app drew the ad itself. */
    public void onSelfShow() {
        setStatusOpened();
    }

    /** The ad is on screen: the open result and the show go to the listeners. */
    public void onADShow() {
        ADManager.getInstance().onOpenResult(this, ADDefine.ADResult.SUCCESS, null);
        ADManager.getInstance().onShown(this);
        AdListeners.AdEventListener listener = eventListener;
        if (listener != null) {
            listener.onAdShowSuccess(this);
        }
    }

    public void onClicked() {
        ADManager.getInstance().onClicked(this);
        AdListeners.AdEventListener listener = eventListener;
        if (listener != null) {
            listener.onAdClick(this);
        }
    }

    /** The user earned the ad's reward. */
    public void onRewarded() {
        AdListeners.AdEventListener listener = eventListener;
        if (listener != null) {
            listener.onAdReward(this);
        }
    }

    private void setStatus(int newStatus) {
        status = newStatus;
        ADManager.getInstance().onStatusChanged(this, newStatus);
    }

    @Override
    public String toString() {
        return "ADParam(id=" + id + ", position=" + positionName + ", type=" + type + ", status=" + status + ")";
    }
}
