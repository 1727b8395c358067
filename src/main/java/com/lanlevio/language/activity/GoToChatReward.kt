/*
 * A () -> Unit object usable wherever an ad flow takes its after-action; each invocation starts
 * TranslatorActivity.
 */
package com.lanlevio.language.activity

import android.content.Intent

/**
 * The conversation button's reward callback: invoking it opens TranslatorActivity.
 */
class GoToChatReward(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, TranslatorActivity::class.java))
    }
}
