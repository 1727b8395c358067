package com.lanlevio.language.trans

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/** The translator's settings in the app's default preferences. */
class PreferenceTranslator private constructor(val app: Context) {
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(app)

    /** Saves the translation direction (langIndex). */
    fun m3948b(index: Int) = prefs.edit().putInt("langIndex", index).apply()

    fun m3955g(): Int = prefs.getInt("langIndex", 0)

    /** Whether Enter translates. */
    fun m3953e(): Boolean = prefs.getBoolean("enterTranslates", true)

    /** Text size in sp. */
    fun m3954f(): Float = prefs.getFloat("textSize", 18f)

    companion object {
        private var instance: PreferenceTranslator? = null

        @JvmStatic
        fun m3943a(context: Context): PreferenceTranslator {
            if (instance?.app !== context.applicationContext) {
                instance = PreferenceTranslator(context.applicationContext)
            }
            return instance!!
        }
    }
}
