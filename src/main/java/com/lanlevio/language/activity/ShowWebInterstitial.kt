package com.lanlevio.language.activity

class ShowWebInterstitial (private val activity: HomeActivity) {
    // Shows an interstitial ad, then opens the web screen.
    suspend fun showAd() {
        // The WebLauncher passed here is a callback whose invoke starts WebActivity.
        activity.adHelper.showInterstitial(activity, 80,
            WebLauncher(activity)
        )
    }
}
