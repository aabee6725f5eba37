/*
 * Seeds usages through UsageDao at month offsets from now, opens UsageActivity and waits until its
 * pie chart has data, since the data arrive after creation. It checks each month's slices, colours
 * and centre text, taps a slice with synthetic touch events to open a dialog whose bar chart
 * covers four months, and steps the month arrows past both limits. showMonth waits for a new chart
 * data object, so each month is asserted only after its data have replaced the previous month's.
 */
package com.evmetec.activity

import android.app.AlertDialog
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evmetec.AppTest
import com.evmetec.TestSupport
import com.evmetec.dao.UsageDao
import com.evmetec.model.BeverageUsage
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.util.Calendar
import java.util.Date

/** The older usage screen: a month's pie, the months before it, and a beverage's last four months. */
@RunWith(RobolectricTestRunner::class)
class UsageActivityTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()
    private val built = "Americano Intenso"
    private val other = "Café au Lait"
    private val custom = "My Blend"
    private lateinit var activity: UsageActivity
    private val chart get() = view<PieChart>(R.id.usageChart)

    @Test
    fun pieShowsEachMonthsCountsAndATappedSliceShowsItsLastFourMonths() {
        // Eight usages are stored here: three this month, one last month for the other beverage,
        // two custom last month, one two months back and one four months back.
        use(built, 0, 0, 0)
        use(other, 0)
        use(custom, -1, -1)
        use(built, -2)
        use(built, -4)
        activity = Robolectric.buildActivity(UsageActivity::class.java).setup().get()
        TestSupport.waitUntil { chart.data != null }

        assertMonth("This month", listOf(built to 3f, other to 1f), "4\nbeverages")
        assertEquals(listOf(color(com.evmetec.lib.R.color.americano_intenso), color(com.evmetec.lib.R.color.cafe_au_lait)),
            listOf(chart.data.dataSet.getColor(0), chart.data.dataSet.getColor(1)))
        // Usages before the fourth month back are deleted.
        assertEquals(7, UsageDao(app).readAll().size)

        tapSlice(0)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(built, dialog.findViewById<TextView>(R.id.usageDetailBeverage)!!.text.toString())
        val bars = dialog.findViewById<BarChart>(R.id.alertDetailUsageChart)!!.data
        // The bar labels are the first three letters of each month name, oldest first, from three
        // months back to this month.
        assertEquals((3 downTo 0).map { monthName(-it).substring(0, 3) }, bars.xVals)
        val set = bars.dataSets.single()
        // Counts per month for the tapped beverage: none three months back, one two months back,
        // none last month and three this month; the usage four months back is no longer counted.
        assertEquals(listOf(0 to 0f, 1 to 1f, 2 to 0f, 3 to 3f), (0 until set.entryCount).map { set.getEntryForIndex(it).let { e -> e.xIndex to e.value } })
        dialog.dismiss()

        // A name outside the catalogue gets the accent colour.
        showMonth(R.id.ibUsagePrevious)
        assertMonth(monthName(-1), listOf(custom to 2f), "2\nbeverages")
        assertEquals(color(R.color.accent_color), chart.data.dataSet.getColor(0))
        showMonth(R.id.ibUsagePrevious)
        assertMonth(monthName(-2), listOf(built to 1f), "1\nbeverage")
        showMonth(R.id.ibUsagePrevious)
        assertMonth(monthName(-3), emptyList(), "0\nbeverages")
        // At the earliest month the previous arrow shows its off image, while the next arrow keeps
        // its selector.
        assertEquals(R.drawable.previous_off, image(R.id.ibUsagePrevious))
        assertEquals(R.drawable.selector_level_next, image(R.id.ibUsageNext))

        // The earliest month is three back, the latest this month.
        view<ImageButton>(R.id.ibUsagePrevious).performClick()
        TestSupport.settle()
        assertEquals(monthName(-3), text(R.id.tvUsagePeriod))
        // Four clicks from three months back overshoot by one, and the period stays at this month.
        repeat(4) { view<ImageButton>(R.id.ibUsageNext).performClick() }
        TestSupport.settle()
        assertEquals("This month", text(R.id.tvUsagePeriod))
        assertEquals(R.drawable.next_off, image(R.id.ibUsageNext))
    }

    private fun use(name: String, vararg months: Int) = months.forEach {
        // Non-zero offsets use the first day of the shifted month, so each usage falls inside that
        // month whatever today's date is; offset 0 uses the current time.
        val date = Calendar.getInstance().apply { add(Calendar.MONTH, it); set(Calendar.DAY_OF_MONTH, 1) }.time
        UsageDao(app).insert(BeverageUsage(name, if (it == 0) Date() else date))
    }

    private fun assertMonth(period: String, slices: List<Pair<String, Float>>, center: String) {
        assertEquals(period, text(R.id.tvUsagePeriod))
        val data = chart.data
        assertEquals(slices, (0 until data.entryCount).map { data.getEntryLabel(it) to data.dataSet.getEntryForIndex(it).value })
        assertEquals(center, chart.centerText.toString())
    }

    private fun showMonth(arrow: Int) {
        val before = chart.data
        view<ImageButton>(arrow).performClick()
        // Compares by reference, so the wait ends only when the chart holds a different data
        // object.
        TestSupport.waitUntil { chart.data !== before }
    }

    /** Taps the middle of slice [index], halfway across the ring around the hole. */
    private fun tapSlice(index: Int) {
        // drawAngles holds each slice's sweep in degrees; the middle of a slice is the rotation
        // plus the sweeps before it plus half its own, for example rotation 270 with sweeps 270
        // and 90 puts slice 0 at 405, which is 45 degrees.
        val angles = chart.drawAngles
        val middle = Math.toRadians((chart.rotationAngle + angles.take(index).sum() + angles[index] / 2f).toDouble())
        // holeRadius is a percentage of the radius, so with a hole of 50 the tap lands at 0.75 of
        // the radius, halfway between the hole edge and the outer edge.
        val distance = chart.radius * (1f + chart.holeRadius / 100f) / 2f
        val x = chart.centerCircleBox.x + (distance * Math.cos(middle)).toFloat()
        val y = chart.centerCircleBox.y + (distance * Math.sin(middle)).toFloat()
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // A down and an up at the same time and point form a tap that the chart reads as a
            // slice selection.
            chart.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x, y, 0))
        }
        TestSupport.idle()
    }

    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    private fun text(id: Int) = view<TextView>(id).text.toString()

    private fun image(id: Int) = shadowOf(view<ImageButton>(id).drawable).createdFromResId

    private fun color(id: Int) = ContextCompat.getColor(app, id)

    private fun monthName(shift: Int) = TestSupport.monthName(shift)
}
