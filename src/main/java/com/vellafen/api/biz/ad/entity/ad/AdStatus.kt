/*
 * Caller-facing ad statuses; the loader's own enum of the same names converts to these by name.
 */
package com.vellafen.api.biz.ad.entity.ad

/** The status of an ad request as the app's ad API reports it to its callers. */
enum class AdStatus {
    NORMAL,
    LOAD_START,
    LOADING,
    LOAD_SUCCESS,
    LOAD_FAILED,
    LOAD_END,
    SHOW_SUCCESS,
    SHOW_FAILED,
    REWARD,
    CLICK,
    CLOSE,
    ERROR,
}
