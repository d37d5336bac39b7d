// Stand-in for the ad framework's SDK initializer (not served): only the members this project
// calls. There is no ad network here, so starting it only marks it started.
package com.ad.sdk.core.init;

public class SdkInitializer {
    private static boolean started;

    public static void init() {
        started = true;
    }
}
