/*
 * Keeps the app's night mode in the "DarkLight" prefs under "mode": getMode applies the saved
 * value at start, toggleMode flips whatever mode the current configuration shows, then saves and
 * applies it, and statusBarColor paints the window's status bar colorPrimaryDark.
 */
package com.lanlevio.language.utils.other

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.lanlevio.language.R

// The app's night mode, saved in its own prefs.
object DarkLightTheme {
    private fun prefs(context: Context) = context.getSharedPreferences("DarkLight", Context.MODE_PRIVATE)

    fun statusBarColor(activity: Activity) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.colorPrimaryDark)
    }

    fun getMode(context: Context, activity: Activity) {
        // With nothing saved yet, the app follows the system setting.
        AppCompatDelegate.setDefaultNightMode(
            prefs(context).getInt("mode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        )
    }

    // Switches to the mode opposite the one shown and saves it.
    fun toggleMode(activity: Activity) {
        // Like the home screen's label, an undefined mode counts as night.
        val night = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK !=
            Configuration.UI_MODE_NIGHT_NO
        val mode = if (night) AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_YES
        // Saved before it is applied, so a later getMode restores this same choice.
        prefs(activity).edit().putInt("mode", mode).apply()
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
