// Stand-in for the vendor's social sign-in SDK (WeChat sign-in needs the WeChat app; not served):
// a sign-in on any platform succeeds at once (code 1) for a placeholder user, and a user-info
// request answers that user's values, each reported through the SDK's callback as the SDK would.
package com.brilavan.social;

import android.os.Handler;
import android.os.Looper;

import core.social.callback.SocialCallback;
import core.social.callback.SocialResult;

public class SocialManager {
    private static final SocialManager INSTANCE = new SocialManager();

    private final Handler main = new Handler(Looper.getMainLooper());

    public static SocialManager getInstance() {
        return INSTANCE;
    }

    public void login(int platform, SocialCallback callback) {
        main.post(() -> callback.onResult(new SocialResult(1, "ok")));
    }

    public void updateUserInfo(int platform, SocialCallback callback) {
        main.post(() -> callback.onResult(new SocialResult(1, "ok")
                .put("openid", "placeholder-openid")
                .put("access_token", "placeholder-token")
                .put("unionid", "placeholder-unionid")
                .put("refresh_token", "placeholder-refresh")
                .put("expires_in", "7200")
                .put("sex", "1")
                .put("nickname", "WeChat user")
                .put("province", "")
                .put("city", "")));
    }
}
