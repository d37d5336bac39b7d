package app.logging;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Xlog based Log Manager
 *
 * @noinspection ALL
 */

public
class LogManager {

    /**
     * Read each time a tag is built. Tags already in tagCache keep the prefix they were built
     * with, even if this changes later.
     */
    public static String tagPrefix = "Vi";
    public static Runnable levelRestorer;
    public static Logger default_Logger;
    public static HashMap<String, Logger> loggers = new HashMap<>(32);
    /**
     * Keyed by the raw tag as passed in, so " Net" and "Net" are separate entries holding the same
     * built value.
     */
    public static HashMap<String, String> tagCache = new HashMap<>(32);
    /**
     * Every Logger call holds the read lock, so logging threads run side by side. Any holder of
     * the write lock stops all logging until it releases.
     */
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Initializes the Xlog and configures the log level based on the build type.
     *
     * @param context   The application context.
     * @param logFolder Passed on to the Xlog setup.
     * @param debugMode True if the app is in debug mode; false for release build.
     */
    public static void initXlog(Context context, String logFolder, boolean debugMode) {
        // Captures context, logFolder and debugMode. reapplyLevel reruns this whole lambda, so the
        // initialize call repeats too, not only setLevel.
        Runnable restorer = () -> {
            // Initialize Xlog
            CoroutineLauncher.initialize(context, logFolder, debugMode);

            if (debugMode) {
                // Debug mode
                setLevel(Log.LEVEL_DEBUG, true);
            } else {
                // Release mode
                setLevel(Log.LEVEL_INFO, true);
            }
        };
        restorer.run();
        // Only kept once the setup has run without throwing
        levelRestorer = restorer;
    }

    /**
     * Runs the last Xlog setup again, which re-applies its log level.
     */
    public static void reapplyLevel() {
        // Read once into a local so the null check and the run see the same restorer. Until
        // initXlog has completed once, this does nothing.
        Runnable restorer = levelRestorer;
        if (restorer != null) {
            restorer.run();
        }
    }

    /**
     * Sets the tag of the default logger.
     *
     * @param tag The tag to use for the default logger.
     */
    public static synchronized void setDefaultTag(String tag) {
        var tDef = buildTag(tag);
        // && binds tighter than ||. With no default yet, any tag is accepted, even an empty one,
        // which gives a logger tagged "". Once a default exists, only a different, non-empty tag
        // replaces it.
        if (default_Logger == null || !default_Logger.getTag().equals(tDef) && !TextUtils.isEmpty(tDef)) {
            default_Logger = new Logger(tDef);
        }
        // Otherwise the tag is the same or empty,
        // thus we don't need to create a new logger
    }

    /**
     * Builds a tag with the global prefix and trims it.
     *
     * @param tag The tag to build.
     * @return The built tag.
     */
    public static String buildTag(String tag) {
        // Check if the tag is empty
        if (TextUtils.isEmpty(tag)) {
            // Null and empty tags both map to "" and are not cached.
            return "";
        }
        // Check if the tag is in the cache
        var cf = tagCache.get(tag);
        // A built tag always contains ':', so a stored value is never empty and this check only
        // rejects a miss.
        if (!TextUtils.isEmpty(cf)) {
            return cf;
        }
        // Two threads missing the same tag both build it, and the second put stores an equal
        // string.
        synchronized (tagCache) {
            // The trim happens after the cache key is taken. Example: with prefix "Vi", " Net "
            // becomes "Vi:Net", stored under " Net ".
            var genTag = tagPrefix + ":" + tag.trim();
            tagCache.put(tag, genTag);
            return genTag;
        }
    }

    /**
     * Gets a logger for a specific tag.
     *
     * @param tag The tag to get a logger for.
     * @return The logger for the specified tag.
     */
    public static Logger getLogger(String tag) {
        // Loggers are keyed by the built tag. Raw tags that trim alike share one Logger, and so do
        // all null or empty tags.
        var tcom = buildTag(tag);
        var qLogger = loggers.get(tcom);
        if (qLogger != null) {
            return qLogger;
        } else {
            // We handle the creation of the logger within a synchronized block to avoid multiple instances
            synchronized (loggers) {
                // Checked again under the lock so two threads that both missed above still end
                // with one Logger per tag.
                var lb = loggers.get(tcom);
                if (lb != null) {
                    return lb;
                }
                var nLogger = new Logger(tcom);
                loggers.put(tcom, nLogger);
                return nLogger;
            }
        }
    }

    /**
     * Gets a logger for a specific tag.
     *
     * @param tag The tag to get a logger for.
     * @return The logger for the specified tag.
     */
    public static Logger obtainLogger(String tag) {
        // Same as getLogger, using the same loggers map.
        return getLogger(tag);
    }

    /**
     * Gets the default logger.
     *
     * @return The default logger.
     */
    public static Logger getDefaultLogger() {
        // Falls back lazily to "Vig", which builds to "Vi:Vig" under the default prefix.
        // setDefaultTag is synchronized, so racing first calls create one default.
        if (default_Logger != null) {
            return default_Logger;
        } else {
            // Initialize default logger
            setDefaultTag("Vig");
            return default_Logger;
        }
    }

    /**
     * Convenience methods to log messages directly from LogManager (using default logger)
     */
    public static void error(String message) {
        getDefaultLogger().error(message);
    }

    public static void warn(String message) {
        getDefaultLogger().warn(message);
    }

    public static void info(String message) {
        getDefaultLogger().info(message);
    }

    public static void debug(String message) {
        getDefaultLogger().debug(message);
    }

    public static void printErrStackTrace(Throwable throwable, String message, Object... args) {
        getDefaultLogger().printErrStackTrace(throwable, message, args);
    }

    /**
     * Logger class that encapsulates Xlog functionality
     */
    public static class Logger {
        private String tag;

        /**
         * Private, so Loggers come only from getLogger and setDefaultTag. The tag is set once here
         * and kept for the logger's lifetime.
         */
        private Logger(String tag) {
            this.tag = tag;
        }

        /**
         * Gets the tag of the logger.
         *
         * @return The tag of the logger.
         */
        private String getTag() {
            return tag;
        }

        /**
         * Logs a debug message.
         *
         * @param message The message to log.
         */
        public void debug(String message) {
            // Unlocked in finally so a throwing Log call cannot leave the read lock held. Every
            // log method below follows this pattern.
            lock.readLock().lock();
            try {
                Log.d(this.tag, message);
            } finally {
                lock.readLock().unlock();
            }
        }

        /**
         * Logs a debug message.
         *
         * @param format  The format of the message.
         * @param objects The objects to log.
         */
        public void debugFormat(String format, Object... objects) {
            lock.readLock().lock();
            try {
                Log.d(this.tag, format, objects);
            } finally {
                lock.readLock().unlock();
            }
        }


        /**
         * Logs an info message.
         *
         * @param message The message to log.
         */
        public void info(String message) {
            lock.readLock().lock();
            try {
                Log.i(this.tag, message);
            } finally {
                lock.readLock().unlock();
            }
        }

        /**
         * Logs an info message.
         *
         * @param format  The format of the message.
         * @param objects The objects to log.
         */
        public void infoFormat(String format, Object... objects) {
            lock.readLock().lock();
            try {
                Log.i(this.tag, format, objects);
            } finally {
                lock.readLock().unlock();
            }
        }


        /**
         * Logs a warning message.
         *
         * @param message The message to log.
         */
        public void warn(String message) {
            lock.readLock().lock();
            try {
                Log.w(this.tag, message);
            } finally {
                lock.readLock().unlock();
            }
        }


        /**
         * Logs an error message.
         *
         * @param message The message to log.
         */
        public void error(String message) {
            lock.readLock().lock();
            try {
                Log.e(this.tag, message);
            } finally {
                lock.readLock().unlock();
            }
        }


        /**
         * Logs an error message.
         *
         * @param format  The format of the message.
         * @param objects The objects to log.
         */
        public void errorFormat(String format, Object... objects) {
            lock.readLock().lock();
            try {
                Log.e(this.tag, format, objects);
            } finally {
                lock.readLock().unlock();
            }
        }

        /**
         * Logs a verbose message.
         *
         * @param message The message to log.
         */
        public void verbose(String message) {
            lock.readLock().lock();
            try {
                Log.v(this.tag, message);
            } finally {
                lock.readLock().unlock();
            }
        }

        /**
         * Prints the stack trace of a throwable.
         *
         * @param throwable The throwable to print the stack trace of.
         * @param message   The message to print.
         * @param objects   The objects to print.
         */
        public void printErrStackTrace(Throwable throwable, String message, Object... objects) {
            lock.readLock().lock();
            try {
                Log.printErrStackTrace(this.tag, throwable, message, objects);
            } finally {
                lock.readLock().unlock();
            }
        }
    }

    /**
     * @param tag  Tag to log.
     * @param size Value logged after "logChange:".
     * @return Always 0.
     */
    @Deprecated
    public static int logChangeDebug(String tag, String size) {
        // The tag argument only goes into the message text, and the line is written under the
        // default logger's tag. Example: ("Net", "5") logs "[Net] logChange:5".
        getDefaultLogger().debugFormat("[%s] %s", tag, "logChange:" + size);
        return 0;
    }

    /**
     * @param tag  Tag to log.
     * @param size Value logged after "logChange:".
     * @return Always 0.
     */
    @Deprecated
    public static int logChangeError(String tag, String size) {
        // Same message shape as logChangeDebug, at error level.
        getDefaultLogger().errorFormat("[%s] %s", tag, "logChange:" + size);
        return 0;
    }

    /**
     * @param tag  Tag to log.
     * @param size Value logged after "logChange:".
     * @return Always 0.
     */
    @Deprecated
    public static int logChangeInfo(String tag, String size) {
        // Same message shape as logChangeDebug, at info level.
        getDefaultLogger().infoFormat("[%s] %s", tag, "logChange:" + size);
        return 0;
    }

    // Static methods related to Xlog functionality

    /**
     * Sets the level of the logger.
     *
     * @param level    The level of the logger.
     * @param readonly Flag passed on to Xlog's setLevel.
     */
    public static void setLevel(int level, boolean readonly) {
        Log.setLevel(level, readonly);
    }

    /**
     * Gets the level of the logger.
     *
     * @return The level of the logger.
     */
    public static int getLogLevel() {
        return Log.getLogLevel();
    }

}
