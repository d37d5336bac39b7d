// Stand-in for the ad core's activity marker IBase (vendor SDK, not served).
package com.qq.e.base;

public interface IBase {
}
