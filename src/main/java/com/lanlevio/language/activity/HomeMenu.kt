/*
 * Top-level actions of the home screen, each taking the HomeActivity it acts on. The plain ones
 * start intents, dialogs or the drawer at once. The suspend ones must be called from a coroutine,
 * and before their launchers run, the phrase book and history first pass through the interstitial
 * step with an 80 percent chance.
 */
package com.lanlevio.language.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import com.lanlevio.language.R
import com.lanlevio.language.utils.ShowRateUs
import com.lanlevio.language.utils.other.DarkLightTheme

// The home screen's buttons and drawer items; HomeActivity calls these inside its lifecycleScope.

// The pick is saved and the screen is recreated, so onCreate applies it through getLocale.
fun openLanguageMenu(activity: HomeActivity) {
    // language_code and language_name must list the same languages in the same order, since the
    // picked row index i is used to read codes[i].
    val codes = activity.resources.getStringArray(R.array.language_code)
    AlertDialog.Builder(activity).setItems(R.array.language_name) { _, i ->
        activity.getSharedPreferences("Locale", Context.MODE_PRIVATE).edit()
            .putString("current_locale", codes[i]).apply()
        activity.recreate()
    }.show()
}

fun openContact(activity: HomeActivity) {
    activity.startActivity(
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.contact_mail)))
    )
}

fun openRate(activity: HomeActivity) {
    ShowRateUs.show(activity, false, activity.firebaseAnalytics)
}

fun shareApp(activity: HomeActivity) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.store_url))
    // The chooser has no title (null) and offers every app that accepts plain text.
    activity.startActivity(Intent.createChooser(send, null))
}

fun openPolicy(activity: HomeActivity) {
    activity.showLinck(activity.getString(R.string.policy_url))
}

fun openMore(activity: HomeActivity) {
    activity.showLinck(activity.getString(R.string.more_url))
}

fun openPremium(activity: HomeActivity) {
    PremActivity.start(activity)
}

fun toggleMode(activity: HomeActivity) {
    DarkLightTheme.toggleMode(activity)
}

fun openSettings(activity: HomeActivity) {
    // Gravity.LEFT opens the drawer attached to the left edge of drawL.
    activity.binding.drawL.openDrawer(Gravity.LEFT)
}

fun openTranslate(activity: HomeActivity) {
    activity.startActivity(Intent(activity, TranslatorActivity::class.java))
}

suspend fun openDocument(activity: HomeActivity) {
    ShowWebInterstitial(activity).showAd()
}

suspend fun openPhrases(activity: HomeActivity) {
    activity.adHelper.showInterstitial(activity, 80, PhraseBookLauncher(activity))
}

suspend fun openHistory(activity: HomeActivity) {
    activity.adHelper.showInterstitial(activity, 80, HistoryLauncher(activity))
}
