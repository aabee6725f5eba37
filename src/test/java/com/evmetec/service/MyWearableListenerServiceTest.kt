/*
 * Checks how MyWearableListenerService answers watch messages, which are handed over by path and
 * text through TestSupport.deliver. A usage message records a usage and lowers an existing stock.
 * Capsule and all messages are answered to PairedWatch, whose received messages are read back and
 * parsed with Gson. Each test first resets the one watch object it shares with the others, so the
 * received messages are those of that test.
 */
package com.evmetec.service

import android.graphics.Color
import com.evmetec.AppTest
import com.evmetec.TestSupport
import com.evmetec.dao.CustomBeverageDao
import com.evmetec.dao.StockDao
import com.evmetec.dao.UsageDao
import com.evmetec.lib.model.CapsuleSize
import com.evmetec.lib.model.CustomBeverage
import com.evmetec.lib.model.WearableTransferObject
import com.evmetec.model.Stock
import com.evmetec.util.PreferencesUtil
import com.google.android.gms.wearable.PairedWatch
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyWearableListenerServiceTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()
    private val watch = PairedWatch.get()
    private val built = "Americano Intenso"

    @Before
    fun connectWatch() = watch.reset()

    @Test
    fun usageMessageRecordsAUsageAndLowersAStockAboveZero() {
        // The manifest lookup for this path must give exactly this one service.
        assertEquals(listOf(MyWearableListenerService::class.java.name), TestSupport.servicesFor("/beverage/usage"))

        StockDao(app).insert(Stock(built, 3))
        deliver("/beverage/usage", built)
        // Waits for a single update, after which the stock of 3 has become 2.
        TestSupport.waitUntil { updates() == 1 }
        assertEquals(listOf(built), UsageDao(app).readAll().map { it.name })
        assertEquals(2, StockDao(app).readByName(built))

        // No stock kept for this one: the usage is recorded and no stock appears.
        deliver("/beverage/usage", "Café au Lait")
        TestSupport.waitUntil { UsageDao(app).readAll().size == 2 }
        TestSupport.settle()
        assertEquals(listOf(built, "Café au Lait"), UsageDao(app).readAll().map { it.name })
        // readByName gives -1 for a name with no stock row, so no row was created for the
        // unstocked beverage.
        assertEquals(-1, StockDao(app).readByName("Café au Lait"))
        assertEquals(2, StockDao(app).readByName(built))
    }

    @Test
    fun capsuleMessageAnswersWithTheSavedSizesOrTheDefaults() {
        PreferencesUtil(app).saveCapsulesSize(built, 250, 90)
        deliver("/beverage/capsule", built)
        deliver("/beverage/capsule", "My Blend")
        // Answers come back in delivery order. The first carries the saved sizes, and the second
        // carries zeros for a name with nothing saved.
        TestSupport.waitUntil { watch.receivedMessages.size == 2 }

        val answers = watch.receivedMessages
        assertEquals(listOf("/beverage/capsule", "/beverage/capsule"), answers.map { it.path })
        assertEquals(
            listOf(CapsuleSize(built, 250, 90), CapsuleSize("My Blend", 0, 0)),
            answers.map { Gson().fromJson(it.text, CapsuleSize::class.java) }
        )
    }

    @Test
    fun allMessageSendsTheCustomBeveragesAndFavourites() {
        CustomBeverageDao(app).insert(CustomBeverage("Zesty", Color.YELLOW, 120, 60, "white", "brown"))
        CustomBeverageDao(app).insert(CustomBeverage("My Blend", Color.BLUE, 150, capsule1Color = "black"))
        // Favourites are kept as one string, with each name wrapped in underscores.
        PreferencesUtil(app).starBeverages = "_${built}__My Blend_"

        deliver("/beverage/all", "")
        TestSupport.waitUntil { watch.receivedMessages.isNotEmpty() }

        val message = watch.receivedMessages.single()
        assertEquals("/beverage/all", message.path)
        val sent = Gson().fromJson(message.text, WearableTransferObject::class.java)
        assertEquals("_${built}__My Blend_", sent.starBeverages)
        assertEquals(CustomBeverageDao(app).readAll().sortedBy { it.name }, sent.customBeverages)
        // The custom beverages are sent sorted by name, so My Blend comes before Zesty even though
        // Zesty was inserted first.
        assertEquals(listOf("My Blend", "Zesty"), sent.customBeverages.map { it.name })
    }

    private fun deliver(path: String, text: String) = TestSupport.deliver(MyWearableListenerService::class.java, path, text)

    private fun updates() = TestSupport.updates()
}
