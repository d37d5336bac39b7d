// Stand-in for the WeChat open SDK's factory (sign-in service; its SDK needs the WeChat app): the
// handle it makes keeps the app ids registered in this process and the callback intents handed to it.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public final class WXAPIFactory {
    private static final Set<String> REGISTERED = new CopyOnWriteArraySet<>();

    private static final List<Intent> HANDLED = new CopyOnWriteArrayList<>();

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        // The context and appId are not used; registerApp takes the id again and never contacts
        // WeChat.
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                if (id == null || id.isEmpty()) return false;
                REGISTERED.add(id);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent) {
                return intent != null && HANDLED.add(intent);
            }
        };
    }

    /** The app ids registered so far. */
    public static Set<String> registered() {
        return REGISTERED;
    }

    /** The callback intents handed over so far. */
    public static List<Intent> handled() {
        return HANDLED;
    }
}
