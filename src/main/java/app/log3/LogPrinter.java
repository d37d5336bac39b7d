/*
 * Receives log messages, with the level taken from the android.util.Log priority constants that
 * AndroidLogPrinter switches on.
 */
package app.log3;

public interface LogPrinter {

    void log(int level,String tag,String msg,Throwable t);
}
