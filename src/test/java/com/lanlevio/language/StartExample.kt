/*
 * Checks that the package's launch intent names HomeActivity, builds home from that intent,
 * gathers the non-empty text of every TextView in its view tree depth first, and prints it with
 * the first locale and the default night-mode constant.
 */
package com.lanlevio.language

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.lanlevio.language.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The README's start: runs the translation server replacement, lets Robolectric (the app's host here)
 * launch the launcher activity as Android does, and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun start() {
        TestSupport.startServer()
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(HomeActivity::class.java.name, launch.component!!.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, launch).setup().get()
        val texts = ArrayList<String>()
        // A view is checked as a TextView before its children are visited, so texts appear in
        // layout order.
        fun collect(view: View) {
            if (view is TextView && view.text.isNotEmpty()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(home.binding.root)
        // Fails only when the home layout shows no text at all.
        assertTrue(texts.isNotEmpty())
        println("Home screen: " + texts.joinToString(" | "))
        println("Locale: " + home.resources.configuration.locales[0] +
            ", night mode: " + AppCompatDelegate.getDefaultNightMode())
    }
}
