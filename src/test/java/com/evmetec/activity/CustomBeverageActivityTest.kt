/*
 * Checks the screen that creates, edits and deletes a user-defined beverage by driving its views,
 * then reading the results back from the custom beverage table, the preferences, the stock and
 * usage tables and the paired watch's messages. Each test opens the activity through open; passing
 * a stored beverage opens it for editing, with the delete item shown. Saving and deleting finish
 * in the background, so tests settle the looper and then wait for the activity to finish and,
 * where checked, for the watch to get PATH_BEVERAGE_ALL. The watch is reset before each test, and
 * AppTest drops the database and view model factory after it.
 */
package com.evmetec.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.evmetec.AppTest
import com.evmetec.TestSupport
import com.evmetec.dao.CustomBeverageDao
import com.evmetec.dao.SQLiteHelper
import com.evmetec.dao.StockDao
import com.evmetec.dao.UsageDao
import com.evmetec.lib.model.CustomBeverage
import com.evmetec.lib.util.Constants
import com.evmetec.model.BeverageUsage
import com.evmetec.model.Stock
import com.evmetec.util.PreferencesUtil
import com.google.android.gms.wearable.PairedWatch
import com.rtugeek.android.colorseekbar.ColorSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.Serializable
import com.evmetec.lib.R as LibR

@RunWith(RobolectricTestRunner::class)
class CustomBeverageActivityTest : AppTest() {

    /**
     * Both are getters, so each access builds a new CustomBeverageDao over the current test's
     * application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = CustomBeverageDao(app)

    /**
     * Clears what the watch received earlier, so watchGotUpdate and the empty-message check see
     * this test's messages alone.
     */
    @Before
    fun resetWatch() = PairedWatch.get().reset()

    /**
     * With no beverage the screen starts empty, for creating; a given one travels as Serializable
     * under "custom_beverage", and the tests expect the screen to edit it.
     */
    private fun open(beverage: CustomBeverage? = null): CustomBeverageActivity {
        val intent = Intent(app, CustomBeverageActivity::class.java)
        beverage?.let { intent.putExtra("custom_beverage", it as Serializable) }
        return Robolectric.buildActivity(CustomBeverageActivity::class.java, intent).setup().get()
    }

    /**
     * Returns the stored copy because only it carries the id the table assigned; first throws if
     * no row has the name.
     */
    private fun stored(beverage: CustomBeverage): CustomBeverage {
        dao.insert(beverage)
        return dao.readAll().first { it.name == beverage.name }
    }

    private fun CustomBeverageActivity.field(id: Int) = requireViewById<EditText>(id)

    /**
     * setText replaces the old contents, so calling fill again in a loop overwrites the previous
     * attempt, and capsule2 defaults to an empty field.
     */
    private fun CustomBeverageActivity.fill(name: String, capsule1: String, capsule2: String = "") {
        field(R.id.etCustomBeverageName).setText(name)
        field(R.id.etCustomBeverageCapsule1).setText(capsule1)
        field(R.id.etCustomBeverageCapsule2).setText(capsule2)
    }

    private fun CustomBeverageActivity.pick(group: Int, button: Int) =
        requireViewById<View>(group).requireViewById<RadioButton>(button).performClick()

    /**
     * settle rather than waitUntil, because a rejected save ends with nothing to wait for: the
     * errors are simply set.
     */
    private fun CustomBeverageActivity.clickSave() {
        requireViewById<View>(R.id.btCustomBeverageSave).performClick()
        TestSupport.settle()
    }

    private fun CustomBeverageActivity.deleteItem() =
        requireViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_delete)

    private fun watchGotUpdate() = PairedWatch.get().receivedMessages.any { it.path == Constants.PATH_BEVERAGE_ALL }

    /**
     * Waits until the latest dialog shows, then reads the platform's standard message view inside
     * it.
     */
    private fun alertMessage(): String {
        TestSupport.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().requireViewById<TextView>(android.R.id.message).text.toString()
    }

    @Test
    fun createsBeverage() {
        val activity = open()
        // A new beverage has nothing to delete, so the item stays hidden.
        assertFalse(activity.deleteItem().isVisible)
        activity.fill("Iced Cocoa", "150", "60")
        val bar = activity.requireViewById<ColorSeekBar>(R.id.ckbCustomBeverage)
        // A down and an up at the bar's centre pick a colour; the test expects cyan, applied to
        // the toolbar at once.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, bar.width / 2f, bar.height / 2f, 0))
        }
        assertEquals(Color.CYAN, (activity.requireViewById<View>(R.id.toolbar).background as ColorDrawable).color)
        activity.pick(R.id.customBeverageCapsule1, R.id.rbCapsuleBrown)
        activity.pick(R.id.customBeverageCapsule2, R.id.rbCapsuleSilver)

        activity.clickSave()
        // Both must hold: the screen closes before the save is checked, and the watch's update is
        // sent in the background.
        TestSupport.waitUntil { activity.isFinishing && watchGotUpdate() }

        val saved = dao.readAll().single()
        // saved.id is copied in because the table assigns it; the texts "150" and "60" are
        // expected back as numbers.
        assertEquals(CustomBeverage("Iced Cocoa", Color.CYAN, 150, 60, "brown", "silver", saved.id), saved)
        assertTrue(PairedWatch.get().receivedMessages.last().text.contains("Iced Cocoa"))
    }

    @Test
    fun mandatoryFieldsAreChecked() {
        val activity = open()
        activity.clickSave()
        // One save checks both fields and sets both errors.
        assertEquals(app.getString(LibR.string.inform_name), activity.field(R.id.etCustomBeverageName).error)
        assertEquals(app.getString(LibR.string.inform_capsule_size), activity.field(R.id.etCustomBeverageCapsule1).error)

        // A size of 0 gets a different error than an empty field, and the beverage is still not
        // stored.
        activity.fill("Iced Cocoa", "0")
        activity.clickSave()
        assertEquals(app.getString(LibR.string.capsule_size_value_wrong), activity.field(R.id.etCustomBeverageCapsule1).error)

        assertFalse(activity.isFinishing)
        assertTrue(dao.readAll().isEmpty())
    }

    @Test
    fun nameIsCheckedAgainstOtherBeverages() {
        val cocoa = stored(CustomBeverage("Iced Cocoa", Color.RED, 120, 0, "black", "black"))
        val activity = open()
        val taken = app.getString(LibR.string.beverage_name_already_exists)
        // "ICED COCOA" clashes with the stored "Iced Cocoa" despite its case, and "cafe au lait",
        // which is not in the custom table, is expected to clash with a beverage kept outside it.
        for (name in listOf("cafe au lait", "ICED COCOA")) {
            activity.fill(name, "100")
            activity.clickSave()
            // The name is the assertion message, so a failure tells which case broke.
            assertEquals(name, taken, activity.field(R.id.etCustomBeverageName).error)
        }
        assertEquals(1, dao.readAll().size)

        activity.fill("Cocoa", "100")
        activity.clickSave()
        TestSupport.waitUntil { activity.isFinishing }

        // Saving the edited beverage under its own name must not count as a clash with itself;
        // only capsule 1 changes, 120 to 140.
        val edit = open(cocoa)
        edit.field(R.id.etCustomBeverageCapsule1).setText("140")
        edit.clickSave()
        TestSupport.waitUntil { edit.isFinishing }
        assertEquals(listOf("Cocoa" to 100, "Iced Cocoa" to 140), dao.readAll().map { it.name to it.capsule1 }.sortedBy { it.first })
    }

    @Test
    fun renameCarriesStarSizesUsagesAndStock() {
        val preferences = PreferencesUtil(app)
        val cocoa = stored(CustomBeverage("Cocoa", Color.RED, 120, 0, "white", "silver"))
        // Starred names form one string with each name wrapped in underscores, so the rename must
        // replace "_Cocoa_" and leave "_Cocoa Mint_" as it is.
        preferences.starBeverages = "_Cocoa__Cocoa Mint_"
        preferences.saveCapsulesSize("Cocoa", 130, 90)
        StockDao(app).insert(Stock("Cocoa", 4))
        UsageDao(app).insert(BeverageUsage("Cocoa"))

        val activity = open(cocoa)
        activity.field(R.id.etCustomBeverageName).setText("Dark Cocoa")
        activity.clickSave()
        TestSupport.waitUntil { activity.isFinishing }

        assertEquals(CustomBeverage("Dark Cocoa", Color.RED, 120, 0, "white", "silver", cocoa.id), dao.readAll().single())
        assertEquals("_Dark Cocoa__Cocoa Mint_", preferences.starBeverages)
        // Capsule 1's saved 130 moves to the new name, while capsule 2 is expected to read 0 there
        // rather than the saved 90, and the old name keeps no size.
        assertEquals(130 to 0, preferences.getCapsule1Size("Dark Cocoa") to preferences.getCapsule2Size("Dark Cocoa"))
        assertEquals(0, preferences.getCapsule1Size("Cocoa"))
        assertEquals(4, StockDao(app).readByName("Dark Cocoa"))
        assertEquals(listOf("Dark Cocoa"), UsageDao(app).readAll().map { it.name })
    }

    @Test
    fun deleteRemovesBeverageWithItsData() {
        val preferences = PreferencesUtil(app)
        val cocoa = stored(CustomBeverage("Cocoa", Color.RED, 120, 0, "black", "black"))
        stored(CustomBeverage("Cocoa Mint", Color.RED, 120, 0, "black", "black"))
        preferences.starBeverages = "_Cocoa__Cocoa Mint_"
        preferences.saveCapsulesSize("Cocoa", 130, 0)
        StockDao(app).insert(Stock("Cocoa", 4))
        UsageDao(app).insert(BeverageUsage("Cocoa"))

        val activity = open(cocoa)
        // Editing a stored beverage shows the delete item, which is clicked through its view.
        assertTrue(activity.deleteItem().isVisible)
        activity.requireViewById<View>(R.id.action_delete).performClick()
        TestSupport.waitUntil { activity.isFinishing && watchGotUpdate() }

        assertEquals(listOf("Cocoa Mint"), dao.readAll().map { it.name })
        assertEquals("_Cocoa Mint_", preferences.starBeverages)
        assertEquals(0, preferences.getCapsule1Size("Cocoa"))
        // readByName gives -1 when no stock row exists, which differs from a row holding 0.
        assertEquals(-1, StockDao(app).readByName("Cocoa"))
        assertTrue(UsageDao(app).readAll().isEmpty())
    }

    @Test
    fun failuresShowTheirAlerts() {
        val activity = open(stored(CustomBeverage("Cocoa", Color.RED, 120, 0, "black", "black")))
        // Dropping the table after the screen has opened makes both the save and the delete fail
        // in the database.
        SQLiteHelper.getInstance(app).getDbConnection().execSQL("drop table ${SQLiteHelper.TABLE_CUSTOM_BEVERAGE}")

        activity.clickSave()
        assertEquals(app.getString(LibR.string.fail_save_custom_beverage), alertMessage())

        // Without the reset, alertMessage would find the save alert still latest and read it
        // again.
        ShadowDialog.reset()
        activity.requireViewById<View>(R.id.action_delete).performClick()
        assertEquals(app.getString(LibR.string.fail_delete_custom_beverage), alertMessage())
        // A failed delete keeps the screen open and sends nothing to the watch.
        assertFalse(activity.isFinishing)
        assertNull(PairedWatch.get().receivedMessages.firstOrNull())
    }
}
