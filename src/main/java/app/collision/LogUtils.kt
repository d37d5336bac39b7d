/*
 * Plays one of three bundled sounds, with a new MediaPlayer for each call.
 */
package app.collision

import android.media.MediaPlayer
import app.fragment.router.AppContext
import app.logging.LogManager
import com.dn.cxs.common.utils.SoundRes
import net.deandroidwk.daectstech.R

/** Plays the app's short sound effects. */
object LogUtils {
    fun playSound(sound: SoundRes) {
        val resId = when (sound) {
            SoundRes.REDPACKET_NEW -> R.raw.run_redpacket_new
            SoundRes.REDPACKET_PREVIEW -> R.raw.run_redpacket_preview
            SoundRes.REDPACKET_REWARD -> R.raw.run_redpacket_reward
        }
        // MediaPlayer.create can throw or return null; either way the sound is skipped, and a
        // thrown error is logged.
        val player = runCatching { MediaPlayer.create(AppContext.context, resId) }
            .onFailure { LogManager.info("sound $sound not played: ${it.message}") }
            .getOrNull() ?: return
        // Each player releases itself when playback ends, so overlapping calls each hold their own
        // player until they finish.
        player.setOnCompletionListener { it.release() }
        player.start()
    }
}
