/*
 * Wraps a result line; displayText strips its surrounding whitespace.
 */
package com.lanlevio.language.trans

/** A result line as the word list shows it. */
class ListData(private val text: String, lang: String?) {
    fun displayText(): String = text.trim()
}
