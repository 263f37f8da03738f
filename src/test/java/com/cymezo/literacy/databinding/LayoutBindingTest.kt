/*
 * Finds every generated binding class beside ActivityPushBinding.class on the classpath and
 * inflates each one with the app theme. Failures are collected by class name, so one run reports
 * them all. The plain Application in @Config keeps the app's own startup out of the test.
 */
package com.cymezo.literacy.databinding

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.cymezo.literacy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Every generated binding inflates its layout and finds each view it binds (bind() throws on a missing id). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutBindingTest {
    @Test
    fun everyBindingFindsItsViews() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // This assumes the compiled classes sit in a directory; a jar would give no file path.
        val dir = File(javaClass.classLoader!!.getResource("com/cymezo/literacy/databinding/ActivityPushBinding.class")!!.toURI()).parentFile
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") }.map {
            Class.forName("com.cymezo.literacy.databinding." + it.removeSuffix(".class"))
        }
        // Guards against scanning a wrong directory, which would otherwise pass with no bindings
        // at all.
        assertTrue(bindings.size > 50)
        val failures = bindings.mapNotNull { cls ->
            try {
                // Bindings of normal layouts have a one-argument inflate. Those rooted in <merge>
                // only have the form that takes a parent, so they get a FrameLayout.
                val inflate = cls.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 1 }
                if (inflate != null) inflate.invoke(null, inflater)
                else cls.getMethod("inflate", LayoutInflater::class.java, android.view.ViewGroup::class.java)
                    .invoke(null, inflater, FrameLayout(context))
                null
            } catch (e: Exception) {
                // Reflection wraps the real error in an InvocationTargetException, so its cause is
                // reported.
                cls.simpleName + ": " + (e.cause ?: e)
            }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
