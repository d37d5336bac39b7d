/*
 * Callback interface notified with the crash type, message and thread when a crash occurs.
 */
package app.crash.report2;

import com.apm.insight.CrashType;

public interface CrashCallback {
   // 崩溃回调，提供崩溃类型、崩溃信息和线程信息
   void onCrash(CrashType crashType, String crashMessage, Thread aboutCrashThread);
}
