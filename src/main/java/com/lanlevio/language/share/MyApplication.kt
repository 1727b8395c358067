/*
 * Initialises FastSave once in Application.onCreate, which runs before any activity, so screens
 * can read the language-pair keys below.
 */
package com.lanlevio.language.share

import android.app.Application
import com.appizona.yehiahd.fastsave.FastSave

class MyApplication : Application() {
    companion object {
        // FastSave keys of the translator's language pair.
        const val FIRST_LANG_CODE = "first_lang_code"
        const val SEC_LANG_CODE = "sec_lang_code"
        const val FIRST_LANG = "first_lang"
        const val SEC_LANG = "sec_lang"
    }

    override fun onCreate() {
        super.onCreate()
        FastSave.init(applicationContext)
    }
}
