/*
 * Forwards log calls to android.util.Log, prefixing each tag with the tag field and picking the
 * Log method from the level.
 */
package app.log3;

import android.util.Log;

public class AndroidLogPrinter implements LogPrinter {

    public boolean enabled = true;
    public String tag = "DNSDK-";

    @Override
    public void log(int level, String msgTag, String msg, Throwable t) {

        // Returns early only when the printer is disabled and Log.isLoggable is also false for the
        // bare prefix tag, so a disabled printer still logs levels that the system allows for that
        // tag.
        if (!enabled && !Log.isLoggable(tag, level)) {
            return;
        }

        String tag = this.tag + msgTag;
        switch (level) {
            case Log.VERBOSE:
                Log.v(tag, msg, t);
                break;
            case Log.DEBUG:
                Log.d(tag, msg, t);
                break;
            case Log.INFO:
                Log.i(tag, msg, t);
                break;
            case Log.WARN:
                Log.w(tag, msg, t);
                break;
            case Log.ERROR:
                Log.e(tag, msg, t);
                break;
            // Unknown levels are logged as info and the throwable is dropped.
            default:
                Log.i(tag, msg);
                break;
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
