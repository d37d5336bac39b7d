// Stand-in for the kinetic core SDK's own page ads (vendor SDK, not served): a plain placeholder
// dialog for the interstitial; the floating banner is only logged.
package sdk.main.kit.core.page;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void showBanner(Activity activity, String appId) {
        Log.d("CorePageAd", "banner for " + activity);
    }

    public void showInterstitial(Activity activity, String appId) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("AD")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
