// Stand-in for the WeChat open SDK's API handle (sign-in service; its SDK needs the WeChat app):
// only the members this project calls.
package com.tencent.mm.opensdk.openapi;

public interface IWXAPI {
    /** Registers the app id with WeChat; true once it is registered. */
    boolean registerApp(String appId);
}
