// Stand-in for the vendor's tracking SDK (not served): keeps the active flag the app sets and logs
// it.
package com.brilavan.track;

import android.util.Log;

public class TrackManager {
    private static final TrackManager INSTANCE = new TrackManager();

    private volatile int activeFlag;

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    public void setActiveFlag(int flag) {
        activeFlag = flag;
        Log.d("TrackManager", "active flag " + flag);
    }
}
