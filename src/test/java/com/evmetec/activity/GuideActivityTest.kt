/*
 * Checks the four-page guide: each page's background, status bar colour, image, title, text and
 * circle indicator, how the buttons change on the last page, and closing through finish, skip and
 * back. Expected values come from four lists indexed by page. Native graphics mode makes views
 * draw real pixels, so the indicator is checked from a bitmap and frames() draws the decor view
 * frame by frame to move the pager. Dragging is checked by blending the colours of neighbouring
 * pages with the drag's fraction.
 */
package com.evmetec.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.evmetec.AppTest
import com.evmetec.view.CirclePageIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuideActivityTest : AppTest() {

    /**
     * Entry i is page i's background; each list below is indexed the same way.
     */
    private val colors = listOf("#3eab2c", "#2caba4", "#2c6bab", "#3b2cab").map(Color::parseColor)
    private val images = listOf(R.drawable.img_guide1, R.drawable.img_guide2, R.drawable.img_guide3, R.drawable.img_guide4)
    private val titles = listOf(R.string.guide1_title, R.string.guide2_title, R.string.guide3_title, R.string.guide4_title)
    private val texts = listOf(R.string.guide1_text, R.string.guide2_text, R.string.guide3_text, R.string.guide4_text)
    /**
     * Built with the test class, and JUnit makes a new instance per test, so each test gets its
     * own activity.
     */
    private val activity = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
    private val pager = activity.requireViewById<ViewPager>(R.id.pager)

    /** Runs a second of frames, each drawn as the device would, which drives the pager's scrolling. */
    private fun frames() {
        val decor = activity.window.decorView
        // The canvas is only a target for drawing; its pixels are never read.
        val canvas = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
        // 60 frames of 16 ms, about 0.96 s on the looper's clock, long enough for a page change to
        // settle.
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            decor.draw(canvas)
        }
    }

    private fun background() = (activity.requireViewById<View>(R.id.layoutActivity).background as ColorDrawable).color

    private fun visibility(id: Int) = activity.requireViewById<View>(id).visibility

    /**
     * Each channel times 0.7, truncated: 255 becomes 178 and 100 becomes 70.
     */
    private fun darker(c: Int) = Color.rgb((Color.red(c) * 0.7).toInt(), (Color.green(c) * 0.7).toInt(), (Color.blue(c) * 0.7).toInt())

    /** Shows the page [page] at rest: its colour, image and texts, and the indicator on it. */
    private fun assertPage(page: Int) {
        assertEquals(page, pager.currentItem)
        assertEquals(colors[page], background())
        assertEquals(darker(colors[page]), activity.window.statusBarColor)
        // The pager keeps neighbouring pages as children; the one on screen is the child whose
        // left edge equals the pager's scroll position.
        val shown = (0 until pager.childCount).map(pager::getChildAt).first { it.left == pager.scrollX }
        assertEquals(images[page], shadowOf(shown.requireViewById<ImageView>(R.id.ivGuideImg).drawable).createdFromResId)
        assertEquals(activity.getString(titles[page]), shown.requireViewById<TextView>(R.id.tvGuideTitle).text)
        assertEquals(activity.getString(texts[page]), shown.requireViewById<TextView>(R.id.tvGuideText).text)
        // One circle a page, 12 px apart (density 1): the current one white, the others the page colour
        val indicator = activity.requireViewById<CirclePageIndicator>(R.id.indicator)
        val bitmap = Bitmap.createBitmap(indicator.width, indicator.height, Bitmap.Config.ARGB_8888)
        indicator.draw(Canvas(bitmap))
        for (i in 0..3) {
            // Offsets -18, -6, 6 and 18 from the centre hit circles 0 to 3, four circles 12 px
            // apart centred on the view.
            val pixel = bitmap.getPixel(indicator.width / 2 - 18 + 12 * i, indicator.height / 2)
            assertEquals("circle $i", if (i == page) Color.WHITE else darker(colors[page]), pixel)
        }
    }

    @Test
    fun nextWalksThroughThePagesAndFinishCloses() {
        assertPage(0)
        // On the first page the finish button is gone; next and skip are in use.
        assertEquals(View.GONE, visibility(R.id.tvGuideFinish))

        activity.requireViewById<View>(R.id.tvGuideNext).performClick()
        frames()
        assertPage(1)
        activity.requireViewById<View>(R.id.tvGuideNext).performClick()
        frames()
        // Page 2 is passed without checking; the third click reaches the last page.
        activity.requireViewById<View>(R.id.tvGuideNext).performClick()
        frames()
        assertPage(3)
        assertEquals(View.GONE, visibility(R.id.tvGuideNext))
        // Skip is invisible, not gone, so it keeps its space in the layout while finish replaces
        // next.
        assertEquals(View.INVISIBLE, visibility(R.id.tvGuideSkip))
        assertEquals(View.VISIBLE, visibility(R.id.tvGuideFinish))

        activity.requireViewById<View>(R.id.tvGuideFinish).performClick()
        assertTrue(activity.isFinishing)
    }

    /** The colour [offset] of the way from [from] to [to], channels truncated as the screen does. */
    private fun blend(from: Int, to: Int, offset: Float) = Color.rgb(
        (Color.red(from) + (Color.red(to) - Color.red(from)) * offset).toInt(),
        (Color.green(from) + (Color.green(to) - Color.green(from)) * offset).toInt(),
        (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * offset).toInt()
    )

    @Test
    fun swipingBlendsTheColoursBothWays() {
        pager.beginFakeDrag()
        // A leftward drag of a quarter width is a 0.25 offset towards page 1; a channel going from
        // 0 to 100 reads 25.
        pager.fakeDragBy(-pager.width / 4f)
        assertEquals(blend(colors[0], colors[1], 0.25f), background())
        // The status bar follows the blended background, darkened like a page colour at rest.
        assertEquals(darker(background()), activity.window.statusBarColor)
        // Another half width makes three quarters in all, so ending the drag lets the pager settle
        // on page 1.
        pager.fakeDragBy(-pager.width / 2f)
        pager.endFakeDrag()
        frames()
        assertPage(1)

        // Back towards page 1: a quarter of the way from page 2's colour
        pager.beginFakeDrag()
        // Now page 1's colour is the start of the blend, so the quarter is measured from it
        // towards page 0.
        pager.fakeDragBy(pager.width / 4f)
        assertEquals(blend(colors[1], colors[0], 0.25f), background())
        pager.fakeDragBy(pager.width / 2f)
        pager.endFakeDrag()
        frames()
        assertPage(0)
    }

    @Test
    fun skipAndBackCloseTheGuide() {
        activity.requireViewById<View>(R.id.tvGuideSkip).performClick()
        assertTrue(activity.isFinishing)

        // A second activity, since the first is already finishing after skip.
        val other = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        other.onBackPressed()
        assertTrue(other.isFinishing)
    }
}
