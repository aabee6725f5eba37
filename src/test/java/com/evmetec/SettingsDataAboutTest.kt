/*
 * Drives settings, export and import, the about screen, the first start and back navigation
 * through MainActivity as a user would. Each test seeds the DAOs and preferences first, then
 * checks both the screens and what was stored. Waits go through TestSupport and Ui.advance because
 * the work behind a click runs in the background or on the main looper, and alerts are matched by
 * their message text. The export writes through a buffered content stream to a file that the
 * import then reads back.
 */
package com.evmetec

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.Canvas
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceManager
import com.evmetec.activity.MainActivity
import com.evmetec.activity.OnBoardingActivity
import com.evmetec.activity.R
import com.evmetec.activity.databinding.FragmentAboutBinding
import com.evmetec.activity.databinding.FragmentExportImportBinding
import com.evmetec.dao.CustomBeverageDao
import com.evmetec.dao.StockDao
import com.evmetec.dao.UsageDao
import com.evmetec.fragment.BeveragesFragment
import com.evmetec.fragment.PreferenceFragment
import com.evmetec.lib.model.CustomBeverage
import com.evmetec.model.BeverageUsage
import com.evmetec.model.ExportedData
import com.evmetec.model.Stock
import com.evmetec.util.PreferencesUtil
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.BufferedOutputStream
import java.io.FileOutputStream
import java.util.Date
import com.evmetec.lib.R as L

@RunWith(RobolectricTestRunner::class)
class SettingsDataAboutTest : AppTest() {

    @get:Rule
    val folder = TemporaryFolder()

    private val app get() = Ui.app

    /**
     * Polls until the latest dialog's message equals the given string; a dialog without a message
     * view counts as not shown yet.
     */
    private fun waitForAlert(message: Int) = TestSupport.waitUntil {
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() == app.getString(message)
    }

    private fun stockView(main: MainActivity, name: String) =
        Ui.rows(main).first { it.tvBeverageItemName.text == name }.tvBeverageItemStock

    private fun clickPreference(fragment: PreferenceFragmentCompat, key: String) {
        val list = fragment.listView
        // Asks the preference adapter for the key's position and scrolls there so its view holder
        // is laid out. It then clicks the row's view, as a tap would.
        val position = (list.adapter as PreferenceGroup.PreferencePositionCallback).getPreferenceAdapterPosition(key)
        list.scrollToPosition(position)
        Ui.advance(100)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        Ui.advance(100)
    }

    /** Types [text] in the threshold's dialog and confirms it. */
    private fun enterThreshold(fragment: PreferenceFragment, text: String) {
        clickPreference(fragment, PreferenceFragment.STOCK_ALARM_QTT)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(android.R.id.edit)!!.setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Ui.advance(100)
    }

    @Test
    fun settingsChangeTheStockShownInTheList() {
        val stock = StockDao(app)
        // Stocks of 2, 1 and 0, so the threshold of 1 set below marks only the second one, and the
        // empty one can be removed.
        stock.insert(Stock("Banania", 2))
        stock.insert(Stock("Bonka Espresso", 1))
        stock.insert(Stock("Buondi Intenso", 0))
        val main = Ui.startMain()
        TestSupport.waitUntil { stockView(main, "Banania").text == "2" }
        // The stock alarm is not on yet, so a stock of 1 is not red even though it is under the
        // threshold of 3.
        assertNotEquals(Color.RED, stockView(main, "Bonka Espresso").currentTextColor)

        val settings = Ui.navigate(main, R.id.nav_settings) as PreferenceFragment
        // Ticks the stock alarm, which the red stock checked at the end depends on.
        clickPreference(settings, "stock_alarm")
        val threshold = settings.findPreference<androidx.preference.EditTextPreference>(PreferenceFragment.STOCK_ALARM_QTT)!!
        assertEquals("3", threshold.summary)
        // Neither a non-number nor 0 is accepted, so the summary keeps 3.
        for (rejected in listOf("abc", "0")) {
            enterThreshold(settings, rejected)
            assertEquals("3", threshold.summary)
        }
        enterThreshold(settings, "1")
        assertEquals("1", threshold.summary)
        // The accepted text is stored as the number 1.
        assertEquals(1, PreferencesUtil(app).stockAlarmQtt)

        // "Remove empty stock" starts ticked: unticking keeps the empty stock, ticking removes it
        clickPreference(settings, PreferenceFragment.STOCK_REMOVE)
        TestSupport.settle()
        // readByName gives 0 for a row kept at zero stock, and -1 once the row is removed.
        assertEquals(0, stock.readByName("Buondi Intenso"))
        clickPreference(settings, PreferenceFragment.STOCK_REMOVE)
        // The removal runs in the background, so the check polls.
        TestSupport.waitUntil { stock.readByName("Buondi Intenso") == -1 }

        main.onBackPressed()
        Ui.advance(500)
        // Back returns to the list, which reloads, and a beverage with no stock row shows "-".
        TestSupport.waitUntil { Ui.rows(main).isNotEmpty() && stockView(main, "Buondi Intenso").text == "-" }
        // A stock equal to the threshold of 1 is red, while a stock of 2 is not.
        assertEquals(Color.RED, stockView(main, "Bonka Espresso").currentTextColor)
        assertNotEquals(Color.RED, stockView(main, "Banania").currentTextColor)
    }

    @Test
    fun exportedDataIsImportedBackIntoAnEmptyApp() {
        // Seeds each of the four parts that content() reads: a usage from a day ago, a stock, a
        // custom beverage and the star list.
        UsageDao(app).insert(BeverageUsage("Banania", Date(System.currentTimeMillis() - 86_400_000)))
        StockDao(app).insert(Stock("Banania", 4))
        CustomBeverageDao(app).insert(CustomBeverage("My Tea", Color.RED, 100, 0, "black", "", 1L))
        PreferencesUtil(app).starBeverages = "_Banania_"
        fun content() = listOf(
            UsageDao(app).readAll().map { it.name to it.date.time / 1000 }, StockDao(app).readAll().map { it.name to it.qtt },
            CustomBeverageDao(app).readAll(), PreferencesUtil(app).starBeverages
        )
        val saved = content()
        val backup = folder.newFile("backup.json")
        // The import later picks this same file by its file uri, so it reads exactly what the
        // export wrote.
        val file = Uri.fromFile(backup)
        // The picked document's stream buffers, as a provider's may: only its close writes the file
        val document = Uri.parse("content://documents/backup.json")
        shadowOf(app.contentResolver).registerOutputStream(document, BufferedOutputStream(FileOutputStream(backup)))

        var main = Ui.startMain()
        FragmentExportImportBinding.bind(Ui.navigate(main, R.id.nav_export_import).requireView()).btExport.performClick()
        var request = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.action)
        // The document is handed back as the create-document result, as the system picker would.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, Intent().setData(document))
        waitForAlert(L.string.export_complete)

        // An empty app
        TestSupport.resetDatabase()
        // Deleting every database file and clearing the default preferences leaves content() with
        // three empty lists and an empty star string.
        app.databaseList().forEach { app.deleteDatabase(it) }
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit()
        assertEquals(listOf(emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), ""), content())

        main = Ui.startMain()
        val screen = FragmentExportImportBinding.bind(Ui.navigate(main, R.id.nav_export_import).requireView())
        screen.btImport.performClick()
        request = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.action)
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, Intent().setData(file))
        waitForAlert(L.string.import_complete)
        assertEquals(saved, content())

        // A cancelled pick is a failed import
        screen.btImport.performClick()
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        waitForAlert(L.string.import_failure)
    }

    @Test
    fun aboutButtonsFireTheirIntents() {
        StockDao(app).insert(Stock("Banania", 4))
        val main = Ui.startMain()
        val about = FragmentAboutBinding.bind(Ui.navigate(main, R.id.nav_about).requireView())
        val started = shadowOf(app)
        assertEquals(app.getString(L.string.about_version, "10.4.0"), about.tvAboutVersion.text)

        about.btAboutPrivacyPolice.performClick()
        // Peeking leaves the intent queued, so the next line can take it and check its https data.
        assertEquals(Intent.ACTION_VIEW, started.peekNextStartedActivity().action)
        assertEquals("https", started.nextStartedActivity.data!!.scheme)
        about.btAboutPaidVersion.performClick()
        assertEquals("market://details?id=com.evmetec.activity", started.nextStartedActivity.dataString)
        about.btAboutIntroduction.performClick()
        assertEquals(OnBoardingActivity::class.java.name, started.nextStartedActivity.component!!.className)

        // Without the paid app the export is explained away
        about.btAboutExportData.performClick()
        waitForAlert(L.string.export_no_paid_message)
        assertNull(started.nextStartedActivity)

        val paid = "com.evmetec.activity"
        val launcher = ComponentName(paid, "$paid.MainActivity")
        // Installs a package of that name with a launcher activity, so the paid version is found
        // and can receive the data.
        shadowOf(app.packageManager).run {
            installPackage(PackageInfo().apply { packageName = paid })
            addActivityIfNotPresent(launcher)
            addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        about.btAboutExportData.performClick()
        waitForAlert(L.string.export_confirm)
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The hand-off runs after the confirmation, so the check polls for the started activity.
        TestSupport.waitUntil { started.peekNextStartedActivity() != null }
        val handed = started.nextStartedActivity
        assertEquals(launcher, handed.component)
        // The data travels as a JSON string in export_data and holds the one stock row seeded
        // above.
        val data = Gson().fromJson(handed.getStringExtra("export_data"), ExportedData::class.java)
        assertEquals(listOf(Stock("Banania", 4)).map { it.name to it.qtt }, data.stock!!.map { it.name to it.qtt })
    }

    @Test
    fun firstStartShowsTheGuideAndTheStarInformationOnce() {
        // Counting from the dialogs already shown keeps the check to the new ones.
        val shown = ShadowDialog.getShownDialogs().size
        Ui.startMain(firstRun = true)
        val guide = shadowOf(app).nextStartedActivity
        assertEquals(OnBoardingActivity::class.java.name, guide.component!!.className)
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
        assertEquals(app.getString(L.string.favorite_info), Ui.dialogMessage())

        // The host opens the guide, which marks it as seen
        Robolectric.buildActivity(OnBoardingActivity::class.java, guide).setup()

        // The second start finds the guide marked seen and the star information already shown, so
        // nothing is started and no dialog is added.
        Ui.startMain(firstRun = true)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun exportDataExtraIsImportedWithoutTheGuide() {
        val json = Gson().toJson(ExportedData(stock = arrayListOf(Stock("Banania", 5))))
        // firstRun leaves the guide flag on, yet a start with the export_data extra imports the
        // data, skips the guide and clears the flag.
        val main = Ui.startMain(Intent(app, MainActivity::class.java).putExtra("export_data", json), firstRun = true)
        TestSupport.waitUntil { stockView(main, "Banania").text == "5" }
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(PreferencesUtil(app).showGuide())
    }

    @Test
    fun backClosesTheDrawerThenGoesHomeThenLeaves() {
        val main = Ui.startMain()
        Ui.navigate(main, R.id.nav_settings)
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)!!
        drawer.openDrawer(GravityCompat.START, false)
        main.onBackPressed()
        // The drawer slides while the window is drawn
        repeat(30) { Ui.advance(20); main.window.decorView.draw(Canvas()) }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertTrue(Ui.current(main) is PreferenceFragment)

        // Back from a destination goes to the beverage list instead of leaving; only back from the
        // list finishes the activity.
        main.onBackPressed()
        Ui.advance(500)
        assertTrue(Ui.current(main) is BeveragesFragment)
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
