// Stand-in for the ad core's activity marker IStart (vendor SDK, not served).
package com.qq.e.base;

public interface IStart {
}
