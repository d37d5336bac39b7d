// Stand-in for the ad core's activity marker IInApp (vendor SDK, not served).
package com.qq.e.base;

public interface IInApp {
}
