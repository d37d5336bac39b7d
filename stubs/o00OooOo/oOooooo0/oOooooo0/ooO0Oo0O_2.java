// Stand-in for the app's styled-toast library (kept under its scrambled name: its four calls take a
// context, a text or a string id, a duration and a show-icon flag, as a Toasty-style library does;
// no registry serves it). Each call makes a plain android Toast; the caller shows it.
package o00OooOo.oOooooo0.oOooooo0;

import android.content.Context;
import android.widget.Toast;

public final class ooO0Oo0O_2 {
    private ooO0Oo0O_2() {
    }

    public static Toast ooO0Oo0O(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast oO0O0oo0(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast ooOO0oO(Context context, int messageRes, int duration, boolean withIcon) {
        return Toast.makeText(context, messageRes, duration);
    }

    public static Toast oOoOO00O(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
