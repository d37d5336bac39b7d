/*
 * Handles broadcasts by comparing the intent's action with two decoded action strings, checked one
 * after the other rather than as else-if. A match on the first logs a message and asks
 * RouterHelper for an Action, triggering it when one comes back; a match on the second reads the
 * current local date and time.
 */
package app.coins.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.progress.model.Action
import app.logging.LogManager
import app.video.router.RouterHelper
import java.util.Calendar

class CoinsReceiver : BroadcastReceiver() {
    companion object {
        /**
         * A getter, so getLogger runs on every access to logger rather than once.
         */
        private val logger get() = LogManager.getLogger(StringDecoder2.decode(byteArrayOf(), 185))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (StringDecoder2.decode(byteArrayOf(), 253) == intent?.action) {
            logger.info(StringDecoder2.decode(byteArrayOf(), 81))
            (RouterHelper.navigate<Action>(StringDecoder2.decode(byteArrayOf(), 178)) as Action?)?.trigger()
        }

        if (StringDecoder.decode(byteArrayOf(), 152) == intent?.action) {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            val second = calendar.get(Calendar.SECOND)
        }
    }
}
