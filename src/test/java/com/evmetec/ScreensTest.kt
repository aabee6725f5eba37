/*
 * Ui starts MainActivity after the host's steps and drives it by clicks and looper time.
 * ScreensTest uses it to open the beverage list and each drawer destination, to page through the
 * on-boarding guide with its Next button, and to open the custom beverage editor empty and with a
 * stored beverage. The checks look only at views that are shown, through texts and
 * assertImagesShown.
 */
package com.evmetec

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evmetec.activity.CustomBeverageActivity
import com.evmetec.activity.MainActivity
import com.evmetec.activity.OnBoardingActivity
import com.evmetec.activity.R
import com.evmetec.activity.databinding.ActivityCustomBeverageBinding
import com.evmetec.activity.databinding.BeverageItemBinding
import com.evmetec.fragment.AboutFragment
import com.evmetec.fragment.CustomBeveragesFragment
import com.evmetec.fragment.ExportImportFragment
import com.evmetec.fragment.LevelFragment
import com.evmetec.fragment.PreferenceFragment
import com.evmetec.fragment.UsageFragment
import com.evmetec.lib.model.CustomBeverage
import com.evmetec.lib.util.Beverages
import com.evmetec.util.PreferencesUtil
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.Serializable
import java.time.Duration
import com.evmetec.lib.R as L

/** Starts and drives the screens as the host and the user would. */
object Ui {
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs the main looper's work that falls due within ms, so posted and delayed tasks such as
     * animations take place.
     */
    fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Starts MainActivity; unless [firstRun], the guide and the star information were seen. */
    fun startMain(intent: Intent? = null, firstRun: Boolean = false): MainActivity {
        // Both flags off keep the guide and the star information dialog from covering the screen
        // under test.
        if (!firstRun) PreferencesUtil(app).run { setShowGuide(false); setShowStarInfo(false) }
        // The media info is registered before the activity is built, so a bip played during start
        // finds it.
        AppStart.registerBip()
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The list is filled by background work, so the start waits until rows are laid out.
        TestSupport.waitUntil { rows(main).isNotEmpty() }
        return main
    }

    /** Picks a destination in the drawer's menu. */
    fun navigate(main: MainActivity, id: Int): Fragment {
        main.findViewById<NavigationView>(R.id.navigationView)!!.menu.performIdentifierAction(id, 0)
        // Time passes for the drawer and the navigation, background work settles, then time passes
        // again so the results it posted back are run.
        advance(400)
        TestSupport.settle(100)
        advance(100)
        return current(main)
    }

    /**
     * The fragment on screen is the nav host's primary navigation fragment; the !! fails the test
     * when there is none.
     */
    fun current(main: MainActivity): Fragment =
        (main.supportFragmentManager.findFragmentById(R.id.navigatorFragmentMain) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** The rows of the beverage list on screen. */
    fun rows(main: MainActivity): List<BeverageItemBinding> {
        val list = main.findViewById<RecyclerView>(R.id.rvBeverages) ?: return emptyList()
        // Only rows laid out as children are returned, not every item of the adapter.
        return (0 until list.childCount).map { BeverageItemBinding.bind(list.getChildAt(it)) }
    }

    fun texts(view: View): List<String> = when {
        // A hidden view gives no text for itself or its children, so the list holds what the user
        // sees, in depth-first order.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Every image on screen has its picture. */
    fun assertImagesShown(view: View) {
        if (!view.isShown) return
        if (view is ImageView) assertNotNull("$view", view.drawable)
        if (view is ViewGroup) for (i in 0 until view.childCount) assertImagesShown(view.getChildAt(i))
    }

    fun dialogMessage(): String =
        ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
}

@RunWith(RobolectricTestRunner::class)
class ScreensTest : AppTest() {

    private fun str(id: Int) = Ui.app.getString(id)

    @Test
    fun mainShowsTheListAndTheDrawerOpensEachDestination() {
        val main = Ui.startMain()
        val list = main.findViewById<RecyclerView>(R.id.rvBeverages)!!
        // Every built-in beverage has an adapter item, though only the laid-out rows are checked
        // for names and images.
        assertEquals(Beverages().beverages.size, list.adapter!!.itemCount)
        assertTrue(Ui.rows(main).all { it.tvBeverageItemName.text.isNotBlank() })
        Ui.assertImagesShown(list)

        val menu = main.findViewById<NavigationView>(R.id.navigationView)!!.menu
        assertEquals(7, menu.size())
        for (i in 0 until menu.size()) assertNotNull(menu.getItem(i).icon)

        // Each destination comes with a text that only its screen shows, and 0 means no text is
        // checked. The beverage list comes last, so the drawer ends where it started.
        val screens = listOf(
            Triple(R.id.nav_level, LevelFragment::class.java, L.string.choice_level),
            Triple(R.id.nav_usage, UsageFragment::class.java, L.string.this_month),
            Triple(R.id.nav_custom_beverages, CustomBeveragesFragment::class.java, L.string.no_beverages),
            Triple(R.id.nav_settings, PreferenceFragment::class.java, L.string.play_bip_info),
            Triple(R.id.nav_export_import, ExportImportFragment::class.java, L.string.export_info),
            Triple(R.id.nav_about, AboutFragment::class.java, L.string.acknowledgment),
            Triple(R.id.nav_beverages, com.evmetec.fragment.BeveragesFragment::class.java, 0)
        )
        for ((id, type, text) in screens) {
            val fragment = Ui.navigate(main, id)
            assertEquals(type, fragment.javaClass)
            // The toolbar title must follow the menu item's title.
            assertEquals(menu.findItem(id).title.toString(), main.findViewById<Toolbar>(R.id.toolbar)!!.title.toString())
            if (text != 0) assertTrue(str(text), Ui.texts(fragment.requireView()).contains(str(text)))
            Ui.assertImagesShown(fragment.requireView())
        }
    }

    @Test
    fun onBoardingShowsFourPagesAndNextWalksThemToTheEnd() {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.vpOnBoardingItem)!!
        val dots = activity.findViewById<ViewGroup>(R.id.llOnBoardingItemIndicator)!!
        val next = activity.findViewById<TextView>(R.id.btOnBoardingItemNext)!!
        val pages = listOf(
            L.string.on_boarding_prepare_title to L.string.on_boarding_prepare_text,
            L.string.on_boarding_level_title to L.string.on_boarding_level_text,
            L.string.on_boarding_stock_title to L.string.on_boarding_stock_text,
            L.string.on_boarding_usage_title to L.string.on_boarding_usage_text
        )
        assertEquals(4, dots.childCount)
        for ((page, texts) in pages.withIndex()) {
            // ViewPager2 holds its pages in a RecyclerView as its first child. A page's view
            // holder exists only once it is laid out, which the previous Next click and advance
            // bring about.
            val item = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page)!!.itemView
            assertEquals(listOf(str(texts.first), str(texts.second)), Ui.texts(item))
            Ui.assertImagesShown(item)
            // The current page's dot is opaque and the other three are at a quarter: on page 1 the
            // alphas are .25, 1, .25, .25.
            assertEquals((0..3).map { if (it == page) 1f else .25f }, (0..3).map { dots.getChildAt(it).alpha })
            // The last page's button reads getStarted, and its click finishes the activity.
            assertEquals(str(if (page == 3) L.string.getStarted else L.string.next), next.text.toString())
            assertFalse(activity.isFinishing)
            next.performClick()
            Ui.advance(1000)
        }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun customBeverageOpensNewAndStored() {
        // Builds the editor with or without the custom_beverage extra and binds the form to its
        // content view, so its fields can be read.
        fun open(extra: CustomBeverage?): ActivityCustomBeverageBinding {
            val intent = Intent(Ui.app, CustomBeverageActivity::class.java)
            extra?.let { intent.putExtra("custom_beverage", it as Serializable) }
            val activity = Robolectric.buildActivity(CustomBeverageActivity::class.java, intent).setup().get()
            Ui.assertImagesShown(activity.window.decorView)
            return ActivityCustomBeverageBinding.bind((activity.findViewById<ViewGroup>(android.R.id.content)!!).getChildAt(0))
        }

        val new = open(null)
        assertEquals("", new.etCustomBeverageName.text.toString())
        assertFalse(new.toolbar.menu.findItem(R.id.action_delete).isVisible)

        // The stored beverage, with two capsule sizes, fills each field and shows the delete
        // action that the new one hides.
        val stored = open(CustomBeverage("My Tea", android.graphics.Color.RED, 100, 50, "black", "white", 5L))
        assertEquals("My Tea", stored.etCustomBeverageName.text.toString())
        assertEquals("100", stored.etCustomBeverageCapsule1.text.toString())
        assertEquals("50", stored.etCustomBeverageCapsule2.text.toString())
        assertTrue(stored.toolbar.menu.findItem(R.id.action_delete).isVisible)
    }
}
