// Stand-in for the ad aggregation SDK's definitions (vendor SDK, not served).
package com.brilavan.ad.common;

public class ADDefine {
    /** The result of opening an ad. */
    public enum ADResult {
        SUCCESS,
        FAIL
    }
}
