// Part of the Baidu content-feed (CPU) stand-in (see NativeCPUManager): landing-page font sizes.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    REGULAR, LARGE, EXTRA_LARGE
}
