package com.evmetec

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.evmetec.dao.SQLiteHelper
import org.junit.After
import org.robolectric.Shadows.shadowOf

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
