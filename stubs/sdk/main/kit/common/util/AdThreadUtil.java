// Stand-in for the kinetic core SDK's thread helper (vendor SDK, not served): runs on the main
// thread.
package sdk.main.kit.common.util;

import android.os.Handler;
import android.os.Looper;

public class AdThreadUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
