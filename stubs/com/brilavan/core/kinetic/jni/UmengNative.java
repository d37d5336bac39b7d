// Stand-in for the kinetic core SDK's Umeng analytics bridge (JNI, not served): events go to the
// log.
package com.brilavan.core.kinetic.jni;

import android.util.Log;

import java.util.Map;

public class UmengNative {
    public static void event(String name, Map<String, String> params) {
        Log.i("UmengNative", name + " " + params);
    }
}
