// Stand-in for the ad aggregation SDK's loader (vendor SDK, not served). A request for a position is
// filled at once with a plain placeholder ad (an ADParam of the position's type and eCPM from the core's
// ad config), reported to the listener as ready and then as the end of the load.
package ad.manager.core;

import android.os.Handler;
import android.os.Looper;

import com.brilavan.ad.common.ADParam;
import com.brilavan.core.kinetic.config.ADConfig;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import core.manager.CoreManager;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ConcurrentHashMap<String, List<AdListener>> listeners = new ConcurrentHashMap<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void requestAd(String positionName, AdListener listener) {
        requestAd(positionName, listener, 0, 0);
    }

    /** Loads a placeholder ad; the timeouts do not matter since it is filled at once. */
    public void requestAd(String positionName, AdListener listener, int loadTimeout, int showTimeout) {
        listeners.computeIfAbsent(positionName, k -> new CopyOnWriteArrayList<>()).add(listener);
        main.post(() -> {
            ADConfig.Position position = positionOf(positionName);
            ADParam param = position == null ? new ADParam(positionName, "", 0)
                    : new ADParam(positionName, position.getType(), position.getEcpm());
            param.setStatusLoadSuccess();
            AdSdk.getManager().put(positionName, param);
            if (isListening(positionName, listener)) {
                listener.onShow(param);
            }
            if (isListening(positionName, listener)) {
                listener.onLoadEnd();
            }
        });
    }

    /** Stops reporting to a listener of the position (all of them when listener is null). */
    public void removeListener(String positionName, AdListener listener) {
        if (listener == null) {
            listeners.remove(positionName);
        } else {
            List<AdListener> list = listeners.get(positionName);
            if (list != null) {
                list.remove(listener);
            }
        }
    }

    /** The app used the ad up: it is no longer ready. */
    public void report(ADParam param) {
        if (param != null) {
            AdSdk.getManager().remove(param);
        }
    }

    private boolean isListening(String positionName, AdListener listener) {
        List<AdListener> list = listeners.get(positionName);
        return list != null && list.contains(listener);
    }

    /** The position in the core's ad config (null when the config does not name it). */
    private static ADConfig.Position positionOf(String positionName) {
        ADConfig config = CoreManager.obtain().getAdConfig();
        if (config != null) {
            for (ADConfig.Position position : config.oOooooo()) {
                if (positionName != null && positionName.equals(position.oOoOO00O())) {
                    return position;
                }
            }
        }
        return null;
    }
}
