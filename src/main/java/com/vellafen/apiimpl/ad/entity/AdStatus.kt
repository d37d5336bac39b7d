/*
 * Loader-side ad statuses, each converting to the caller-facing enum.
 */
package com.vellafen.apiimpl.ad.entity

import com.vellafen.api.biz.ad.entity.ad.AdStatus as ApiAdStatus

/** The status of an ad request inside the ad loader; [toApiStatus] gives the status callers see. */
enum class AdStatus {
    /**
     * Names must equal the API enum's, because toApiStatus matches by name and gives null for an
     * unmatched one; AdSession does not report a null status.
     */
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
    ERROR;

    /** The API status of the same name (every loader status has one). */
    fun toApiStatus(): ApiAdStatus? = ApiAdStatus.values().firstOrNull { it.name == name }
}
