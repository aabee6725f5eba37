/*
 * Tests the custom beverage destination reached through MainActivity's navigation drawer, and the
 * path from a starred custom beverage on the home list to its timer and the usage it records.
 * openList() selects the drawer item, advances the looper 400 ms and settles so the destination's
 * view exists. list() finds the RecyclerView inside the current primary navigation fragment, so it
 * reads whichever destination is shown. Rows are the RecyclerView's attached children, and
 * beverages inserted through CustomBeverageDao appear in an open list after the controller is
 * paused and resumed.
 */
package com.evmetec.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.evmetec.AppStart
import com.evmetec.AppTest
import com.evmetec.TestSupport
import com.evmetec.activity.CustomBeverageActivity
import com.evmetec.activity.MainActivity
import com.evmetec.activity.TimerCapsuleActivity
import com.evmetec.activity.R
import com.evmetec.dao.CustomBeverageDao
import com.evmetec.dao.UsageDao
import com.evmetec.lib.model.CustomBeverage
import com.evmetec.lib.util.CalculateTimeUtil
import com.evmetec.util.PreferencesUtil
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.evmetec.lib.R as LibR

@RunWith(RobolectricTestRunner::class)
class CustomBeveragesFragmentTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val icedCocoa = CustomBeverage("Iced Cocoa", Color.RED, 150, 60, "brown", "silver")
    /**
     * A second size of 0 leaves the second capsule slot with no image and empty text, as the first
     * row check shows.
     */
    private val cocoa = CustomBeverage("Cocoa", Color.BLUE, 120, 0, "white", "black")

    @Before
    fun skipStartDialogs() = PreferencesUtil(app).run { setShowGuide(false); setShowStarInfo(false) }

    private fun openList(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().requireViewById<NavigationView>(R.id.navigationView).menu
            .performIdentifierAction(R.id.nav_custom_beverages, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        TestSupport.settle()
        return controller
    }

    /**
     * The nav host's childFragmentManager marks the shown destination as its primary navigation
     * fragment, whose view holds the list.
     */
    private fun MainActivity.list(): RecyclerView = supportFragmentManager
        .findFragmentById(R.id.navigatorFragmentMain)!!.childFragmentManager.primaryNavigationFragment!!
        .requireView().requireViewById(R.id.rvBeverages)

    private fun MainActivity.rows() = list().let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /**
     * Gives null when the image view has no drawable, so an empty capsule slot can be asserted.
     */
    private fun View.image(id: Int) = requireViewById<ImageView>(id).drawable?.let { shadowOf(it).createdFromResId }

    private fun MainActivity.rowNames() = rows().map { it.text(R.id.tvCustomBeverageItemName) }

    @Test
    fun listShowsStoredBeveragesAndOpensTheForm() {
        val controller = openList()
        val activity = controller.get()
        val empty = (activity.list().parent as View).requireViewById<View>(R.id.tvCustomBeveragesEmpty)
        assertEquals(View.VISIBLE, empty.visibility)

        (activity.list().parent as View).requireViewById<View>(R.id.fabNewCustomBeverage).performClick()
        val add = shadowOf(activity).nextStartedActivity
        assertEquals(CustomBeverageActivity::class.java.name, add.component?.className)
        // The add form is opened without extras, unlike the edit form, which receives the beverage
        // under "custom_beverage".
        assertNull(add.extras)

        CustomBeverageDao(app).run { insert(icedCocoa); insert(cocoa) }
        // Pausing and resuming makes the open list read the two beverages inserted after it was
        // shown.
        controller.pause().resume()
        TestSupport.waitUntil { activity.rows().size == 2 }

        assertEquals(View.GONE, empty.visibility)
        // Rows are sorted by name: Cocoa precedes Iced Cocoa though it was inserted second.
        assertEquals(listOf("Cocoa", "Iced Cocoa"), activity.rowNames())
        val (first, second) = activity.rows()
        assertEquals(Color.BLUE, (first.requireViewById<View>(R.id.vCustomBeverageItemColor).background as ColorDrawable).color)
        assertEquals(listOf(LibR.drawable.white, "120 ml", null, ""), listOf(first.image(R.id.ivCustomBeverageItemCapsule1),
            first.text(R.id.tvCustomBeverageItemCapsule1), first.image(R.id.ivCustomBeverageItemCapsule2), first.text(R.id.tvCustomBeverageItemCapsule2)))
        assertEquals(listOf(LibR.drawable.brown, "150 ml", LibR.drawable.silver, "60 ml"), listOf(second.image(R.id.ivCustomBeverageItemCapsule1),
            second.text(R.id.tvCustomBeverageItemCapsule1), second.image(R.id.ivCustomBeverageItemCapsule2), second.text(R.id.tvCustomBeverageItemCapsule2)))

        second.requireViewById<View>(R.id.llCustomBeverageItem).performClick()
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(CustomBeverageActivity::class.java.name, edit.component?.className)
        assertEquals("Iced Cocoa", (edit.getSerializableExtra("custom_beverage") as CustomBeverage).name)
    }

    @Test
    fun searchFiltersAndInfoExplains() {
        CustomBeverageDao(app).run { insert(icedCocoa); insert(cocoa) }
        val activity = openList().get()
        TestSupport.waitUntil { activity.rows().size == 2 }

        activity.requireViewById<View>(R.id.action_info).performClick()
        TestSupport.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(app.getString(LibR.string.custom_beverages_info),
            ShadowDialog.getLatestDialog().requireViewById<TextView>(android.R.id.message).text.toString())
        ShadowDialog.getLatestDialog().dismiss()

        val search = activity.requireViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("iced", false)
        // The search filter applies after 500 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        TestSupport.waitUntil { activity.rows().size == 1 }
        assertEquals(listOf("Iced Cocoa"), activity.rowNames())
    }

    @Test
    fun savedBeverageIsListedAndTimed() {
        AppStart.registerBip()
        CustomBeverageDao(app).insert(icedCocoa)
        // Starred, so the beverage is first on the home list; list() here reads the home
        // destination, whose rows use the beverage item ids.
        PreferencesUtil(app).starBeverages = "_Iced Cocoa_"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSupport.waitUntil { main.list().childCount > 0 }
        val row = main.list().getChildAt(0)
        assertEquals("Iced Cocoa", row.text(R.id.tvBeverageItemName))
        assertEquals(Color.RED, (row.requireViewById<View>(R.id.vBeverageItemColor).background as ColorDrawable).color)
        row.requireViewById<View>(R.id.llBeverageItem).performClick()

        val intent = shadowOf(main).nextStartedActivity
        val timer = Robolectric.buildActivity(TimerCapsuleActivity::class.java, intent).setup().get()
        val capsules = listOf(R.id.capsule1, R.id.capsule2).map { timer.requireViewById<View>(it) }
        assertEquals(listOf(LibR.drawable.brown, LibR.drawable.silver), capsules.map { it.image(R.id.ivTimerCapsule) })
        // Starts each capsule in turn and idles for its computed time plus 2 s, with sizes in the
        // order of the two capsules.
        for (size in listOf(150, 60)) {
            timer.requireViewById<View>(R.id.tvStart).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(CalculateTimeUtil.getTime(size) + 2L))
        }
        // Timing both capsules stores exactly one usage, under the custom beverage's name.
        TestSupport.waitUntil { UsageDao(app).readAll().map { it.name } == listOf("Iced Cocoa") }
    }
}
