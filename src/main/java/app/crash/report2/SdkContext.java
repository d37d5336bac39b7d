/*
 * Process-wide static state for crash reporting: the application and context, ids, launch time,
 * lazily built device info and config manager, and a shared callback registry. init should run
 * first, because the lazy getters build their helpers from the stored context. Session ids and
 * crash ids are built from the unique id combined with random hex and fixed markers.
 */
package app.crash.report2;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.apm.insight.CrashType;

import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import app.crash.report2.core.Checks;
import app.crash.report2.core.ChecksFactory;
import app.crash.report2.core.CoroutineLauncher;
import app.crash.report2.core.ViewBinding11;

public final class SdkContext {
    public static Application application;
    public static Context context;
    public static ViewBinding11 configManager = null;
    public static volatile String uniqueId = null;
    public static volatile String sessionId;
    public static Object lock = new Object();
    public static volatile int processState = 0;
    public static int launchCount = 0;
    public static long launchTime;
    public static boolean debuggable;
    public static volatile ConcurrentHashMap<Integer,String> threadNameCache;
    public static CoroutineLauncher throwableCallback = new CoroutineLauncher();
    public static CrashCallbackRegistry registry = new CrashCallbackRegistry();
    public static String tag="default";

    public static int getLaunchCount() {
        return launchCount;
    }

    public static String getTag() {
        return tag;
    }

    public static CoroutineLauncher getThrowableCallback() {
        return throwableCallback;
    }

    public static boolean isDebuggable() {
        return debuggable;
    }

    public static String getChannel() {
        // A channel missing from the device params yields "unknown"; any other value is converted
        // with String.valueOf.
        Object val=getDeviceInfo().getParams().get("channel");
        return val==null?"unknown":String.valueOf(val);
    }

    public static Application getApplication() {
        return application;
    }

    public static int getProcessState() {
        return processState;
    }

    public static String generateSessionId() {
        // Example: unique id "3fG" and random hex "a1" give "3fG_a1G"; each call produces a new
        // value.
        return getUniqueId() + "_" + Long.toHexString(new Random().nextLong()) + "G";
    }

    public static CrashCallbackRegistry getRegistry() {
        return registry;
    }

    public static ConcurrentHashMap<Integer, String> getThreadNameCache() {
        return threadNameCache;
    }

    public static long getLaunchTime() {
        return launchTime;
    }

    public static boolean isLocalTest() {
        // True only when the callback reports debug mode and the channel contains local_test; when
        // not in debug mode, the channel lookup is skipped.
        return getThrowableCallback().isDebug()
                && getChannel().contains("local_test");
    }


    public static void init(Application app,Context ctx){
        // Only the first call has any effect. It records the launch time and assigns a fresh
        // unique id ending in G, replacing any id created lazily before init.
        if(application==null){
            launchTime=System.currentTimeMillis();
            context=ctx;
            application=app;
            uniqueId = (Long.toHexString(new Random().nextLong()) + 'G');
        }
    }


    public static String getUniqueId() {
        // Fallback when init has not run: the id ends in U and is created under the lock with a
        // second null check, so concurrent callers share one id.
        if (uniqueId == null) {
            synchronized (lock){
                if (uniqueId == null) {
                    uniqueId = Long.toHexString(new Random().nextLong()) + 'U';
                }
            }
        }
        return uniqueId;
    }

    public static Context getContext() {
        return context;
    }

    @SuppressLint("StaticFieldLeak")
    public static Checks deviceInfo;

    public static Checks getDeviceInfo() {
        if(deviceInfo==null){
            // Built on first use from the stored context, so init should come first.
            deviceInfo = ChecksFactory.create(context);
        }
        return deviceInfo;
    }

    public static ViewBinding11 getConfigManager() {
        if (configManager == null) {
            synchronized (SdkContext.class) {
                // Creates the manager from the stored context when none exists yet.
                configManager = new ViewBinding11(context);
            }
        }
        return configManager;
    }

    public static String buildCrashId(long last_uptime,CrashType
            crashType,boolean hasOom, boolean ignoreException) {
        // Example: uptime 1200, hasOom true and ignoreException false give 1200_<type
        // name>_<unique id>_oom_<launch time>_normal_<random hex>G.
        return String.valueOf(last_uptime)+'_'+ crashType.getName()
                +'_'+getUniqueId()+'_'
                +(hasOom?"oom_":"normal_")
                +getLaunchTime()+'_'+
                (ignoreException?"ignore_":"normal_")
                +Long.toHexString(new Random().nextLong())
                +'G';
    }

    public static String getSessionId() {
        // generateSessionId builds ids but does not store them here; this returns only what was
        // assigned to sessionId.
        return sessionId;
    }

}
