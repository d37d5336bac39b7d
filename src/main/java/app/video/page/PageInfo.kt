/*
 * Mutable page record of title, url and tag, each defaulting to empty.
 */
package app.video.page

data class PageInfo(var title: String = "", var url: String = "", var tag: String = "")
