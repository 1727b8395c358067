/*
 * Starts ActivityPhraseBook from the home activity; invoke lets an instance be passed as a
 * no-argument function value.
 */
package com.lanlevio.language.activity

import android.content.Intent

class PhraseBookLauncher(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        openPhraseBook()
    }
    fun openPhraseBook() {
        activity.startActivity(Intent(activity, ActivityPhraseBook::class.java))
    }
}
