// Stand-in for the kinetic core SDK's native ad-config bridge (JNI, cannot run on a JVM): a forced
// refresh re-reads the locally cached ad config, as CoreNative does.
package com.brilavan.core.kinetic.jni;

import com.brilavan.core.kinetic.api.Constant;

public class ADNative {
    public static void forceUpdateADCfg() {
        CoreNative.fetch(Constant.CFGTYPE.CTYPE_AD, "ConfigAD2");
    }
}
