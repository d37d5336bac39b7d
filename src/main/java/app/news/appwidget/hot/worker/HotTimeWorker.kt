/*
 * Reads the local clock and redraws the widgets so the shown time stays current. The timeout lines
 * up with the next whole minute, and the body only redraws on the main thread.
 */
package app.news.appwidget.hot.worker

import app.base.holder.ops.BaseOperations
import app.base.logging.route.SRouteKey
import app.widget.update.WidgetUpdater
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder as ByteTextDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

// 获取本地时间，更新小部件时间
class HotTimeWorker : BaseOperations() {

    override fun timeoutFor(attempt: Int): Long {
        // Example: at second 42, remaining is 18 and the timeout is 18000 ms; at second 0 it is a
        // full 60000 ms, never zero.
        val seconds = Calendar.getInstance().get(Calendar.SECOND).coerceIn(0, 59)
        // 距离下一整分钟的秒数
        val remaining = 60 - seconds

        SRouteKey.log(
            ByteStringDecoder.decode(byteArrayOf(), 8),
            ByteTextDecoder.decode(byteArrayOf(), 199) + seconds +
                ByteStringDecoder.decode(byteArrayOf(), 36) + remaining
        )

        return remaining * 1000L
    }

    override suspend fun awaitResult(): Boolean {
        SRouteKey.log(
            ByteStringDecoder.decode(byteArrayOf(), 174),
            ByteStringDecoder.decode(byteArrayOf(), 199)
        )

        // Only update() is called here, with no data-changed notice, since no list changes.
        withContext(Dispatchers.Main) {
            WidgetUpdater.update()
        }
        return true
    }

    companion object {
        init {
            ByteTextDecoder.decode(byteArrayOf(), 245)
        }
    }
}
