/*
 * Robolectric tests of the home screen: each builds a fresh HomeActivity, clicks its buttons or
 * navigation-header items and inspects the intents it starts, opening some as activities to check
 * what they show. The helpers idle the main looper for one second of clock time after each click.
 * The next helper pops the next started intent from the queue, so each call consumes one and the
 * order of clicks and reads matters. Saved preferences carry the language, history and night-mode
 * choices from one HomeActivity to the next.
 */
package com.lanlevio.language

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lanlevio.language.activity.*
import com.lanlevio.language.model.SearchData
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    private fun next(a: Activity) = shadowOf(a).nextStartedActivity
    private fun click(v: View) { v.performClick(); idle() }
    private fun item(h: HomeActivity, id: Int) = click(h.binding.navView.getHeaderView(0).findViewById(id))
    // Robolectric does not draw, so the drawer's slide is stepped here.
    private fun settle(h: HomeActivity) = repeat(3) { idle(); h.binding.drawL.computeScroll() }
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    /**
     * The first child of the content view is the layout the activity set, here a WebView, ListView
     * or RecyclerView.
     */
    private fun root(a: Activity) = a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    private fun <T : Activity> open(c: Class<T>, i: Intent) = Robolectric.buildActivity(c, i).setup().get()

    @Test
    fun buttonsOpenTheirScreens() {
        val h = home()
        val b = h.binding
        click(b.translateButton)
        assertEquals(TranslatorActivity::class.java.name, next(h).component!!.className)
        click(b.conversationButton)
        assertEquals(TranslatorActivity::class.java.name, next(h).component!!.className)
        click(b.documentButton)
        val web = next(h)
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        val page = root(open(WebActivity::class.java, web)) as WebView
        assertEquals(h.getString(R.string.document_url), shadowOf(page).lastLoadedUrl)
        click(b.phraseButton)
        val book = open(ActivityPhraseBook::class.java, next(h))
        (root(book) as ListView).performItemClick(null, 8, 8)
        val send = next(book)
        assertEquals(TranslatorActivity::class.java.name, send.component!!.className)
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("Where is the hotel?", send.getStringExtra(Intent.EXTRA_TEXT))
        click(b.goToSettingsButton)
        // The settings button opens the drawer rather than a screen.
        settle(h)
        assertTrue(b.drawL.isDrawerOpen(Gravity.LEFT))
    }

    @Test
    fun historyListsAndReopens() {
        val h = home()
        val items = listOf("one" to "uno", "two" to "dos").map { (s, r) -> SearchData().apply { searchText = s; resultText = r } }
        // commit writes synchronously, so the history screen opened next reads both entries as
        // JSON SearchData under "History".
        h.getSharedPreferences("mPref", 0).edit().putString("History", Gson().toJson(items)).commit()
        click(h.binding.historyButton)
        val hist = open(HistoryActivity::class.java, next(h))
        val rv = root(hist) as RecyclerView
        // Idling lets the RecyclerView bind its rows before they are counted.
        idle()
        assertEquals(2, rv.childCount)
        // Rows follow the stored order: row 1 is the second entry, "two"/"dos", and clicking it
        // sends both texts as text1 and text2.
        val row = rv.getChildAt(1)
        assertEquals("two", row.findViewById<TextView>(R.id.item_input).text.toString())
        assertEquals("dos", row.findViewById<TextView>(R.id.item_result).text.toString())
        click(row)
        val i = next(hist)
        assertEquals(TranslatorActivity::class.java.name, i.component!!.className)
        assertEquals("two", i.getStringExtra("text1"))
        assertEquals("dos", i.getStringExtra("text2"))
    }

    @Test
    fun languagePickSavedAndApplied() {
        val h = home()
        item(h, R.id.item1)
        // Entry 9 of the language dialog saves "zh-tw"; a home built afterwards applies it as
        // Locale.TAIWAN and shows translated labels.
        dialog().listView.performItemClick(null, 9, 9)
        idle()
        assertEquals("zh-tw", h.getSharedPreferences("Locale", 0).getString("current_locale", null))
        val again = home()
        assertEquals(Locale.TAIWAN, again.resources.configuration.locale)
        assertEquals("翻譯", again.binding.translateButton.text.toString())
    }

    @Test
    fun drawerItems() {
        val h = home()
        item(h, R.id.item2)
        assertEquals("mailto:" + h.getString(R.string.contact_mail), next(h).data.toString())
        item(h, R.id.item4)
        val share = next(h)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val inner = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(h.getString(R.string.store_url), inner.getStringExtra(Intent.EXTRA_TEXT))
        for ((id, url) in listOf(R.id.item5 to R.string.policy_url, R.id.item6 to R.string.more_url)) {
            item(h, id)
            val v = next(h)
            assertEquals(Intent.ACTION_VIEW, v.action)
            assertEquals(h.getString(url), v.data.toString())
        }
        item(h, R.id.item7)
        assertEquals(PremActivity::class.java.name, next(h).component!!.className)
        item(h, R.id.item3)
        // item3 asks first, and only the positive button opens the store link.
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(h.getString(R.string.store_url), next(h).data.toString())
        // Opened without animation, so item8 has an open drawer to close.
        h.binding.drawL.openDrawer(Gravity.LEFT, false)
        item(h, R.id.item8)
        settle(h)
        assertFalse(h.binding.drawL.isDrawerOpen(Gravity.LEFT))
    }

    @Test
    fun darkLightFlipsAndIsSaved() {
        val h = home()
        val label = { a: HomeActivity -> a.binding.navView.getHeaderView(0).findViewById<TextView>(R.id.textView57).text.toString() }
        // A first start is not night, so the label offers dark mode; after the toggle, a new home
        // shows the light-mode label.
        assertEquals(h.getString(R.string.dark_mode_1), label(h))
        item(h, R.id.item9)
        val prefs = h.getSharedPreferences("DarkLight", 0)
        // The toggle is stored where DarkLightTheme keeps it, as MODE_NIGHT_YES, and flipping
        // again stores MODE_NIGHT_NO.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, prefs.getInt("mode", 0))
        val night = home()
        assertEquals(night.getString(R.string.light_mode), label(night))
        item(night, R.id.item9)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, prefs.getInt("mode", 0))
    }

    @Test
    fun backShowsRateThenLeaves() {
        val h = home()
        // The first back press only shows the rating dialog; the second finishes the screen.
        h.onBackPressed()
        assertTrue(dialog().isShowing)
        assertFalse(h.isFinishing)
        h.onBackPressed()
        assertTrue(h.isFinishing)
    }
}
