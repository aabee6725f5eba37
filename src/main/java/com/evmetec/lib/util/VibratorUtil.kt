/*
 * Buzzes the device twice through the system vibrator service.
 */
package com.evmetec.lib.util

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

class VibratorUtil(context: Context) {

    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    fun vibrate() {
        // Timings alternate off and on, starting off: wait 50 ms, buzz 100 ms, twice; -1 plays the
        // pattern once without repeating.
        vibrator.vibrate(VibrationEffect.createWaveform(longArrayOf(50, 100, 50, 100), -1))
    }
}
