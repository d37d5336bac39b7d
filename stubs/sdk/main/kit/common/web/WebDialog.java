// Stand-in for the kinetic core SDK's web page dialog (vendor SDK, not served): a dialog with a
// WebView showing the page the caller names.
package sdk.main.kit.common.web;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

public class WebDialog {
    private final Activity activity;

    private WebDialog(Activity activity) {
        this.activity = activity;
    }

    public static WebDialog create(Activity activity) {
        return new WebDialog(activity);
    }

    public void show(Params params) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WebView webView = new WebView(activity);
        webView.loadUrl(params.url);
        dialog.setContentView(webView);
        dialog.setCancelable(params.closable);
        dialog.show();
        Window window = dialog.getWindow();
        if (params.fullScreen && window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public static class Params {
        final String url;
        boolean fullScreen;
        boolean closable;

        public Params(String url) {
            this.url = url;
        }

        public void setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
        }

        public void setClosable(boolean closable) {
            this.closable = closable;
        }
    }
}
