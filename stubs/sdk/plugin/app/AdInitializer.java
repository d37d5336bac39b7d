// Stand-in for the kinetic core SDK's app plugin (vendor SDK, not served): it hooks the app's
// activities into the core (create, resume, pause), as the vendor plugin does.
package sdk.plugin.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import core.manager.CoreManager;

public class AdInitializer {
    private static final AdInitializer INSTANCE = new AdInitializer();

    private boolean initialized;

    public static AdInitializer getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application app) {
        if (initialized) {
            return;
        }
        initialized = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                CoreManager.obtain().activityOnCreate(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                CoreManager.obtain().activityOnResume(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                CoreManager.obtain().activityOnPause(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
