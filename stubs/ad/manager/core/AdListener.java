// Stand-in for the ad aggregation SDK's load listener (vendor SDK, not served): an ad is ready
// (onShow with its params), failed, closed, and the load ended.
package ad.manager.core;

import com.brilavan.ad.common.ADParam;

public interface AdListener {
    void onShow(ADParam param);

    void onClose();

    void onError(AdError error);

    void onFail(ADParam param, AdError error);

    void onLoadEnd();
}
