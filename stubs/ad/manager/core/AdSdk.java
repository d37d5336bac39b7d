// Stand-in for the ad aggregation SDK's ready-ad registry (vendor SDK, not served): the placeholder
// ads that AdManager loaded, by position name, until they are opened (shown or taken by the app).
package ad.manager.core;

import com.brilavan.ad.common.ADParam;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdSdk {
    private static final AdSdk MANAGER = new AdSdk();

    private final Map<String, ADParam> ready = new ConcurrentHashMap<>();

    public static AdSdk getManager() {
        return MANAGER;
    }

    public boolean isADReady(String positionName) {
        return getReadyParam(positionName) != null;
    }

    /** The loaded ad of the position, or null when none is left that is not opened yet. */
    public ADParam getReadyParam(String positionName) {
        ADParam param = ready.get(positionName);
        if (param != null && param.getStatus() != ADParam.ADItemStaus_LoadSuccess) {
            ready.remove(positionName, param);
            return null;
        }
        return param;
    }

    void put(String positionName, ADParam param) {
        ready.put(positionName, param);
    }

    void remove(ADParam param) {
        ready.values().remove(param);
    }
}
