// Stand-in for the kinetic core SDK's preference store (vendor SDK, not served): the SDK's values in
// its own SharedPreferences once the core has a context, in memory before that.
package sdk.main.kit.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilavan.core.kinetic.common.param.Utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OpenPackData {
    private static final Map<String, Object> EARLY = new ConcurrentHashMap<>();

    private static SharedPreferences prefs() {
        Context context = Utils.getContext();
        return context == null ? null : context.getSharedPreferences("sdk_open_pack", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            Object value = EARLY.get(key);
            return value instanceof Boolean ? (Boolean) value : defValue;
        }
        return prefs.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            EARLY.put(key, value);
        } else {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public static String getString(String key, String defValue) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            Object value = EARLY.get(key);
            return value instanceof String ? (String) value : defValue;
        }
        return prefs.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            EARLY.put(key, value);
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }
}
