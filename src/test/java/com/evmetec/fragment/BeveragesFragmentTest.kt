/*
 * Exercises the beverage list on MainActivity's start destination under Robolectric, seeding
 * custom beverages, stocks and preferences before start() builds the activity. start() also counts
 * every list the view model's beverages LiveData emits, and search() waits on that count for the
 * filtered list that follows a query. Rows are reached through row(), which scrolls and forces a
 * measure and layout pass so the holder for an adapter position exists. Tests cover ordering,
 * colours, stars, stock highlighting, the delayed search, starring with a watch message, the stock
 * dialog, opening a timer and the UPDATE_LIST broadcast.
 */
package com.evmetec.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evmetec.AppTest
import com.evmetec.TestSupport
import com.evmetec.activity.MainActivity
import com.evmetec.activity.R
import com.evmetec.activity.TimerCapsuleActivity
import com.evmetec.adapter.BeveragesListAdapter
import com.evmetec.dao.CustomBeverageDao
import com.evmetec.dao.StockDao
import com.evmetec.holder.BeverageViewHolder
import com.evmetec.lib.model.Beverage
import com.evmetec.lib.model.CustomBeverage
import com.evmetec.lib.util.Beverages
import com.evmetec.model.Stock
import com.evmetec.util.PreferencesUtil
import com.evmetec.util.StringUtil
import com.evmetec.viewmodel.BeveragesViewModel
import com.google.android.gms.wearable.PairedWatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The home destination: the beverage list, its search, favourites and stock, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class BeveragesFragmentTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * Names from the built-in catalogue, used to compute expected order and counts without listing
     * them by hand.
     */
    private val builtIns = Beverages().beverages.map { it.name }
    private lateinit var activity: MainActivity

    private val rv get() = activity.findViewById<RecyclerView>(R.id.rvBeverages)!!
    private val emptyText get() = activity.findViewById<View>(R.id.tvBeveragesEmpty)!!
    private val toolbar get() = activity.findViewById<Toolbar>(R.id.toolbar)!!
    private fun items(): List<Beverage> = (rv.adapter as BeveragesListAdapter).getItems()
    private fun names() = items().map { it.name }

    /**
     * Runs before each test, so every start() sees both first-run flags already off.
     */
    @Before
    fun firstRunDone() {
        PreferencesUtil(app).setShowGuide(false)
        PreferencesUtil(app).setShowStarInfo(false)
    }

    /** Lists the view model has handed out so far. */
    private var lists = 0

    private fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // observeForever keeps the observer active regardless of lifecycle, and LiveData hands a
        // new observer the value it already holds, so the count can include the list present at
        // subscription.
        ViewModelProvider(activity)[BeveragesViewModel::class.java].beverages.observeForever { lists++ }
        TestSupport.waitUntil { items().isNotEmpty() }
    }

    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun layout() {
        // Measures at the current size and lays out at the current bounds, because
        // findViewHolderForAdapterPosition returns nothing for a position that has not been laid
        // out since the scroll.
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(rv.height, View.MeasureSpec.EXACTLY))
        rv.layout(rv.left, rv.top, rv.right, rv.bottom)
    }

    /** The row that shows [name], scrolled into view. */
    private fun row(name: String): BeverageViewHolder {
        val position = names().indexOf(name)
        // Checks the name first, so a missing beverage fails with this message rather than a null
        // cast below.
        assertTrue("$name is listed", position >= 0)
        rv.scrollToPosition(position)
        layout()
        return rv.findViewHolderForAdapterPosition(position) as BeverageViewHolder
    }

    private fun stockText(name: String) = row(name).beverageStock.text.toString()

    /**
     * The expected tint is rebuilt with the same colour and mode, and compared with the filter set
     * on the star.
     */
    private fun starFilter(color: Int) = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)

    private fun storeCustom(name: String, color: Int) =
        CustomBeverageDao(app).insert(CustomBeverage(name, color, 150, 0, "brown", ""))

    private fun storeStock(name: String, qtt: Int) = StockDao(app).insert(Stock(name, qtt))

    private fun search(text: String) {
        // Records the count before the query; the query is set without submitting, 500 ms of
        // looper time passes for the delayed filter, and the wait ends on a newer list.
        val before = lists
        searchView().setQuery(text, false)
        later(500)
        TestSupport.waitUntil { lists > before }
    }

    private fun searchView(): SearchView {
        val item = toolbar.menu.findItem(R.id.action_search)
        // Expanding the search item creates its action view, which is the SearchView returned.
        item.expandActionView()
        return item.actionView as SearchView
    }

    private fun stockDialog(name: String): AlertDialog {
        row(name).beverageStock.performClick()
        TestSupport.idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun listShowsFavouritesThenStocksThenNamesWithColourStarAndStock() {
        storeCustom("Zébra Maison", Color.rgb(10, 120, 30))
        storeStock("Zébra Maison", 5)
        storeStock("Mocha", 2)
        storeStock("Latte Macchiato", 0) // a stock of 0 still counts as a stock
        // Favourites are stored as names each wrapped in underscores, and the list shows them in
        // this stored order, not by name.
        PreferencesUtil(app).starBeverages = "_Latte Macchiato__Cappuccino_"
        start()

        // Favourites come first, then the other beverages with a stock sorted by name, then the
        // rest; Latte Macchiato has a stock but appears once, as a favourite.
        assertEquals(listOf("Latte Macchiato", "Cappuccino", "Mocha", "Zébra Maison"), names().take(4))
        assertEquals(builtIns.sorted().filter { it !in listOf("Latte Macchiato", "Cappuccino", "Mocha") }, names().drop(4))
        assertEquals(View.GONE, emptyText.visibility)

        val mocha = Beverages().beverages.first { it.name == "Mocha" }.getColor(app)
        val cappuccino = Beverages().beverages.first { it.name == "Cappuccino" }.getColor(app)
        row("Cappuccino").let {
            assertEquals("Cappuccino", it.beverageName.text.toString())
            assertEquals(cappuccino, (it.beverageColor.background as ColorDrawable).color)
            assertEquals(starFilter(cappuccino), it.beverageStar.colorFilter)
            // A beverage with no stored stock shows a dash instead of a number.
            assertEquals("-", it.beverageStock.text.toString())
        }
        row("Mocha").let {
            assertEquals(mocha, (it.beverageColor.background as ColorDrawable).color)
            assertEquals(starFilter(ContextCompat.getColor(app, com.evmetec.lib.R.color.gray_light)), it.beverageStar.colorFilter)
            assertEquals("2", it.beverageStock.text.toString())
        }
        row("Zébra Maison").let {
            assertEquals(Color.rgb(10, 120, 30), (it.beverageColor.background as ColorDrawable).color)
            assertEquals("5", it.beverageStock.text.toString())
        }
        assertEquals("0", stockText("Latte Macchiato"))
    }

    @Test
    fun stockIsRedOnlyWhenTheAlarmIsOnAndTheStockIsAtOrBelowItsThreshold() {
        storeStock("Mocha", 2)
        storeStock("Espresso", 3)
        storeStock("Cortado", 0)
        // The threshold is stored as a string; Mocha at 2 and Cortado at 0 are at or below 2,
        // Espresso at 3 is above it.
        prefs.edit().putBoolean("stock_alarm", true).putString("stock_alarm_qtt", "2").commit()
        start()

        assertEquals(Color.RED, row("Mocha").beverageStock.currentTextColor)
        assertEquals(Color.RED, row("Cortado").beverageStock.currentTextColor)
        // The name's text colour is the reference for a stock that is not highlighted.
        val normal = row("Espresso").beverageName.currentTextColor
        assertNotEquals(Color.RED, normal)
        assertEquals(normal, row("Espresso").beverageStock.currentTextColor)
        // A beverage with no stock has nothing to be low on.
        assertEquals(normal, row("Almond Macchiato").beverageStock.currentTextColor)

        prefs.edit().putBoolean("stock_alarm", false).commit()
        // The broadcast makes the list re-read, so the changed alarm setting is applied to the
        // rows.
        app.sendBroadcast(Intent("UPDATE_LIST"))
        TestSupport.settle()
        assertEquals(normal, row("Mocha").beverageStock.currentTextColor)
    }

    @Test
    fun searchFiltersHalfASecondAfterTypingAndClosingShowsAllAgain() {
        start()
        val query = searchView()
        query.setQuery("espresso", false)
        // At 400 ms the list is still complete; the next 100 ms reaches the 500 ms delay and the
        // filter applies.
        later(400)
        TestSupport.settle()
        assertEquals(builtIns.size, items().size)

        later(100)
        TestSupport.waitUntil { items().size < builtIns.size }
        assertTrue(names().contains("Espresso Roma"))
        assertTrue(names().all { it.lowercase().contains("espresso") })

        // Collapsing the search view clears the filter, and after the delay the full list returns.
        toolbar.collapseActionView()
        later(500)
        TestSupport.waitUntil { items().size == builtIns.size }
    }

    @Test
    fun searchIgnoresCaseAndAccentsFromTwoCharactersAndFindsCustomBeverages() {
        storeCustom("Crème Brûlée Maison", Color.BLUE)
        storeCustom("Chá Verde Caseiro", Color.GREEN)
        start()

        // An upper-case query without accents still matches the accented custom name.
        search("CREME")
        assertEquals(listOf("Crème Brûlée Maison"), names())
        search("brûlée")
        assertEquals(listOf("Crème Brûlée Maison"), names())

        search("cafe")
        // Expected names are filtered with the app's own StringUtil.normalize over the built-ins
        // and one custom name, so the test does not hard-code which catalogue names contain
        // "cafe".
        val expected = (builtIns + "Chá Verde Caseiro").filter { StringUtil.normalize(it).contains("cafe") }
        assertTrue(expected.contains("Café au Lait"))
        assertEquals(expected.sorted(), names().sorted())

        // A single character does not filter, so all built-ins plus both custom beverages are
        // listed.
        search("c")
        assertEquals(builtIns.size + 2, items().size)

        // A query matching nothing leaves an empty list and shows the empty text.
        search("zz")
        assertTrue(items().isEmpty())
        assertEquals(View.VISIBLE, emptyText.visibility)
    }

    @Test
    fun starMakesAFavouriteScrollsToItAndTellsTheWatchThenUndoes() {
        // Reset first, so the receivedMessages checked below come from this test.
        PairedWatch.get().reset()
        start()
        // The last name in alphabetical order is chosen, so starring moves it from the bottom of
        // the list to the top.
        val name = builtIns.sorted().last()
        val color = Beverages().beverages.first { it.name == name }.getColor(app)

        row(name).beverageStar.performClick()
        TestSupport.waitUntil { names().first() == name && PairedWatch.get().receivedMessages.isNotEmpty() }
        // Gives the list 2000 ms to scroll to the new favourite before the layout pass and the
        // check that position 0 is visible.
        later(2000)
        layout()
        assertEquals(0, (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        assertEquals("_${name}_", PreferencesUtil(app).starBeverages)
        assertEquals(starFilter(color), row(name).beverageStar.colorFilter)
        val message = PairedWatch.get().receivedMessages.last()
        // The watch message sent on starring uses this path and its text carries the starred names
        // in their stored form.
        assertEquals("/beverage/all", message.path)
        assertTrue(message.text.contains("_${name}_"))

        row(name).beverageStar.performClick()
        TestSupport.waitUntil { names().last() == name }
        // Removing the only favourite leaves an empty string, and the beverage drops back to its
        // place by name.
        assertEquals("", PreferencesUtil(app).starBeverages)
        assertEquals(starFilter(ContextCompat.getColor(app, com.evmetec.lib.R.color.gray_light)), row(name).beverageStar.colorFilter)
    }

    @Test
    fun stockDialogStoresTheChosenStockAndCancelChangesNothing() {
        storeStock("Mocha", 2)
        start()

        var dialog = stockDialog("Mocha")
        assertEquals(app.getString(com.evmetec.lib.R.string.stock), dialog.findViewById<TextView>(R.id.tvDialogStockTitle)!!.text.toString())
        assertEquals("Mocha", dialog.findViewById<TextView>(R.id.tvDialogStockBeverageName)!!.text.toString())
        val picker = dialog.findViewById<NumberPicker>(R.id.npDialogStock)!!
        // The picker opens at the stored stock.
        assertEquals(2, picker.value)
        picker.value = 7
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestSupport.waitUntil { stockText("Mocha") == "7" }
        assertEquals(7, StockDao(app).readByName("Mocha"))

        dialog = stockDialog("Almond Macchiato")
        // A beverage without a stock opens the picker at 0; cancelling stores nothing, so the row
        // keeps its dash and readByName gives -1.
        assertEquals(0, dialog.findViewById<NumberPicker>(R.id.npDialogStock)!!.value)
        dialog.findViewById<NumberPicker>(R.id.npDialogStock)!!.value = 4
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        TestSupport.settle()
        assertFalse(dialog.isShowing)
        assertEquals("-", stockText("Almond Macchiato"))
        assertEquals(-1, StockDao(app).readByName("Almond Macchiato"))
    }

    @Test
    fun aStockSetToZeroIsRemovedOnlyWhileRemoveEmptyStockIsOn() {
        storeStock("Mocha", 2)
        storeStock("Espresso", 3)
        start()

        // With stock_remove on, saving 0 deletes the stock and the row shows a dash; with it off
        // the row keeps "0", so only Espresso remains stored.
        for ((name, remove) in listOf("Mocha" to true, "Espresso" to false)) {
            prefs.edit().putBoolean("stock_remove", remove).commit()
            val dialog = stockDialog(name)
            dialog.findViewById<NumberPicker>(R.id.npDialogStock)!!.value = 0
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            TestSupport.waitUntil { stockText(name) == if (remove) "-" else "0" }
        }
        assertEquals(listOf(Stock("Espresso", 0)), StockDao(app).readAll())
    }

    @Test
    fun tappingARowOpensItsTimer() {
        start()
        row("Mocha").beverageItem.performClick()
        // The shadow records intents passed to startActivity, and nextStartedActivity returns the
        // next one not yet read.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TimerCapsuleActivity::class.java.name, started.component!!.className)
        assertEquals("Mocha", (started.getSerializableExtra("beverage") as Beverage).name)
    }

    @Test
    fun anUpdateListBroadcastRefreshesTheList() {
        start()
        // A stock stored after start() is shown only after the broadcast, and Mocha then leads the
        // list because there are no favourites.
        storeStock("Mocha", 9)
        app.sendBroadcast(Intent("UPDATE_LIST"))
        TestSupport.waitUntil { names().first() == "Mocha" }
        assertEquals("9", stockText("Mocha"))
    }
}
