/*
 * Drives the level timer screen under Robolectric by clicking its arrows, start button, ring and
 * toolbar items, then moves the countdown by advancing the main looper a fixed number of
 * milliseconds. Results are read from views, from the shadow of a private MediaPlayer field
 * declared on TimerActivity, from recorded vibration patterns and from default shared preferences.
 * setUp registers the bip and zeroes the frame delay before any test builds an activity, so ticks
 * follow only the looper clock. Preferences written in a test remain for later activities in that
 * test, so a second screen shows settings stored by the first.
 */
package com.evmetec.activity

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import com.evmetec.AppStart
import com.evmetec.AppTest
import com.evmetec.TimerTestSupport
import com.evmetec.lib.base.TimerActivity
import com.github.lzyzsd.circleprogress.DonutProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer.State
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimerLevelActivityTest : AppTest() {

    /** Frames take no time, so the 100 ms ticks keep their own clock. */
    @Before
    fun setUp() {
        AppStart.registerBip()
        ShadowChoreographer.setFrameDelay(Duration.ZERO)
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so its
     * views exist and can be clicked at once.
     */
    private fun start() = Robolectric.buildActivity(TimerLevelActivity::class.java).setup().get()

    /**
     * idleFor moves the paused main looper's clock forward by ms and runs every task that falls
     * due in that span, which is how the timer's ticks fire.
     */
    private fun run(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun TimerLevelActivity.view(id: Int) = requireViewById<View>(id)

    /**
     * createdFromResId gives the resource id the drawable was loaded from, so assertions compare
     * R.drawable ids rather than pixels.
     */
    private fun TimerLevelActivity.image(id: Int) = shadowOf(requireViewById<ImageButton>(id).drawable).createdFromResId

    private fun TimerLevelActivity.count() = requireViewById<TextView>(R.id.tvLevelCount).text.toString()

    /**
     * getDeclaredField only sees fields declared on the named class, so the lookup targets
     * TimerActivity itself; the shadow's state is STARTED once the alarm has played and stays
     * PREPARED otherwise.
     */
    private fun alarm(activity: TimerLevelActivity) =
        shadowOf(TimerActivity::class.java.getDeclaredField("player").apply { isAccessible = true }.get(activity) as MediaPlayer).state

    private fun preferences() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    /** Start shown, count gone, arrows back, the ring full. */
    private fun assertStartState(activity: TimerLevelActivity) {
        assertEquals(View.VISIBLE, activity.view(R.id.btLevelStart).visibility)
        assertEquals(View.GONE, activity.view(R.id.tvLevelCount).visibility)
        assertEquals(View.INVISIBLE, activity.view(R.id.tvCancelInfo).visibility)
        assertEquals(View.VISIBLE, activity.view(R.id.ibLevelPrevious).visibility)
        assertEquals(View.VISIBLE, activity.view(R.id.ibLevelNext).visibility)
        val donut = activity.requireViewById<DonutProgress>(R.id.donut_progress)
        assertEquals(donut.max, donut.progress)
    }

    @Test
    fun stepsThroughTheLevelsAndALevelCountsDownToZero() {
        val activity = start()
        val label = activity.requireViewById<TextView>(R.id.tvCapsuleLevel)
        val strings = listOf(R.string.level1, R.string.level2, R.string.level3, R.string.level4, R.string.level5, R.string.level6, R.string.level7)
        val images = listOf(R.drawable.level1, R.drawable.level2, R.drawable.level3, R.drawable.level4, R.drawable.level5, R.drawable.level6, R.drawable.level7)
        // Walks levels 1 to 7; the previous arrow shows its off image only at index 0 and the next
        // arrow only at index 6.
        for (i in 0..6) {
            if (i > 0) activity.view(R.id.ibLevelNext).performClick()
            assertEquals(activity.getString(strings[i]), label.text.toString())
            // compoundDrawables is ordered left, top, right, bottom, so index 3 is the level
            // picture drawn under the label.
            assertEquals(images[i], shadowOf(label.compoundDrawables[3]).createdFromResId)
            assertEquals(if (i == 0) R.drawable.previous_off else R.drawable.previous, activity.image(R.id.ibLevelPrevious))
            assertEquals(if (i == 6) R.drawable.next_off else R.drawable.next, activity.image(R.id.ibLevelNext))
        }
        // A further click at level 7 must leave level 7, so the levels do not wrap around.
        activity.view(R.id.ibLevelNext).performClick()
        assertEquals(activity.getString(R.string.level7), label.text.toString())

        // Level 7 lasts 37.9 s: the count shows whole seconds and the ring the milliseconds left
        activity.view(R.id.btLevelStart).performClick()
        val donut = activity.requireViewById<DonutProgress>(R.id.donut_progress)
        // The count rounds up to whole seconds: 37900 ms shows "38", while the ring's max holds
        // the full milliseconds.
        assertEquals("38", activity.count())
        assertEquals(37900, donut.max)
        assertEquals(View.GONE, activity.view(R.id.btLevelStart).visibility)
        assertEquals(View.VISIBLE, activity.view(R.id.tvCancelInfo).visibility)
        assertEquals(View.INVISIBLE, activity.view(R.id.ibLevelNext).visibility)
        activity.view(R.id.ibLevelPrevious).performClick() // no change of level while it runs
        run(10000)
        // After 10000 ms, 27900 ms remain; the count shows "28", the rounded-up 27.9 s, and the
        // ring progress equals the milliseconds left.
        assertEquals("28", activity.count())
        assertEquals(27900, donut.progress)
        assertEquals(activity.getString(R.string.level7), label.text.toString())

        // Another 27900 ms reaches exactly zero, which starts the alarm and the four-step
        // vibration.
        run(27900)
        assertEquals("0", activity.count())
        assertEquals(State.STARTED, alarm(activity))
        assertEquals(listOf(100L, 300L, 700L, 300L), TimerTestSupport.vibration(activity)?.toList())
        // One more 100 ms tick resets the screen to its start state.
        run(100)
        assertStartState(activity)
    }

    @Test
    fun tappingTheRingCancels() {
        val activity = start()
        activity.view(R.id.btLevelStart).performClick()
        run(2000)
        assertEquals("6", activity.count())
        // Level 1 reaches zero after 7900 ms in the menu test, so 2000 ms in leaves 5900 ms, shown
        // as "6"; tapping the ring then cancels.
        activity.view(R.id.donut_progress).performClick()
        assertStartState(activity)
        assertEquals(listOf(50L, 100L, 50L, 100L), TimerTestSupport.vibration(activity)?.toList())
        // Running well past level 1's length after the cancel shows that the alarm was never
        // started.
        run(10000)
        assertEquals(State.PREPARED, alarm(activity))
    }

    @Test
    fun theMenuSwitchesSoundAndVibrationAndZeroHeedsThem() {
        val activity = start()
        val menu = activity.requireViewById<Toolbar>(R.id.toolbar).menu
        // Reads the resource ids of the bip and vibrate icons in that order, so each click can be
        // checked against both.
        fun icons() = listOf(R.id.action_bip, R.id.action_vibrate).map { shadowOf(menu.findItem(it).icon).createdFromResId }
        assertEquals(listOf(R.drawable.ic_action_volume_on, R.drawable.ic_action_vibrate_on), icons())

        activity.view(R.id.action_bip).performClick()
        assertFalse(preferences().getBoolean("bip_on", true))
        assertEquals(listOf(R.drawable.ic_action_volume_muted, R.drawable.ic_action_vibrate_on), icons())
        activity.view(R.id.action_vibrate).performClick()
        assertFalse(preferences().getBoolean("vibrate_on", true))
        assertEquals(listOf(R.drawable.ic_action_volume_muted, R.drawable.ic_action_vibrate_off), icons())

        // Both off: zero neither sounds nor vibrates
        activity.view(R.id.btLevelStart).performClick()
        run(7900)
        assertEquals("0", activity.count())
        assertEquals(State.PREPARED, alarm(activity))
        // With vibration off, the pattern recorded is still the shake made when the countdown
        // starts.
        assertEquals(listOf(100L), TimerTestSupport.vibration(activity)?.toList()) // only the shake at the start

        // A new screen shows the stored settings; bip switches back on
        val other = start()
        val otherMenu = other.requireViewById<Toolbar>(R.id.toolbar).menu
        assertEquals(R.drawable.ic_action_vibrate_off, shadowOf(otherMenu.findItem(R.id.action_vibrate).icon).createdFromResId)
        other.view(R.id.action_bip).performClick()
        assertEquals(R.drawable.ic_action_volume_on, shadowOf(otherMenu.findItem(R.id.action_bip).icon).createdFromResId)
    }

    @Test
    fun lowVolumeWarnsWhileCheckAndSoundAreOnAndEachStartCounts() {
        val audio = RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // A stream volume of 5 raises no warning; the later steps use 4.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        start()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0)
        // With the volume check off, and then with sound off, a start at volume 4 shows no dialog.
        preferences().edit().putBoolean("verify_volume", false).apply()
        start()
        preferences().edit().putBoolean("verify_volume", true).putBoolean("bip_on", false).apply()
        start()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        preferences().edit().putBoolean("bip_on", true).apply()
        // Only with the volume check and sound both on does the low volume raise the dialog.
        val activity = start()
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(activity.getString(com.evmetec.lib.R.string.volume), dialog.title.toString())
        assertEquals(activity.getString(com.evmetec.lib.R.string.volume_warn), dialog.message.toString())
        // The counter reads 4 after four starts, so every start is counted, including those that
        // showed no dialog.
        assertEquals(4, preferences().getInt("ads", 0))
    }
}
