/*
 * Creates one tone generator on the first play and reuses it until release.
 */
package app.core.util.common.misc

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator

/** Plays the short coin sound of the games. */
object SoundPlayer {
    private var tone: ToneGenerator? = null

    fun play(context: Context) {
        val generator = tone ?: try {
            ToneGenerator(AudioManager.STREAM_MUSIC, 60).also { tone = it }
        } catch (e: RuntimeException) {
            return
        }
        generator.startTone(ToneGenerator.TONE_PROP_BEEP, 120)
    }

    fun release() {
        tone?.release()
        // Nulling the field lets the next play create a new generator.
        tone = null
    }
}
