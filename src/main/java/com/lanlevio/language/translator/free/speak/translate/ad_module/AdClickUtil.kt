/*
 * Runs an action behind the interstitial step, with a 30 percent chance of an ad, on whatever
 * scope the caller passes.
 */
package com.lanlevio.language.translator.free.speak.translate.ad_module

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object AdClickUtil {
    // The interstitial flow, then the action.
    fun translateClick(activity: Activity, scope: CoroutineScope, adHelper: AdHelperImpl, action: () -> Unit) {
        scope.launch { adHelper.showInterstitial(activity, 30, action) }
    }
}
