/*
 * Static helpers that read an Activity's window flags to check for translucent status bar and
 * full-screen modes, and look up a dimension resource by name to get its size in pixels.
 */
package app.ad.biz.popup.scene.ui.display;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import app.util.text.codec.strings.ByteStringDecoder;
import app.util.text.codec.strings.StringDecoder;

public class PopupScenesPreFragment {
    /**
     * 判断 activity 是否透明状态栏
     */
    public static boolean isTranslucentStatus(Activity activity) {
        // Masks the window flags, so the result is true when the translucent status bit is set,
        // whatever other flags are present.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
    }

    /**
     * 按名称查找尺寸资源并返回其像素值，找不到时返回 0
     */
    public static int getResourceDimension(Context context) {
        // getIdentifier takes a name, a resource type and a package, and returns 0 when no such
        // resource exists.
        int resourceId = context.getResources().getIdentifier(ByteStringDecoder.decode(new byte[]{}, 72), StringDecoder.decode(new byte[]{}, 65), ByteStringDecoder.decode(new byte[]{}, 169));
        // Zero means the lookup failed, so only a positive id is passed on to
        // getDimensionPixelSize, which would throw for an unknown id.
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 当前终端是否是全屏模式
     */
    public static boolean isFullScreen(Activity activityReference) {
        // Same bit test as isTranslucentStatus, applied to the full-screen flag.
        return (activityReference.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }
}
