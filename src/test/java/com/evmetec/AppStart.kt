package com.evmetec

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evmetec.activity.MainActivity
import com.evmetec.lib.util.Beverages
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.Serializable

/**
 * The start: does the host's part of running the app, as Android would. Robolectric creates
 * MyApplication, then this starts the launcher activity, or the one named by -Dactivity (a class
 * name, e.g. com.evmetec.activity.TimerCapsuleActivity with -Dbeverage=<built-in beverage name>),
 * lets its background work finish, prints the texts on screen and saves a PNG of the window under
 * target/. Not a test: the test run leaves it out; README.md gives the command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        registerBip()
        val activityClass = Class.forName(System.getProperty("activity") ?: MainActivity::class.java.name)
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), activityClass)
        System.getProperty("beverage")?.let { name ->
            intent.putExtra("beverage", Beverages().beverages.first { it.name == name } as Serializable)
        }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(activityClass as Class<Activity>, intent).setup()
        TestSupport.settle(1500)
        val activity = controller.get()
        val root = activity.window.decorView.rootView

        println("== ${activityClass.simpleName}: texts on screen")
        printTexts(root)

        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-${activityClass.simpleName}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== window saved to ${file.absolutePath}")
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    companion object {
        /** Robolectric's media player plays a raw resource once its media info is registered: the bip and the level screen's alarm. */
        fun registerBip() {
            val app = org.robolectric.RuntimeEnvironment.getApplication()
            for (raw in listOf(com.evmetec.lib.R.raw.bip, com.evmetec.lib.R.raw.alarm)) {
                val uri = "android.resource://${app.packageName}/$raw"
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri), ShadowMediaPlayer.MediaInfo(200, 0))
            }
        }
    }
}
