/*
 * Mutable holder of one story's fields; every field may be null, the image list included.
 */
package com.vellafen.apiimpl.news.entity

/** One story of the news server. */
class News {
    var title: String? = null
    var from: String? = null
    var timestamp: String? = null
    var imageUrls: List<String>? = null
    var url: String? = null
}
