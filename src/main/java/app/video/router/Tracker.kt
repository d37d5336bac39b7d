/*
 * Tracker takes a Context and a file path; its companion's create returns a new FileOpener on each
 * call, typed only as Tracker.
 */
package app.video.router

import android.content.Context
import com.shared.util.text.ByteStringDecoder

interface Tracker {
    fun track(context: Context, filePath: String)

    companion object {
        init {
            // 预先解码字符串常量
            ByteStringDecoder.Primary.decode(byteArrayOf(), 119)
            ByteStringDecoder.Primary.decode(byteArrayOf(), 211)
        }

        fun create(): Tracker {
            return FileOpener()
        }
    }
}
