// Stand-in for the WeChat open SDK's factory (sign-in service; its SDK needs the WeChat app): the
// handle it makes keeps the app ids registered in this process.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class WXAPIFactory {
    private static final Set<String> REGISTERED = new CopyOnWriteArraySet<>();

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return id -> {
            if (id == null || id.isEmpty()) return false;
            REGISTERED.add(id);
            return true;
        };
    }

    /** The app ids registered so far. */
    public static Set<String> registered() {
        return REGISTERED;
    }
}
