/*
 * Reads and writes the translator settings in the default SharedPreferences, through one cached
 * instance tied to the application context.
 */
package com.lanlevio.language.trans

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/** The translator's settings in the app's default preferences. */
class PreferenceTranslator private constructor(val app: Context) {
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(app)

    /** Saves the translation direction (langIndex). */
    fun setLangIndex(index: Int) = prefs.edit().putInt("langIndex", index).apply()

    /**
     * Returns 0 until a direction has been saved.
     */
    fun getLangIndex(): Int = prefs.getInt("langIndex", 0)

    /** Whether Enter translates. */
    fun enterTranslates(): Boolean = prefs.getBoolean("enterTranslates", true)

    /** Text size in sp. */
    fun getTextSize(): Float = prefs.getFloat("textSize", 18f)

    companion object {
        private var instance: PreferenceTranslator? = null

        @JvmStatic
        fun getInstance(context: Context): PreferenceTranslator {
            // Compared by identity: the instance is rebuilt only when the application context
            // object differs, so all activities share one.
            if (instance?.app !== context.applicationContext) {
                instance = PreferenceTranslator(context.applicationContext)
            }
            // Never null here, because the branch above assigns the instance whenever it was null.
            return instance!!
        }
    }
}
