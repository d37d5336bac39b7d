// Stand-in for the ad framework's global ad configuration (not served): only the members this
// project calls. It keeps the switches, the registered ad types and their intervals.
package com.ad.manager.config.global;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();

    private boolean logEnabled;
    private boolean adEnabled;
    private boolean locationEnabled;
    private final Map<String, Integer> intervals = new LinkedHashMap<>();

    public static AdConfig get() {
        return INSTANCE;
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public void setAdEnabled(boolean enabled) {
        adEnabled = enabled;
    }

    public void setLocationEnabled(boolean enabled) {
        locationEnabled = enabled;
    }

    /** Registers an ad type; it starts with no interval (0). */
    public void register(String type) {
        intervals.putIfAbsent(type, 0);
    }

    /** Sets the interval of a registered ad type; unregistered types are ignored. */
    public void setInterval(String type, int millis) {
        intervals.computeIfPresent(type, (k, v) -> millis);
    }
}
