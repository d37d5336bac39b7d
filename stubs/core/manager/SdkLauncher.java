// Stand-in for the kinetic core SDK's launcher (vendor SDK, not in the tree): it drives the core's
// CoreManager through its steps: attach to the application, application start, core start.
package core.manager;

import android.app.Application;
import android.content.Context;

import app.sdk.core.kit.manager.builder.AdConfigBuilder;

public class SdkLauncher {
    private static volatile AdConfigBuilder.Config config;

    public static void initApplication(Application application) {
        CoreManager manager = CoreManager.obtain();
        if (manager.getApplication() == null) {
            manager.applicationAttachBaseContext(application, application);
            manager.applicationOnCreate(application);
        }
    }

    public static void initCore(Application application, Context context) {
        initApplication(application);
        CoreManager.obtain().init();
    }

    public static void launch(Context context, AdConfigBuilder.Config launchConfig) {
        config = launchConfig;
        CoreManager.obtain().setLogEnabled(launchConfig.logEnabled);
        initCore((Application) context.getApplicationContext(), context);
    }

    /** The configuration of the last launch (null before it). */
    public static AdConfigBuilder.Config getConfig() {
        return config;
    }

    /** Debug builds are the launches made with logging on. */
    public static boolean isDebug() {
        AdConfigBuilder.Config launched = config;
        return launched != null && launched.logEnabled;
    }
}
