/*
 * Robolectric tests of the translator screen's controls: each opens TranslatorActivity with
 * English saved as the first language and Spanish as the second. The tests drive the pickers,
 * swap, paste, copy, share, speech and voice input through clicks, then check the labels, the
 * codes stored in FastSave and the text fields. Translations come from the local server, so those
 * results are awaited with waitFor, while clicks handled on the main thread are asserted at once.
 */
package com.lanlevio.language

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.appizona.yehiahd.fastsave.FastSave
import com.lanlevio.language.activity.TranslatorActivity
import com.lanlevio.language.share.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TranslatorControlsTest {
    /**
     * A getter, so every use fetches the current FastSave instance.
     */
    private val fs get() = FastSave.getInstance()

    @Before
    fun setUp() {
        TestSupport.startServer()
        fs.saveString(MyApplication.FIRST_LANG_CODE, "en")
        fs.saveString(MyApplication.SEC_LANG_CODE, "es")
    }

    private fun t(v: TextView) = v.text.toString()

    private fun open() = Robolectric.buildActivity(TranslatorActivity::class.java).setup()

    // Opens a picker and picks entry i (arrays: en es fr de ...); the adapter shows the name.
    private fun pick(v: View, i: Int, name: String) {
        v.performClick()
        val d = ShadowDialog.getLatestDialog()
        val list = d.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        // The adapter's own view for entry i must show the expected name before it is picked.
        assertEquals(name, (list.adapter.getView(i, null, list) as TextView).text.toString())
        list.performItemClick(null, i, 0)
        assertFalse(d.isShowing)
    }

    @Test
    fun pickersSetLabelsCodesAndDirection() {
        val c = open()
        val a = c.get()
        val b = a.binding!!
        pick(b.relFirstLang, 2, "French")
        TestSupport.waitFor { t(b.txtFirstLang) == "French" }
        assertEquals("French", t(b.txtflang))
        assertEquals("fr", fs.getString(MyApplication.FIRST_LANG_CODE, ""))
        // langIndex records which side was picked last: 0 after the first language, 1 after the
        // second.
        assertEquals(0, a.langIndex)
        pick(b.relSecondLang, 3, "German")
        TestSupport.waitFor { t(b.txtSecondLang) == "German" }
        assertEquals("German", t(b.slang))
        assertEquals("de", fs.getString(MyApplication.SEC_LANG_CODE, ""))
        assertEquals(1, a.langIndex)
        // The next translation goes from the second language into the first.
        c.pause().resume()
        b.etInput.setText("hallo")
        a.startTranslation()
        TestSupport.waitFor { t(b.etOutput) == "bonjour" }
        // Second = the first's language: ignored.
        pick(b.relSecondLang, 2, "French")
        // Nothing should change here, so instead of waiting for a condition the test sleeps,
        // drains the looper and checks that the old German choice held.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("German", t(b.txtSecondLang))
        assertEquals("de", fs.getString(MyApplication.SEC_LANG_CODE, ""))
        // First = the second's language: clears the second.
        pick(b.relFirstLang, 3, "German")
        TestSupport.waitFor { t(b.txtFirstLang) == "German" }
        assertEquals("", t(b.txtSecondLang))
        // The default "x" shows that an empty code was stored, rather than the key being absent.
        assertEquals("", fs.getString(MyApplication.SEC_LANG_CODE, "x"))
    }

    @Test
    fun swapExchangesLanguagesTextsAndTurnsOn() {
        val a = open().get()
        val b = a.binding!!
        b.etInput.setText("hello")
        b.etOutput.text = "hola"
        b.imgChangeLang.performClick()
        // One click swaps both labels, both stored codes and both texts: hello/hola becomes
        // hola/hello.
        assertEquals("Spanish", t(b.txtFirstLang))
        assertEquals("English", t(b.txtSecondLang))
        assertEquals("es", fs.getString(MyApplication.FIRST_LANG_CODE, ""))
        assertEquals("en", fs.getString(MyApplication.SEC_LANG_CODE, ""))
        assertEquals("hola", t(b.etInput))
        assertEquals("hello", t(b.etOutput))
        assertEquals(View.INVISIBLE, b.speachIcon.visibility)
        // The arrow rotation grows by 180 per swap and is not wrapped: 180, then 360.
        assertEquals(180, a.mCurrRotation)
        b.imgChangeLang.performClick()
        assertEquals(360, a.mCurrRotation)
    }

    @Test
    fun pasteClearCopyShare() {
        val a = open().get()
        val b = a.binding!!
        val cm = a.getSystemService(ClipboardManager::class.java)
        cm.setPrimaryClip(ClipData.newPlainText("", "pasted"))
        // With the input empty, the same button pastes the clipboard; with text present, it clears
        // input and output.
        b.btnRemovePaste.performClick()
        assertEquals("pasted", t(b.etInput))
        b.etOutput.text = "x"
        b.btnRemovePaste.performClick()
        assertEquals("", t(b.etInput))
        assertEquals("", t(b.etOutput))
        b.bufferButton.performClick()
        assertEquals("Nothing to copy", ShadowToast.getTextOfLatestToast())
        // Copy takes only the text before the first blank line, "Hola", while share sends the
        // whole output inside a chooser.
        b.etOutput.text = "Hola\n\nhello: hola"
        b.bufferButton.performClick()
        assertEquals("Hola", cm.text.toString())
        b.shareIcon.performClick()
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Hola\n\nhello: hola", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun speakInTargetLanguageAndAutoSpeakToggle() {
        fs.saveString(MyApplication.SEC_LANG_CODE, "zh-cn")
        // Robolectric's TextToSpeech then reports simplified Chinese as available, and the speak
        // icon is visible for the zh-cn target.
        ShadowTextToSpeech.addLanguageAvailability(Locale.SIMPLIFIED_CHINESE)
        val a = open().get()
        val b = a.binding!!
        assertEquals(View.VISIBLE, b.speachIcon.visibility)
        b.speachIcon.performClick()
        // With an empty output, the speak button only shows a toast.
        assertEquals("Nothing to Say", ShadowToast.getTextOfLatestToast())
        b.etOutput.text = "你好"
        b.speachIcon.performClick()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals("你好", tts.lastSpokenText)
        assertEquals(Locale.SIMPLIFIED_CHINESE, tts.currentLanguage)
        val prefs = PreferenceManager.getDefaultSharedPreferences(a)
        b.autoSpeak.performClick()
        // Each default is the opposite of the expected value, so the assert proves autoSpeak was
        // written; the icon follows as off, then on.
        assertFalse(prefs.getBoolean("autoSpeak", true))
        assertEquals(R.drawable.off, shadowOf(b.autoSpeak.drawable).createdFromResId)
        b.autoSpeak.performClick()
        assertTrue(prefs.getBoolean("autoSpeak", false))
        assertEquals(R.drawable.on, shadowOf(b.autoSpeak.drawable).createdFromResId)
    }

    @Test
    fun voiceResultJoinedAndTranslatedThenBackFinishes() {
        val a = open().get()
        val b = a.binding!!
        b.btnVoice.performClick()
        val req = shadowOf(a).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, req.intent.action)
        b.etInput.setText("hello")
        val data = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("yes"))
        // The recognised phrase is appended to the existing input after a space and then
        // translated: "hello yes" becomes "hola sí".
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, data)
        assertEquals("hello yes", t(b.etInput))
        TestSupport.waitFor { t(b.etOutput) == "hola sí" }
        b.imgBack.performClick()
        assertTrue(a.isFinishing)
    }
}
