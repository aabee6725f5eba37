/*
 * Drives the level screen of MainActivity end to end under Robolectric. The test opens the screen
 * from the navigation drawer, steps the level with the two arrows and checks the arc's caption and
 * capsule image. It then starts, stops and reruns the countdown. Time moves on only through
 * TimerTestSupport.runSeconds, after TimerTestSupport.setUp has run before the test. The timer's
 * sound and vibration are read back through the bipState and vibration helpers. Destroying the
 * activity at the end checks that the fragment's and the activity's media players are both ended.
 */
package com.evmetec.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evmetec.AppTest
import com.evmetec.TimerTestSupport
import com.evmetec.activity.MainActivity
import com.evmetec.activity.R
import com.github.lzyzsd.circleprogress.ArcProgress
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer.State

@RunWith(RobolectricTestRunner::class)
class LevelFragmentTest : AppTest() {

    @Before
    fun setUp() = TimerTestSupport.setUp()

    @Test
    fun arrowsStepThroughLevelsAndALevelRunsToZero() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.requireViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.nav_level, 0)
        TimerTestSupport.runSeconds(2) // the drawer's delay, then the fade
        // The fragment is found as the primary navigation fragment of the host fragment's child
        // manager, so the cast fails if a different screen is shown there.
        val level = activity.supportFragmentManager.findFragmentById(R.id.navigatorFragmentMain)!!
            .childFragmentManager.primaryNavigationFragment as LevelFragment
        activity.requireViewById<View>(R.id.action_bip) // the timer menu is shown here
        activity.requireViewById<View>(R.id.action_vibrate)

        val view = level.requireView()
        val arc = view.requireViewById<ArcProgress>(R.id.arcProgress)
        val previous = view.requireViewById<View>(R.id.ibLevelPrevious)
        val next = view.requireViewById<View>(R.id.ibLevelNext)
        // Pairs the arc's caption with the resource the capsule image's drawable was created from,
        // so one assertion checks both.
        fun shown() = listOf(arc.bottomText, shadowOf(view.requireViewById<ImageView>(R.id.ivCapsuleLevel).drawable).createdFromResId)
        fun arrows() = listOf(previous.alpha, next.alpha)
        fun click(id: Int) = assertTrue(view.requireViewById<View>(id).performClick())
        fun timer() = view.requireViewById<TextView>(R.id.tvTimer).text.toString()

        assertEquals(listOf("1", com.evmetec.lib.R.drawable.level1), shown())
        // At level 1 the previous arrow is dimmed to 0.2 alpha while the next one is fully shown.
        assertEquals(listOf(0.2f, 1f), arrows())
        // Seven clicks from level 1 end on 7, not 8, so the click made at the top level does not
        // advance, and the next arrow dims there instead.
        repeat(7) { click(R.id.ibLevelNext) }
        assertEquals(listOf("7", com.evmetec.lib.R.drawable.level7), shown())
        assertEquals(listOf(1f, 0.2f), arrows())
        // 7 minus 5 clicks gives level 2, where neither arrow is dimmed.
        repeat(5) { click(R.id.ibLevelPrevious) }
        assertEquals(listOf("2", com.evmetec.lib.R.drawable.level2), shown())
        assertEquals(listOf(1f, 1f), arrows())

        click(R.id.tvStart)
        TimerTestSupport.runSeconds(3)
        click(R.id.llStop)
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.tvStart).visibility)
        assertEquals(0, arc.progress)
        // Twelve seconds after the stop the player is still only prepared, so the stopped
        // countdown does not reach its end in that time.
        TimerTestSupport.runSeconds(12)
        assertEquals(State.PREPARED, TimerTestSupport.bipState(level))

        click(R.id.tvStart)
        // Level 2 counts down from 10 seconds, so after 5 seconds the arc is partly filled and
        // nothing has vibrated yet.
        assertEquals("10", timer())
        TimerTestSupport.runSeconds(5)
        assertTrue(arc.progress in 1 until arc.max)
        assertNull(TimerTestSupport.vibration(activity))
        TimerTestSupport.runSeconds(5)
        assertEquals("0", timer())
        // At zero the sound has started and the vibration pattern 50, 100, 50, 100 has been sent.
        assertEquals(State.STARTED, TimerTestSupport.bipState(level))
        assertEquals(listOf(50L, 100L, 50L, 100L), TimerTestSupport.vibration(activity)?.toList())
        TimerTestSupport.runSeconds(1)
        // One second after reaching zero the start button is shown again.
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.tvStart).visibility)

        controller.pause().stop().destroy()
        assertEquals(listOf(State.END, State.END), listOf(TimerTestSupport.bipState(level), TimerTestSupport.bipState(activity)))
    }
}
