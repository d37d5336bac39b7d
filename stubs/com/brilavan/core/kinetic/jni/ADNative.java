// Stand-in for the kinetic core SDK's native ad-config bridge (JNI, cannot run on a JVM): a forced
// refresh fetches the ad config again, as CoreNative does.
package com.brilavan.core.kinetic.jni;

public class ADNative {
    private static volatile int debug;

    /** 1 prints the ad core's debug lines to the console, 0 keeps them off. */
    public static void setDebug(int toConsole) {
        debug = toConsole;
    }

    public static int getDebug() {
        return debug;
    }

    public static void forceUpdateADCfg() {
        CoreNative.nativeUpdateADCfg();
    }
}
