// Stand-in for the kinetic core SDK's native bridge (JNI into libvigame.so, which cannot run on a
// JVM). There is no vendor server here, so every config comes from the local cache the core keeps
// (the VigamePrefs.xml file that CoreManager reads): a fetch reports SUCCESS when a cached copy
// exists and FAIL_NET otherwise, back through CoreManager.onCallback as the native code does.
package com.brilavan.core.kinetic.jni;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.brilavan.core.kinetic.api.Constant;

import java.util.HashMap;

import core.manager.CoreManager;

public class CoreNative {
    private static final String TAG = "CoreNative";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static volatile boolean initialized;
    private static volatile int logFlag;
    private static volatile int active;

    public static void init() {
        initialized = true;
    }

    public static void setLogFlag(int flag) {
        logFlag = flag;
    }

    public static void nativeSetActive(int value) {
        active = value;
    }

    public static void nativeInitNetMMC() {
        fetch(Constant.CFGTYPE.CTYPE_MM, "MMChnl");
    }

    public static void nativeUpdateMMChl() {
        fetch(Constant.CFGTYPE.CTYPE_MM, "MMChnl");
    }

    public static void forceUpdateMMData() {
        fetch(Constant.CFGTYPE.CTYPE_MM, "MMChnl");
    }

    public static void nativeUpdateADCfg() {
        fetch(Constant.CFGTYPE.CTYPE_AD, "ConfigAD2");
    }

    public static String nativeGetADCfg() {
        return cached("ConfigAD2");
    }

    public static String nativeGetXYXCfg() {
        return cached("XYXCfg");
    }

    public static String nativeGetMMChl() {
        return cached("MMChnl");
    }

    public static void nativeRewardFunc(String args) {
        log("reward " + args);
    }

    public static void nativeJumpFunc(String args) {
        log("jump " + args);
    }

    public static void showUpdate(HashMap<String, String> update) {
        log("update " + update);
    }

    /** Reports the config of [type] from the local cache, on the main thread. */
    static void fetch(Constant.CFGTYPE type, String key) {
        MAIN.post(() -> {
            Constant.CFGCODE code = TextUtils.isEmpty(cached(key)) ? Constant.CFGCODE.FAIL_NET : Constant.CFGCODE.SUCCESS;
            log("config " + type + " -> " + code);
            CoreManager.obtain().onCallback(type.ordinal(), code.ordinal());
        });
    }

    private static String cached(String key) {
        CoreManager manager = CoreManager.obtain();
        if (manager.getApplication() == null) {
            return "";
        }
        String value = manager.readPrefValue(key);
        return value == null ? "" : value;
    }

    private static void log(String message) {
        if (logFlag != 0) {
            Log.d(TAG, message);
        }
    }
}
