/*
 * Drives WearableService through TestSupport.deliver. A count message records a usage and lowers
 * or removes the stock, and the beverage list of a running MainActivity shows the new count. A
 * star message is answered to the paired watch with the favourites string. The stock_remove
 * preference decides whether the last capsule deletes the stock row or leaves it at zero.
 */
package com.evmetec.service

import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.evmetec.AppTest
import com.evmetec.TestSupport
import com.evmetec.activity.MainActivity
import com.evmetec.activity.R
import com.evmetec.adapter.BeveragesListAdapter
import com.evmetec.dao.StockDao
import com.evmetec.dao.UsageDao
import com.evmetec.model.Stock
import com.evmetec.util.PreferencesUtil
import com.google.android.gms.wearable.PairedWatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The older handler of the watch's count and favourites messages. */
@RunWith(RobolectricTestRunner::class)
class WearableServiceTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()
    private val watch = PairedWatch.get()
    private val built = "Americano Intenso"

    @Before
    fun connectWatch() = watch.reset()

    @Test
    fun countMessageRecordsAUsageLowersTheStockAndTheListShowsIt() {
        // The check uses in rather than equality, so other services may also be registered for
        // this path.
        assertTrue(WearableService::class.java.name in TestSupport.servicesFor("/beverage/count"))

        PreferencesUtil(app).setShowGuide(false)
        PreferencesUtil(app).setShowStarInfo(false)
        StockDao(app).insert(Stock(built, 2))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A lambda, so each call reads the adapter's current items.
        val list = { (activity.findViewById<RecyclerView>(R.id.rvBeverages)!!.adapter as BeveragesListAdapter).getItems() }
        // Waits until the list has loaded the stock of 2 before the message is sent.
        TestSupport.waitUntil { list().firstOrNull { it.name == built }?.qtt == 2 }

        deliver("/beverage/count", built)
        TestSupport.waitUntil { list().first { it.name == built }.qtt == 1 }
        assertEquals(listOf(built), UsageDao(app).readAll().map { it.name })
        assertEquals(1, StockDao(app).readByName(built))
    }

    @Test
    fun lastCapsuleRemovesTheStockOrKeepsItAtZeroAsStockRemoveSays() {
        StockDao(app).insert(Stock(built, 1))
        deliver("/beverage/count", built)
        // With stock_remove left at its default, the last capsule removes the row, so readByName
        // gives -1. The assertion follows deliver without waiting, so it relies on the handling
        // having finished by then.
        assertEquals(-1, StockDao(app).readByName(built))

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("stock_remove", false).apply()
        StockDao(app).insert(Stock(built, 1))
        deliver("/beverage/count", built)
        assertEquals(0, StockDao(app).readByName(built))
        // Both stock changes, the removal and the drop to zero, count as updates.
        assertEquals(2, updates())

        // Without stock only the usage is recorded, and the list is not told.
        deliver("/beverage/count", "Mocha")
        assertEquals(listOf(built, built, "Mocha"), UsageDao(app).readAll().map { it.name })
        assertEquals(2, updates())
    }

    @Test
    fun starMessageSendsTheFavouritesToTheWatch() {
        PreferencesUtil(app).starBeverages = "_${built}__Mocha_"
        deliver("/beverage/star", "")
        TestSupport.waitUntil { watch.receivedMessages.isNotEmpty() }
        // The favourites string goes back unchanged, on the same path, as the only message.
        assertEquals(listOf("/beverage/star" to "_${built}__Mocha_"), watch.receivedMessages.map { it.path to it.text })
    }

    private fun deliver(path: String, text: String) = TestSupport.deliver(WearableService::class.java, path, text)

    private fun updates() = TestSupport.updates()
}
