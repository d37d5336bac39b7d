/*
 * Acts as the process-wide logging entry point: it sends each message to an optional custom
 * LogPrinter first, then to the built-in AndroidLogPrinter.
 */
package app.log3;

import java.util.concurrent.locks.ReentrantLock;

public class LogManager {

    public AndroidLogPrinter defaultLogger;
    public LogPrinter customLogger;
    public static volatile LogManager instance;
    public static ReentrantLock lock = new ReentrantLock();

    public LogManager() {
        defaultLogger = new AndroidLogPrinter();
    }

    /**
     * Double-checked creation: the volatile field lets callers skip the lock once it is set, and
     * the second null check under the lock stops two threads from each creating an instance.
     */
    public static LogManager getInstance() {
        if (instance == null) {
            lock.lock();
            if (instance == null) {
                instance = new LogManager();
            }
            lock.unlock();
        }
        return instance;
    }

    public void setCustomLogger(LogPrinter customLogger) {
        this.customLogger = customLogger;
    }

    public void log(int level, String tag, String msg, Throwable t) {

        if (customLogger != null) {
            customLogger.log(level, tag, msg, t);
        }

        if (defaultLogger != null) {
            defaultLogger.log(level, tag, msg, t);
        }
    }

    /**
     * Affects only the default printer; a custom logger still receives every message.
     */
    public void setEnabled(boolean enabled) {

        if (defaultLogger != null) {
            defaultLogger.setEnabled(enabled);
        }
    }

}
