// Stand-in for the WeChat open SDK's API handle (sign-in service; its SDK needs the WeChat app):
// only the members this project calls.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

public interface IWXAPI {
    /** Registers the app id with WeChat; true once it is registered. */
    boolean registerApp(String appId);

    /** Takes the intent that WeChat started the callback entry with; true when it is handled. */
    boolean handleIntent(Intent intent);
}
