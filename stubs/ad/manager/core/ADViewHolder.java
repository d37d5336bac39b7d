// Stand-in for the ad aggregation SDK's ad container (vendor SDK, not served): where an ad view goes.
package ad.manager.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface ADViewHolder {
    void addADView(View view, String type);

    Activity getActivity();

    ViewGroup getParent();
}
