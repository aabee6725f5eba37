/*
 * Checks the monthly usage screen of MainActivity. Usages are written straight into UsageDao with
 * chosen dates, and the screen is opened from the drawer of a freshly set up activity. The month
 * arrows, the month and year labels, and the pie chart's slices, colours, angles and drawn texts
 * are then checked for several months. The date helpers build month bounds from the current clock,
 * so the expected labels and years follow the day the tests run. Each screen test must call
 * openUsage first, because that sets root, on which view and chart depend.
 */
package com.evmetec.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evmetec.AppTest
import com.evmetec.TestSupport
import com.evmetec.activity.MainActivity
import com.evmetec.activity.R
import com.evmetec.dao.CustomBeverageDao
import com.evmetec.dao.UsageDao
import com.evmetec.lib.model.CustomBeverage
import com.evmetec.model.BeverageUsage
import com.evmetec.util.PreferencesUtil
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UsageFragmentTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()
    private val built = "Americano Intenso"
    private val custom = "My Blend"
    private val customColor = Color.rgb(46, 125, 50)
    private lateinit var root: View
    /**
     * A getter, so the chart is looked up in the current root on every read.
     */
    private val chart get() = view<PieChart>(R.id.chartUsage)

    @Test
    fun chartShowsEachMonthsUsagesInTheBeveragesColours() {
        CustomBeverageDao(app).insert(CustomBeverage(custom, customColor, 150, capsule1Color = "black"))
        val now = Date()
        // This month holds built three times and custom once, total 4. Two months back holds built
        // once at its first instant and custom twice (the second day and the last millisecond),
        // total 3. Last month holds nothing, and the use three months back lies outside the months
        // checked here.
        use(built, monthStart(0), now, now)
        use(custom, now)
        use(built, monthStart(-2))
        use(custom, Date(monthStart(-2).time + 86_400_000L), monthEnd(-2))
        use(built, monthEnd(-3))
        val builtColor = ContextCompat.getColor(app, com.evmetec.lib.R.color.americano_intenso)

        openUsage()
        // Past the chart's opening animation, then draw it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // The current month is labelled without a year.
        assertLabels("This month", "")
        // Slices come largest first, and 3 to 1 gives draw angles of 270 and 90 degrees.
        assertSlices(listOf(built to 3f, custom to 1f), listOf(builtColor, customColor), "4")
        assertTrue(drawnTexts().containsAll(listOf("3", "1", "4", built, custom)))
        saveWindow("usage-this-month")

        showMonth(R.id.ibUsagePrevious)
        assertLabels(monthName(-1), year(-1))
        // A month with no usages leaves the chart empty and draws the no_beverages text.
        assertTrue(chart.isEmpty)
        assertTrue(drawnTexts().contains(app.getString(com.evmetec.lib.R.string.no_beverages)))
        saveWindow("usage-no-data")

        showMonth(R.id.ibUsagePrevious)
        assertLabels(monthName(-2), year(-2))
        // Here custom leads 2 to 1, so the slice order follows the counts, not the insertion order
        // or the order of the month shown before.
        assertSlices(listOf(custom to 2f, built to 1f), listOf(customColor, builtColor), "3")
        saveWindow("usage-two-months-back")
    }

    @Test
    fun arrowsStopAtTheCurrentMonthAnd23MonthsBack() {
        openUsage()
        val next = view<View>(R.id.ibUsageNext)
        val previous = view<View>(R.id.ibUsagePrevious)
        // At the current month the next arrow is dimmed, and clicking it leaves the month
        // unchanged.
        assertEquals(0.2f, next.alpha)
        assertEquals(1f, previous.alpha)
        next.performClick()
        assertLabels("This month", "")

        // 25 clicks stop at 23 months back, so 24 months can be shown in all, and the two extra
        // clicks are ignored.
        repeat(25) { previous.performClick() }
        TestSupport.settle()
        assertLabels(monthName(-23), year(-23))
        assertEquals(0.2f, previous.alpha)
        assertEquals(1f, next.alpha)

        next.performClick()
        assertLabels(monthName(-22), year(-22))
        assertEquals(1f, previous.alpha)
    }

    @Test
    fun appStartDeletesUsagesOlderThanTheOldestMonthShown() {
        // One usage falls at the last millisecond of 24 months back and one at the first instant
        // of 23 months back. Only the second survives, so the cut-off is the start of the oldest
        // month shown.
        use(built, monthEnd(-24), monthStart(-23))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits until the deletion has landed, then settles before the dates are read.
        TestSupport.waitUntil { UsageDao(app).readAll().size == 1 }
        TestSupport.settle()
        assertEquals(listOf(monthStart(-23)), UsageDao(app).readAll().map { it.date })
    }

    /**
     * Throws a NullPointerException if the id is not in root's tree, and fails if openUsage has
     * not yet set root.
     */
    private fun <T : View> view(id: Int): T = root.findViewById<T>(id)!!

    private fun use(name: String, vararg dates: Date) =
        dates.forEach { UsageDao(app).insert(BeverageUsage(name, it)) }

    private fun openUsage() {
        // Both preferences are written before the activity is built, so they apply from its first
        // start.
        PreferencesUtil(app).setShowGuide(false)
        PreferencesUtil(app).setShowStarInfo(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSupport.settle()
        activity.findViewById<NavigationView>(R.id.navigationView)!!.menu.performIdentifierAction(R.id.nav_usage, 0)
        // The drawer navigates after a short delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        root = activity.supportFragmentManager.findFragmentById(R.id.navigatorFragmentMain)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView()
        // Waits until the chart has data, so callers can read its slices at once.
        TestSupport.waitUntil { chart.data != null }
    }

    private fun showMonth(arrow: Int) {
        // The comparison is by identity: the wait ends once chart.data is a different object from
        // the one held before the click.
        val before = chart.data
        view<View>(arrow).performClick()
        TestSupport.waitUntil { chart.data !== before }
    }

    private fun assertLabels(month: String, year: String) {
        assertEquals(month, view<TextView>(R.id.tvUsageMonth).text.toString())
        assertEquals(year, view<TextView>(R.id.tvUsageYear).text.toString())
    }

    private fun assertSlices(slices: List<Pair<String, Float>>, colors: List<Int>, total: String) {
        val dataSet = chart.data.dataSet
        // Reads each entry as a label-to-value pair in data set order, so the expected list also
        // fixes the slice order.
        assertEquals(slices, (0 until dataSet.entryCount).map { chart.data.getEntryLabel(it) to dataSet.getEntryForIndex(it).value })
        assertEquals(colors, slices.indices.map { dataSet.getColor(it) })
        val sum = slices.sumOf { it.second.toDouble() }.toFloat()
        // Each slice's expected angle is its share of 360 degrees (3 and 1 give 270 and 90),
        // within 0.01.
        assertArrayEquals(slices.map { it.second / sum * 360f }.toFloatArray(), chart.drawAngles, 0.01f)
        assertEquals(total, chart.centerText.toString())
    }

    /** The texts that the chart draws. */
    private fun drawnTexts(): List<String> {
        val texts = mutableListOf<String>()
        // Only the String overload of drawText is recorded. Bitmap.createBitmap throws if the
        // chart has not been laid out to a non-zero size.
        val canvas = object : Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                texts += text
                super.drawText(text, x, y, paint)
            }
        }
        chart.draw(canvas)
        return texts
    }

    private fun saveWindow(name: String) {
        val window = root.rootView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        // The path is relative to the working directory, and opening the stream fails if the
        // target folder does not exist.
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Calendar.add carries into the year and clamps the day. March 31 with -1 gives a day in
     * February, and January with -2 gives November of the year before.
     */
    private fun month(shift: Int) = Calendar.getInstance().apply { add(Calendar.MONTH, shift) }

    private fun monthName(shift: Int) = TestSupport.monthName(shift)

    private fun year(shift: Int) = month(shift)[Calendar.YEAR].toString()

    private fun monthStart(shift: Int): Date = month(shift).apply {
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    /**
     * One millisecond before the next month's start. For a shift of -2 in March, this is the last
     * millisecond of January 31.
     */
    private fun monthEnd(shift: Int) = Date(monthStart(shift + 1).time - 1)
}
