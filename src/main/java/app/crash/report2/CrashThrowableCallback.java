/*
 * Callback for crashes that carries the throwable, the thread and a max-memory value.
 */
package app.crash.report2;

import com.apm.insight.CrashType;

public interface CrashThrowableCallback {
    void onCrash(CrashType crashType, Throwable throwableStackTrace, Thread aboutCrashThread, long max_memory);
}
