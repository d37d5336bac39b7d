/*
 * Two-level wrapper: the payload sits at data.data, and either level may be null.
 */
package com.vellafen.apiimpl.news.entity

/** The news server's answer: a body whose data is the payload. */
class HttpResponseWarp<T> {
    var data: Body<T>? = null

    class Body<T> {
        var data: T? = null
    }
}
