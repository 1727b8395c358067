/*
 * Lets a Java-style LanguageCallback receive picks by storing its onChanged as onPick; a later
 * call replaces the earlier one.
 */
package com.lanlevio.language.activity

import android.content.Context

class LanguageFirstDialog(context: Context, themeResId: Int, adapter: LanguageAdapter) :
    LanguageDialog(context, themeResId, adapter) {
    interface LanguageCallback {
        fun onChanged(lang: String?, code: String?)
    }

    fun setLanguageCallback(cb: LanguageCallback) {
        onPick = cb::onChanged
    }
}
