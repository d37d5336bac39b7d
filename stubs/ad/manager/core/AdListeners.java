// Stand-in for the ad aggregation SDK's ad event listeners (vendor SDK, not served).
package ad.manager.core;

import com.brilavan.ad.common.ADParam;

public class AdListeners {
    /** What happens to a shown ad: show, click, reward, close, failure. */
    public interface AdEventListener {
        void onAdReward(ADParam param);

        void onAdClosed(ADParam param);

        void onAdShowSuccess(ADParam param);

        void onAdClick(ADParam param);

        void onShowFailed(AdError error);

        void onShowFailedDetail(ADParam param, AdError error);
    }
}
