/*
 * Robolectric runs the app in a single landscape mdpi configuration of 667 x 375 dp, where one dp
 * is one pixel, with native graphics so that views really draw. The single test resolves the
 * launcher, advances the clock in fixed steps, polls for each expected view and calls show to
 * print and save each screen. run and waitFor drive the main looper, so the order of these calls
 * is the order in which the app sees time pass.
 */
package com.cymezo.literacy

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.cymezo.backend.Backend
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * The start: the replacement backend on this machine, then the launcher activity of the manifest through App,
 * as a first launch. Prints what the screen shows and writes target/screen-*.png at each stop:
 * the splash, the privacy dialog, and the home map after consent.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w667dp-h375dp-land-mdpi")
class AppStartTest {
    companion object {
        /**
         * Starts the shared backend once, before any test launches the app.
         */
        @BeforeClass @JvmStatic fun startServer() { Backend.shared() }
    }

    @Test
    fun startsToTheHomeMap() {
        // the native graphics look up java.nio's buffers once, on first use: do it on this thread, not on
        // the APNG decoder's, whose class lookups fail under Robolectric
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsFromBuffer(java.nio.ByteBuffer.allocate(4))
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails the test unless exactly one launcher activity is declared.
        val name = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, launch).setup().get()
        assertTrue(activity.application is App)
        run(300)
        show("splash")
        // Twelve seconds of app time lets the splash finish before the dialog is looked for.
        run(12000)
        // Searches every window, because the privacy dialog has its own root view.
        val confirm = waitFor { roots().firstNotNullOfOrNull { it.findViewById<View>(R.id.tv_confirm) } }
        show("privacy")
        confirm.performClick()
        // The home map counts as shown once the road list has at least one child.
        waitFor { activity.findViewById<ViewGroup>(R.id.contentRecy).takeIf { it.childCount > 0 } }
        run(3000)
        show("home")
    }

    /** Lets [ms] of the app's clock pass, with its background requests answered in between. */
    private fun run(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        // Steps of 100 ms of looper time, each after 20 ms of real sleep for the backend threads,
        // so run(300) is 3 steps and about 60 ms of real time.
        repeat((ms / 100).toInt()) { Thread.sleep(20); looper.idleFor(100, TimeUnit.MILLISECONDS) }
    }

    private fun <T> waitFor(find: () -> T?): T {
        // Up to 300 tries 100 ms apart, which is 30 s of app time, before failing.
        repeat(300) { find()?.let { return it }; run(100) }
        error("the screen never showed what was awaited")
    }

    private fun roots(): List<View> = WindowManagerGlobal.getInstance().let { wm ->
        wm.viewRootNames.mapNotNull { wm.getRootView(it) }.filter { it.isShown }
    }

    /** Prints the visible texts of every window, top last, and draws them into target/screen-[name].png. */
    private fun show(name: String) {
        val windows = roots()
        println("== screen: $name")
        windows.forEach { texts(it).forEach { t -> println("   $t") } }
        // The image is as large as the largest window and at least 1 x 1, with each window centred
        // on white.
        val w = windows.maxOf { it.width }.coerceAtLeast(1); val h = windows.maxOf { it.height }.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { drawColor(Color.WHITE) }
        windows.forEach { v ->
            canvas.save(); canvas.translate((w - v.width) / 2f, (h - v.height) / 2f); v.draw(canvas); canvas.restore()
        }
        File("target").mkdirs()
        FileOutputStream("target/screen-$name.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Depth-first, so texts come in view order; a hidden view and its subtree give nothing.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
