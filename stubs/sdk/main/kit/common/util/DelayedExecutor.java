// Stand-in for the kinetic core SDK's delayed runner (vendor SDK, not served): runs on the main
// thread after the delay.
package sdk.main.kit.common.util;

import android.os.Handler;
import android.os.Looper;

public class DelayedExecutor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
