// Stand-in for the ByteDance content SDK (DP) draw-video listener: the app subclasses it and
// overrides nothing, so it has no callbacks here.
package com.bytedance.sdk.dp;

public abstract class IDPDrawListener {
}
