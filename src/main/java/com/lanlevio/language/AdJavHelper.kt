/*
 * Bridges AdHelperImpl's suspend ad calls to Java callers. Each call launches a coroutine in the
 * activity's lifecycleScope and hands control to a JavAction or JavReward once the ad step
 * returns. Those coroutines are cancelled when the activity is destroyed, so a pending callback
 * may then never run.
 */
package com.lanlevio.language

import androidx.lifecycle.lifecycleScope
import com.lanlevio.language.activity.BaseActivity
import com.lanlevio.language.translator.free.speak.translate.ad_module.AdHelperImpl
import kotlinx.coroutines.launch

// The ad flows of AdHelperImpl for Java-style callers, run on the activity's lifecycleScope.
object AdJavHelper {
    @JvmStatic
    fun showInter(chance: Int, activity: BaseActivity, action: JavAction) {
        activity.lifecycleScope.launch {
            activity.adHelper.showInterstitial(activity, chance) { action.showInter() }
        }
    }

    @JvmStatic
    fun showReward(activity: BaseActivity, reward: JavReward) {
        activity.lifecycleScope.launch {
            activity.adHelper.requestReward(activity) { reward.showReward() }
        }
    }

    // Calls back with every published ad state: true while ads are on.
    @JvmStatic
    fun showAd(activity: BaseActivity, onState: (Boolean) -> Unit) {
        // Observing with the activity as owner delivers values only while it is started, replays
        // the last published value and drops the observer on destroy.
        activity.adHelper.getAdEventLiveData().observe(activity) { onState(it) }
    }

    @JvmStatic
    fun showNativeAds(activity: BaseActivity, unit: String?, items: List<AdHelperImpl.NativeAdItem>) {
        activity.lifecycleScope.launch { activity.adHelper.showNativeAds(activity, unit, items) }
    }
}
