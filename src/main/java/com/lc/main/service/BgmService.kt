/*
 * Plays background music from raw resources through one MediaPlayer held by an Android Service
 * that is driven only by start intents. The companion's play and stop build intents with an action
 * string and pass them to startService. Play also puts a raw resource id under the "type" extra.
 * onStartCommand dispatches on the action to playBgm, release or pausePlayback. The nullable
 * player field is the shared state: playBgm creates it only when it is null, release stops it and
 * clears it, and onLowMemory also calls release.
 */
package com.lc.main.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer

import app.logging.LogManager.info
import app.video.money.R

/**
 * Plays background music from raw resources, driven by start intents.
 */
class BgmService : Service() {

    companion object {
        val defaultType = R.raw.bgm_default
        private val typeSecond = R.raw.bgm_type_second;
        private val typeThird = R.raw.bgm_type_third;

        /**
         * typeOne resolves to bgm_type_second and typeTwo to bgm_type_third.
         */
        val typeOne: Int
            get() = typeSecond;
        val typeTwo: Int
            get() = typeThird;

        val defaultType1: Int
            get() = defaultType

        fun play(act: Context, type: Int) {
            info("--start--BgmService")
            val service = Intent(act, BgmService::class.java)
            service.action = Action.Play
            service.putExtra("type", type)
            act.startService(service)
        }

        fun stop(act: Context) {
            val service = Intent(act, BgmService::class.java)
            service.action = Action.Stop
            act.startService(service)
        }
    }

    object Action {
        const val Stop = "action_stop"
        const val Play = "action_play"
        const val Pause = "action_pause"
    }

    private var player: MediaPlayer? = null

    /**
     * Does nothing when there is no player. Clearing the field makes the next playBgm create a new
     * player.
     */
    fun release() {
        player?.run {
            stop()
            this.release()
            player = null
        }
    }

    override fun onBind(intent: Intent) = null
    override fun onCreate() {
        super.onCreate()
        info("-BgmService-onCreate--")
    }

    override fun onLowMemory() {
        super.onLowMemory()
        release()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        info("-BgmService-onStartCommand--")
        intent?.run {
            when (action) {
                // If the "type" extra is missing, it falls back to bgm_default.
                Action.Play -> playBgm(getIntExtra("type", defaultType1))
                Action.Stop -> release()
                Action.Pause -> this@BgmService.pausePlayback()
            }
        }
        // A null intent or an unmatched action leaves playback unchanged.
        return super.onStartCommand(intent, flags, startId)
    }

    fun playBgm(type: Int) {
        try {
            // The type only matters when a player is created. A later call with a different id
            // starts the existing player again and does not switch tracks.
            if (player == null) {
                player = MediaPlayer.create(this, type)
                player!!.isLooping = false;
            }
            player!!.setOnPreparedListener {
                player!!.start()
            }
            // MediaPlayer.create returns an already prepared player, so start is called directly
            // here.
            player!!.start()
        } catch (ex1: java.lang.Exception) {
            val msg = ex1.message
            print(msg)
        }
    }

    /**
     * Pausing keeps the player, so a later Play action resumes from the paused position.
     */
    fun pausePlayback() {
        player?.pause()
    }

}
