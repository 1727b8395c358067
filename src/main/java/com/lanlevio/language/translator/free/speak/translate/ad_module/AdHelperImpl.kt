/*
 * Gates every ad flow on Billing's paid state and shows ads through AdNetwork; each flow still
 * runs its follow-up action.
 */
package com.lanlevio.language.translator.free.speak.translate.ad_module

import adnet.AdNetwork
import android.app.Activity
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import billing.Billing
import kotlin.random.Random

class AdHelperImpl {
    class NativeAdItem(val holder: FrameLayout, val flag: Boolean?)

    private val adEvent = MutableLiveData<Boolean>()

    fun getAdEventLiveData(): LiveData<Boolean> = adEvent

    // Publishes whether ads are on: true while the user has not paid.
    fun init() {
        // Setting value must happen on the main thread.
        adEvent.value = !Billing.isPaid()
    }

    suspend fun showNativeAds(activity: Activity, unit: String?, items: List<NativeAdItem>) {
        if (Billing.isPaid()) return
        for (item in items) {
            // Each holder asks for its own ad; a null ad leaves that holder's current views
            // untouched.
            val ad = AdNetwork.nativeAd(activity, unit) ?: continue
            item.holder.removeAllViews()
            item.holder.addView(ad)
        }
    }

    // The reward is granted after the ad, or at once when none is filled or the user has paid.
    suspend fun requestReward(activity: Activity, onReward: () -> Unit) {
        if (!Billing.isPaid()) AdNetwork.show(activity, "reward")
        onReward()
    }

    // While unpaid, an interstitial is tried in `chance` percent of calls; then after runs.
    suspend fun showInterstitial(activity: Activity, chance: Int, after: () -> Unit) {
        // nextInt(100) returns 0 to 99, so a chance of 30 passes on 30 of 100 values; 0 never
        // shows an ad and 100 always does.
        if (!Billing.isPaid() && Random.nextInt(100) < chance) AdNetwork.show(activity, "interstitial")
        after()
    }
}
