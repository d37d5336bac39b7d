// Stand-in for the kinetic core SDK's notice pages (vendor SDK, not served): a notice is a plain
// dialog with its title and text; a URL page opens in WebDialog.
package sdk.main.kit.core.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import sdk.main.kit.common.web.WebDialog;

public class PageLauncher {
    private static final PageLauncher INSTANCE = new PageLauncher();

    public static PageLauncher getInstance() {
        return INSTANCE;
    }

    public void show(Context context, String body, String title, String type) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(body)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void showUrl(Activity activity, String url) {
        WebDialog.Params params = new WebDialog.Params(url);
        params.setClosable(true);
        WebDialog.create(activity).show(params);
    }
}
