/*
 * Models chapters as an id plus a list of pages, each page holding a downloaded flag and a size.
 * Equality and hashing are spelled out on all three levels, so lists, chapters and pages compare
 * field by field and element by element, in order.
 */
package app.data.model3

import java.util.ArrayList

import app.store.json.Stamp
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

data class ChapterList(
    val chapters: ArrayList<Chapter>,
) : Stamp() {

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ChapterList && chapters == other.chapters)
    }

    override fun hashCode(): Int {
        return chapters.hashCode()
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 254) + chapters + StringDecoder2.decode(byteArrayOf(), 219)
    }

    data class Chapter(
        val id: Long,
        val pages: ArrayList<Page>,
    ) {

        override fun equals(other: Any?): Boolean {
            return this === other || (other is Chapter && id == other.id && pages == other.pages)
        }

        override fun hashCode(): Int {
            // With id 2 and no pages the hash is 31*2 + 1 = 63, because an empty list hashes to 1.
            return 31 * id.hashCode() + pages.hashCode()
        }

        override fun toString(): String {
            return StringDecoder2.decode(byteArrayOf(), 188) + id +
                StringDecoder2.decode(byteArrayOf(), 117) + pages +
                StringDecoder2.decode(byteArrayOf(), 104)
        }

        data class Page(
            var downloaded: Boolean,
            var size: Long,
        ) {

            override fun equals(other: Any?): Boolean {
                return this === other || (other is Page && downloaded == other.downloaded && size == other.size)
            }

            override fun hashCode(): Int {
                // downloaded counts as 1 or 0, so a downloaded page of size 5 hashes to 31*1 + 5 =
                // 36; both fields are var, so reassigning either one changes the hash of a page
                // already stored in a hashed set or map.
                return 31 * (if (downloaded) 1 else 0) + size.hashCode()
            }

            override fun toString(): String {
                return StringDecoder.decode(byteArrayOf(), 82) + downloaded +
                    StringDecoder.decode(byteArrayOf(), 68) + size +
                    StringDecoder2.decode(byteArrayOf(), 25)
            }
        }
    }
}
