/*
 * Four bare states that carry no data; callers compare them by constant.
 */
package com.tz.gg.thrid.kuaishou

/** The play state that a content-SDK video page reports to its host. */
enum class VideoState {
    START,
    RESUME,
    PAUSED,
    ERROR
}
