/*
 * Starts HistoryActivity from the home activity, either called directly or used as a no-argument
 * function value.
 */
package com.lanlevio.language.activity

import android.content.Intent

class HistoryLauncher(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        openHistory()
    }
    fun openHistory() {
        activity.startActivity(Intent(activity, HistoryActivity::class.java))
    }
}
