// Stand-in for the kinetic core SDK's native ad-config bridge (JNI, cannot run on a JVM): a forced
// refresh re-reads the locally cached ad config, as CoreNative does.
package com.brilavan.core.kinetic.jni;

import com.brilavan.core.kinetic.api.Constant;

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
        CoreNative.fetch(Constant.CFGTYPE.CTYPE_AD, "ConfigAD2");
    }
}
