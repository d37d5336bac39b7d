// Stand-in for the kinetic core SDK's native bridge (JNI into libvigame.so, which cannot run on a
// JVM). The ad config is fetched from the vendor config server that the setting kinetic.config.url
// (a system property) names, at init and on each ad-config update (the server stand-in is
// com.brilavan.core.kinetic.server.ConfigServer); without that setting, and for the other configs,
// a fetch reads the local cache the core keeps (the VigamePrefs.xml file that CoreManager reads).
// A fetch reports SUCCESS when it has a config and FAIL_NET otherwise, back through
// CoreManager.onCallback on the main thread, as the native code does.
package com.brilavan.core.kinetic.jni;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.brilavan.core.kinetic.api.Constant;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import core.manager.CoreManager;

public class CoreNative {
    private static final String TAG = "CoreNative";
    private static final String CONFIG_URL_SETTING = "kinetic.config.url";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static volatile boolean initialized;
    private static volatile int logFlag;
    private static volatile int active;
    /** The configs fetched from the vendor server, by cache key. */
    private static final ConcurrentHashMap<String, String> fetched = new ConcurrentHashMap<>();

    public static void init() {
        initialized = true;
        if (!TextUtils.isEmpty(System.getProperty(CONFIG_URL_SETTING))) {
            nativeUpdateADCfg();
        }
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
        String url = System.getProperty(CONFIG_URL_SETTING);
        if (TextUtils.isEmpty(url)) {
            fetch(Constant.CFGTYPE.CTYPE_AD, "ConfigAD2");
            return;
        }
        new Thread(() -> {
            String text = download(url);
            if (!TextUtils.isEmpty(text)) {
                fetched.put("ConfigAD2", text);
            }
            fetch(Constant.CFGTYPE.CTYPE_AD, "ConfigAD2");
        }, TAG).start();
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

    /** The body of a GET of url, or null when the server does not answer 200. */
    private static String download(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try {
                if (connection.getResponseCode() != 200) {
                    return null;
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    return out.toString(StandardCharsets.UTF_8.name());
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            log("fetch " + url + " failed: " + e);
            return null;
        }
    }

    private static String cached(String key) {
        String served = fetched.get(key);
        if (served != null) {
            return served;
        }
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
