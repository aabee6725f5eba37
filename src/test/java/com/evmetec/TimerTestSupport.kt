package com.evmetec

import android.content.Context
import android.media.MediaPlayer
import android.os.Looper
import android.os.Vibrator
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer.State
import java.time.Duration

/** What the timer screens share: the bip, the vibration and moving the clock. */
object TimerTestSupport {
    /**
     * Registers the bip, and pauses the frames: otherwise each frame of a running arc moves the
     * clock on, and one idle runs the whole countdown.
     */
    fun setUp() {
        AppStart.registerBip()
        ShadowChoreographer.setPaused(true)
    }

    fun field(owner: Any, name: String): Any =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    /** The state of the player that the screen's TimerUtil bips with. */
    fun bipState(screen: Any): State =
        shadowOf(field(field(field(screen, "timerUtil"), "playerUtil"), "player") as MediaPlayer).state

    fun vibration(context: Context): LongArray? =
        shadowOf(context.getSystemService(Vibrator::class.java)).pattern

    /** Second by second: while a paused frame is due, one long idleFor would skip the ticks. */
    fun runSeconds(seconds: Int) = repeat(seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
}
