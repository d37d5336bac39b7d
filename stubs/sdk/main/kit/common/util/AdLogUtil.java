// Stand-in for the kinetic core SDK's log helper (vendor SDK, not served).
package sdk.main.kit.common.util;

import android.util.Log;

public class AdLogUtil {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
