/*
 * Starts WebActivity from the home activity; ShowWebInterstitial passes an instance to
 * showInterstitial as its callback.
 */
package com.lanlevio.language.activity

import android.content.Intent

class WebLauncher(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        openWeb();
    }
    fun openWeb() {
        activity.startActivity(Intent(activity, WebActivity::class.java))
    }
}
