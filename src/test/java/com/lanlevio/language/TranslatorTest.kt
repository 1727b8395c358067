/*
 * Robolectric tests of translation itself: each opens TranslatorActivity for English into Spanish
 * with auto-speak off. Text is fed through the convert button, Enter, or a shared or selected-text
 * intent. The tests check the output, the JSON history in "mPref", the word-choice dialog and the
 * state after recreation. The translate helper waits until the task has run and the progress bar
 * is gone.
 */
package com.lanlevio.language

import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.preference.PreferenceManager
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.appizona.yehiahd.fastsave.FastSave
import com.google.gson.Gson
import com.lanlevio.language.activity.TranslatorActivity
import com.lanlevio.language.model.SearchData
import com.lanlevio.language.share.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TranslatorTest {
    @Before
    fun setUp() {
        TestSupport.startServer()
        FastSave.getInstance().saveString(MyApplication.FIRST_LANG_CODE, "en")
        FastSave.getInstance().saveString(MyApplication.SEC_LANG_CODE, "es")
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .edit().putBoolean("autoSpeak", false).commit()
    }

    private fun open(intent: Intent? = null) = Robolectric.buildActivity(TranslatorActivity::class.java, intent).setup()

    private fun out(a: TranslatorActivity) = a.binding!!.etOutput.text.toString()

    private fun translate(a: TranslatorActivity, text: String) {
        a.binding!!.etInput.setText(text)
        a.binding!!.ivConvert.performClick()
        // cycleCount goes 2 -> 3 when the task starts; the bar hides when it ends.
        TestSupport.waitFor { a.cycleCount == 3 && a.binding!!.progressBar.visibility == View.GONE }
    }

    @Test
    fun longTextTranslatedOnceCompletelyAndSaved() {
        val a = open().get()
        // Twenty repeats make a long input, and all of it must come back translated, with "Hello
        // big world. " becoming "Hola grande mundo. " each time.
        val input = "Hello big world. ".repeat(20)
        translate(a, input)
        assertEquals("Hola grande mundo. ".repeat(20), out(a))
        val json = a.getSharedPreferences("mPref", 0).getString("History", "")
        // The newest history entry is last and holds the exact input and output.
        val last = Gson().fromJson(json, Array<SearchData>::class.java).last()
        assertEquals(input, last.searchText)
        assertEquals(out(a), last.resultText)
    }

    @Test
    fun oneWordWithMeaningsOpensWordList() {
        val a = open().get()
        translate(a, "right")
        // A single word with several meanings opens a dialog fragment tagged "Dialog" listing
        // them; picking index 1 removes it and puts "correcto" in the output.
        val f = a.supportFragmentManager.findFragmentByTag("Dialog") as DialogFragment
        val list = (f.dialog as AlertDialog).listView
        assertEquals(listOf("derecho", "correcto"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
        list.performItemClick(list, 1, 1)
        TestSupport.waitFor { a.supportFragmentManager.findFragmentByTag("Dialog") == null }
        assertEquals("correcto", out(a))
    }

    @Test
    fun enterTranslates() {
        val a = open().get()
        a.binding!!.etInput.setText("Cat")
        // A key-down Enter alone is enough to start a translation.
        a.binding!!.etInput.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        TestSupport.waitFor { out(a) == "Gato" }
    }

    @Test
    fun sharedAndSelectedTextTranslated() {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "good night")
        val a = open(send).get()
        // Text arriving with ACTION_SEND or ACTION_PROCESS_TEXT is translated as soon as the
        // screen opens.
        TestSupport.waitFor { out(a) == "bueno noche" }
        val pick = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
        val b = open(pick.putExtra(Intent.EXTRA_PROCESS_TEXT, "red car")).get()
        TestSupport.waitFor { out(b) == "rojo coche" }
    }

    @Test
    fun stateSurvivesRecreation() {
        val c = open()
        translate(c.get(), "blue water")
        // Recreation keeps both the input and the translated output.
        c.recreate()
        assertEquals("blue water", c.get().binding!!.etInput.text.toString())
        assertEquals("azul agua", out(c.get()))
    }

    @Test
    fun serviceDownGivesNoOutput() {
        val a = open().get()
        val r = a.resources
        // The service address now names a closed port.
        TranslatorActivity.activityContext = object : ContextWrapper(a) {
            override fun getResources() = object : Resources(r.assets, r.displayMetrics, r.configuration) {
                override fun getString(id: Int) = "http://127.0.0.1:9/"
            }
        }
        translate(a, "hello")
        // A failed request leaves the output empty and saves no history, so History stays null.
        assertEquals("", out(a))
        assertNull(a.getSharedPreferences("mPref", 0).getString("History", null))
    }
}
