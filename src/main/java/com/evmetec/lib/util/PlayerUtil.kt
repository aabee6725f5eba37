package com.evmetec.lib.util

import android.app.Activity
import android.media.MediaPlayer
import com.evmetec.lib.R

class PlayerUtil(var activity: Activity) {

    /**
     * The player is created once per instance and reused for every bip.
     */
    private val player = MediaPlayer.create(activity, R.raw.bip)

    fun playBip() {
        player.start()
    }

    /**
     * Frees the native player; the instance cannot bip after this.
     */
    fun release() {
        player.release()
    }

}
