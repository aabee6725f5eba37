package com.evmetec

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.evmetec.dao.SQLiteHelper
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.WearableListenerService
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/**
 * Lets the app's background tasks (coroutines on the IO dispatcher that report on the main
 * thread) finish, and gives each test a fresh database.
 */
object TestSupport {

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds. */
    fun waitUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for the app" }
            Thread.sleep(10)
        }
    }

    /** Runs the main looper for a while, so that tasks with no visible end can finish. */
    fun settle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        idle()
    }

    /** Hands a message to a wearable service, created as Android creates it, as the data layer does. */
    fun deliver(service: Class<out WearableListenerService>, path: String, text: String) =
        Robolectric.buildService(service).create().get().onMessageReceived(object : MessageEvent {
            override fun getPath() = path
            override fun getData() = text.toByteArray()
        })

    /** The services that the data layer finds, through their manifest entries, for a message on [path]. */
    fun servicesFor(path: String): List<String> {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent("com.google.android.gms.wearable.MESSAGE_RECEIVED", Uri.parse("wear://paired-watch$path")).setPackage(app.packageName)
        return app.packageManager.queryIntentServices(intent, PackageManager.GET_META_DATA).map { it.serviceInfo.name }
    }

    /** How many UPDATE_LIST broadcasts the app has sent. */
    fun updates() = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.count { it.action == "UPDATE_LIST" }

    private val MONTHS = listOf(
        "January", "February", "March", "April", "May", "June",
        "July", "August", "September", "October", "November", "December"
    )

    /** The name of the month [shift] months from this one. */
    fun monthName(shift: Int) = MONTHS[Calendar.getInstance().apply { add(Calendar.MONTH, shift) }[Calendar.MONTH]]

    /** The process-wide helper outlives a test's application, so it is dropped after each test. */
    fun resetDatabase() {
        val field = SQLiteHelper::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as SQLiteHelper?)?.close()
        field.set(null, null)
    }
}

abstract class AppTest {
    @After
    fun resetDatabase() = TestSupport.resetDatabase()

    /** AndroidX's shared view model factory keeps the application it was first given, while each test has its own. */
    @After
    fun resetViewModelFactory() = ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        .run { isAccessible = true; set(null, null) }
}
