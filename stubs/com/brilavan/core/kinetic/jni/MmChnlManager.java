// Stand-in for the kinetic core SDK's MM channel values (JNI, cannot run on a JVM): a value of the
// MM channel config the core holds, or "" when none is held.
package com.brilavan.core.kinetic.jni;

import core.manager.CoreManager;
import sdk.main.kit.core.config.AdSlot2;

public class MmChnlManager {
    public static String getValueForKey(String key) {
        AdSlot2 channel = CoreManager.obtain().getMmChannel();
        return channel == null ? "" : channel.getValue(key, "");
    }
}
