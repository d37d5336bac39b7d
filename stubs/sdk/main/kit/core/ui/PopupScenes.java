// Stand-in for the kinetic core SDK's reward popup (vendor SDK, not served): a plain dialog with the
// title and text; closing it reports onClose.
package sdk.main.kit.core.ui;

import android.app.Activity;
import android.app.AlertDialog;

public class PopupScenes {
    private final Activity activity;
    private final String body;
    private final String title;
    private PopupScenesPreFragment listener;

    public PopupScenes(Activity activity, String body, String title) {
        this.activity = activity;
        this.body = body;
        this.title = title;
    }

    public void setListener(PopupScenesPreFragment listener) {
        this.listener = listener;
    }

    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(body)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(d -> {
                    if (listener != null) {
                        listener.onClose(this);
                    }
                })
                .show();
    }

    /** Receives the popup's actions and its closing. */
    public interface PopupScenesPreFragment {
        void onAction(String type, String args);

        void onClose(PopupScenes popupScenes);
    }
}
