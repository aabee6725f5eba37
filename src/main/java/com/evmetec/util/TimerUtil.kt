/*
 * Beeps and vibrates for a timer only when the matching stored setting is on, and keeps the two
 * menu toggle icons in step with those settings. Each toggle flips and saves the stored flag
 * first, then redraws the icon from the saved value. Turning the beep on can also raise a
 * low-volume warning. release() frees the underlying player.
 */
package com.evmetec.util

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import com.evmetec.activity.R
import com.evmetec.lib.util.PlayerUtil
import com.evmetec.lib.util.VibratorUtil

class TimerUtil(var activity: Activity) {

    private val vibratorUtil = VibratorUtil(activity)
    private val playerUtil = PlayerUtil(activity)
    private val preferences = PreferencesUtil(activity)

    /**
     * Either item may be absent from the menu; the icon setters then do nothing.
     */
    fun setTimerMenuOptions(menu: Menu) {
        setBipIcon(menu.findItem(R.id.action_bip))
        setVibrateIcon(menu.findItem(R.id.action_vibrate))
    }

    fun toggleBipStatus(menuItem: MenuItem) {
        val bip = !preferences.isBipEnabled()
        preferences.setBip(bip)
        setBipIcon(menuItem)
        // Runs after the flag is saved, so the warning can only appear when the beep has just been
        // turned on.
        checkDeviceVolume()
    }

    fun toggleVibrateStatus(menuItem: MenuItem) {
        val vibrate = !preferences.isVibrationEnabled()
        preferences.setVibration(vibrate)
        setVibrateIcon(menuItem)
    }

    /**
     * The setting is read on every call, so a toggle takes effect on the next beep without
     * rebuilding this object.
     */
    fun playBip() {
        if (preferences.isBipEnabled()) {
            playerUtil.playBip()
        }
    }

    fun release() {
        playerUtil.release()
    }

    fun vibrate() {
        if (preferences.isVibrationEnabled()) {
            vibratorUtil.vibrate()
        }
    }

    private fun setBipIcon(item: MenuItem?) {
        if (item == null) {
            return
        }

        item.setIcon(if (preferences.isBipEnabled()) R.drawable.ic_volume_on else R.drawable.ic_volume_off)
    }

    private fun setVibrateIcon(item: MenuItem?) {
        if (item == null) {
            return
        }
        item.setIcon(if (preferences.isVibrationEnabled()) R.drawable.ic_vibrate_on else R.drawable.ic_vibrate_off)
    }

    private fun checkDeviceVolume() {
        // Requires the volume-check flag (default on), the beep enabled and a low media volume;
        // the dialog only offers OK.
        if (preferences.verifyVolume() && preferences.isBipEnabled() && audioIsLow()) {
            val volumeDialog = AlertDialog.Builder(activity)
                .setTitle(com.evmetec.lib.R.string.volume)
                .setMessage(com.evmetec.lib.R.string.volume_warn)
                .setPositiveButton(android.R.string.ok, null)
                .create()
            volumeDialog.show()
        }
    }

    private fun audioIsLow(): Boolean {
        val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        // Integer division: with a maximum of 15, 15 / 4 = 3, so levels 0 to 2 count as low.
        return currentVolume < maxVolume / 4
    }
}
