/*
 * Asks the user to rate the app. Only the positive button logs an event and opens the store_url
 * page; the negative one just closes the dialog.
 */
package com.lanlevio.language.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanlevio.language.R

object ShowRateUs {
    // fromBack tells the back-press dialog from the drawer's in the logged event.
    fun show(activity: Activity, fromBack: Boolean, analytics: FirebaseAnalytics) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.home_rate)
            .setMessage(R.string.home_rate_text)
            .setPositiveButton(R.string.home_rate) { _, _ ->
                analytics.logEvent(if (fromBack) "rate_back" else "rate_menu", null)
                // An ACTION_VIEW intent lets the system choose which app opens the store address.
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.store_url)))
                )
            }
            .setNegativeButton(R.string.home_later, null)
            .show()
    }
}
