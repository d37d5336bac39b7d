// Stand-in for the ad core's activity marker IOutApp (vendor SDK, not served).
package com.qq.e.base;

public interface IOutApp {
}
