/*
 * Checks the capsule timer for a built-in beverage passed as the "beverage" extra. Each capsule
 * has an arc whose bottom text shows its size in ml, and only the selected capsule's arc is
 * visible; start counts down CalculateTimeUtil.getTime(size) seconds, ends with a bip and a
 * vibration, then selects the next capsule, and after the last one a usage is recorded and the
 * stock lowered. Size changes persist for the next opening until restore undoes them. setUp pauses
 * the frames, so the clock moves only through runSeconds.
 */
package com.evmetec.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.evmetec.AppTest
import com.evmetec.TestSupport
import com.evmetec.TimerTestSupport
import com.evmetec.dao.StockDao
import com.evmetec.dao.UsageDao
import com.evmetec.lib.model.Beverage
import com.evmetec.lib.util.Beverages
import com.evmetec.lib.util.CalculateTimeUtil
import com.evmetec.model.Stock
import com.github.lzyzsd.circleprogress.ArcProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer.State
import java.io.Serializable
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimerCapsuleActivityTest : AppTest() {

    /**
     * Read once per test instance, which JUnit creates anew for each test.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TimerTestSupport.setUp()

    /**
     * Looks up a built-in beverage by name; first throws if none matches.
     */
    private fun beverage(name: String) = Beverages().beverages.first { it.name == name }

    /**
     * Returns the controller, not the activity, so a test can pause, stop and destroy the screen.
     */
    private fun open(beverage: Beverage): ActivityController<TimerCapsuleActivity> =
        Robolectric.buildActivity(
            TimerCapsuleActivity::class.java,
            Intent(app, TimerCapsuleActivity::class.java).putExtra("beverage", beverage as Serializable)
        ).setup()

    private fun Activity.capsule(n: Int): View = requireViewById(if (n == 1) R.id.capsule1 else R.id.capsule2)
    private fun Activity.arc(n: Int): ArcProgress = capsule(n).requireViewById(R.id.arcProgress)
    private fun Activity.isSelected(n: Int) = arc(n).visibility == View.VISIBLE
    /**
     * performClick returns true only when a click listener ran, so each click also asserts that
     * the view handles clicks.
     */
    private fun Activity.click(id: Int) = assertTrue(requireViewById<View>(id).performClick())
    private fun Activity.timerText() = requireViewById<TextView>(R.id.tvTimer).text.toString()
    private fun Activity.restoreShown() = requireViewById<View>(R.id.btTimerRestore).visibility == View.VISIBLE

    @Test
    fun twoCapsuleBeverageIsTimedThroughBothCapsulesThenUsageAndStockChange() {
        StockDao(app).insert(Stock("Cappuccino", 2))
        // Stock 2 is expected to drop to 1 once both capsules are done.
        val activity = open(beverage("Cappuccino").apply { qtt = 2 }).get()
        assertEquals("Cappuccino", activity.requireViewById<TextView>(R.id.tvTimerBeverageName).text.toString())
        assertEquals(listOf("200 ml", "40 ml"), listOf(activity.arc(1).bottomText, activity.arc(2).bottomText))
        assertTrue((1..2).all { activity.capsule(it).requireViewById<ImageView>(R.id.ivTimerCapsule).drawable != null })
        assertTrue(activity.isSelected(1) && !activity.isSelected(2))

        val first = CalculateTimeUtil.getTime(200)
        activity.click(R.id.tvStart)
        assertEquals(first.toString(), activity.timerText())
        // Halfway through, the arc's progress is strictly between 0 and its max.
        TimerTestSupport.runSeconds(first / 2)
        assertTrue(activity.arc(1).progress in 1 until activity.arc(1).max)
        // first - first / 2 covers odd counts: for 7 seconds, 3 then 4.
        TimerTestSupport.runSeconds(first - first / 2)
        assertEquals("0", activity.timerText())
        assertEquals(State.STARTED, TimerTestSupport.bipState(activity))
        assertEquals(listOf(50L, 100L, 50L, 100L), TimerTestSupport.vibration(activity)?.toList())
        // One more second moves the selection to capsule 2; no usage yet, since the beverage is
        // not done.
        TimerTestSupport.runSeconds(1)
        assertTrue(activity.isSelected(2) && !activity.isSelected(1))
        assertEquals(0, UsageDao(app).readAll().size)

        val second = CalculateTimeUtil.getTime(40)
        activity.click(R.id.tvStart)
        assertEquals(second.toString(), activity.timerText())
        // The extra second passes the switch after zero; usage and stock are written in the
        // background, hence the wait.
        TimerTestSupport.runSeconds(second + 1)
        TestSupport.waitUntil { UsageDao(app).readAll().size == 1 && StockDao(app).readByName("Cappuccino") == 1 }
        assertEquals("Cappuccino", UsageDao(app).readAll()[0].name)
    }

    @Test
    fun changedSizeIsUsedWhenOpenedAgainAndRestoreUndoesIt() {
        val first = open(beverage("Banania"))
        first.get().run {
            assertEquals("120 ml", arc(1).bottomText)
            click(R.id.ibTimerPlus)
            // Each plus adds 10 ml: 120, 130, 140.
            click(R.id.ibTimerPlus)
            assertEquals("140 ml", arc(1).bottomText)
        }
        // Destroying the screen ends the bip player.
        first.pause().stop().destroy()
        assertEquals(State.END, TimerTestSupport.bipState(first.get()))

        val again = open(beverage("Banania"))
        again.get().run {
            assertEquals("140 ml", arc(1).bottomText)
            // Restore shows because the stored size differs from the beverage's own.
            assertTrue(restoreShown())
            click(R.id.tvStart)
            assertEquals(CalculateTimeUtil.getTime(140).toString(), timerText())
            click(R.id.llStop)
            // Stop brings start back and resets the arc's max to 1.
            assertEquals(listOf(View.VISIBLE, 1), listOf(requireViewById<View>(R.id.tvStart).visibility, arc(1).max))
            click(R.id.btTimerRestore)
            assertEquals("120 ml", arc(1).bottomText)
            assertTrue(!restoreShown())
            click(R.id.tvStart)
            assertEquals(CalculateTimeUtil.getTime(120).toString(), timerText())
        }
        again.pause().stop().destroy()
        // After restore, a new screen starts from the beverage's own 120 ml again.
        assertEquals("120 ml", open(beverage("Banania")).get().arc(1).bottomText)
    }

    @Test
    fun plusAndMinusKeepTheSizeWithin30To300() {
        open(beverage("Café Caseiro")).get().run {
            repeat(20) { click(R.id.ibTimerPlus) }
            assertEquals("295 ml", arc(1).bottomText)
            repeat(30) { click(R.id.ibTimerMinus) }
            assertEquals("35 ml", arc(1).bottomText)
        }
    }

    @Test
    fun tappedSecondCapsuleIsTheOneSizedAndTimedAndStaysWhileRunning() {
        open(beverage("Cappuccino")).get().run {
            capsule(2).performClick()
            assertTrue(isSelected(2) && !isSelected(1))
            // Only capsule 2 grows: 40 becomes 50, capsule 1 stays at 200.
            click(R.id.ibTimerPlus)
            assertEquals(listOf("200 ml", "50 ml"), listOf(arc(1).bottomText, arc(2).bottomText))
            click(R.id.tvStart)
            assertEquals(CalculateTimeUtil.getTime(50).toString(), timerText())
            // While the countdown runs, tapping capsule 1 and pressing minus change neither the
            // selection nor the size.
            capsule(1).performClick()
            click(R.id.ibTimerMinus)
            assertTrue(isSelected(2) && !isSelected(1))
            assertEquals("50 ml", arc(2).bottomText)
        }
    }

    @Test
    fun usageIsRecordedButStockNeverGoesBelowZero() {
        StockDao(app).insert(Stock("Bonka Espresso", 0))
        val activity = open(beverage("Bonka Espresso").apply { qtt = 0 }).get()
        activity.click(R.id.tvStart)
        TimerTestSupport.runSeconds(CalculateTimeUtil.getTime(40) + 1)
        TestSupport.waitUntil { UsageDao(app).readAll().size == 1 }
        // Stock that stays at 0 gives nothing to wait for, so the looper runs a while before it is
        // read.
        TestSupport.settle()
        assertEquals(listOf(0), StockDao(app).readAll().map { it.qtt })
    }

    @Test
    fun menuSwitchesBipAndVibrationAndWarnsOfLowVolume() {
        val activity = open(beverage("Bonka Espresso")).get()
        val menu = activity.requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
        fun icon(id: Int) = shadowOf(menu.findItem(id).icon).createdFromResId
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // lays out the menu

        // With bip and vibration both off, the countdown ends with the player only prepared and no
        // vibration pattern.
        activity.click(R.id.action_bip)
        activity.click(R.id.action_vibrate)
        assertEquals(listOf(R.drawable.ic_volume_off, R.drawable.ic_vibrate_off), listOf(icon(R.id.action_bip), icon(R.id.action_vibrate)))
        activity.click(R.id.tvStart)
        TimerTestSupport.runSeconds(CalculateTimeUtil.getTime(40))
        assertEquals(State.PREPARED, TimerTestSupport.bipState(activity))
        assertNull(TimerTestSupport.vibration(activity))

        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // At exactly a quarter of the maximum, turning the bip off and on again shows no warning.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 4, 0)
        activity.click(R.id.action_bip)
        activity.click(R.id.action_bip)
        assertNull(ShadowDialog.getLatestDialog())

        // One step below a quarter warns: with a maximum of 16, 4 passes and 3 warns.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 4 - 1, 0)
        activity.click(R.id.action_bip)
        assertEquals(R.drawable.ic_volume_on, icon(R.id.action_bip))
        val warning = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(com.evmetec.lib.R.string.volume_warn), warning.requireViewById<TextView>(android.R.id.message).text.toString())

        // With "verify_volume" off, turning the bip on again shows no new dialog, so the latest is
        // still the earlier warning.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("verify_volume", false).apply()
        activity.click(R.id.action_bip)
        activity.click(R.id.action_bip)
        assertTrue(ShadowDialog.getLatestDialog() === warning)
    }
}
