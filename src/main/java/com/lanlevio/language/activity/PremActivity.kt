/*
 * Premium screen. start opens it for a result and carries the opener's firebaseTag. Buying or
 * restoring through Billing logs an event; on success the screen returns RESULT_OK and closes,
 * otherwise it shows a toast and stays open.
 */
package com.lanlevio.language.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import billing.Billing
import com.lanlevio.language.R
import com.lanlevio.language.databinding.DialogByPremBinding

class PremActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            val i = Intent(activity, PremActivity::class.java)
            // The caller must be a BaseActivity or this cast throws; a tag that was never set
            // arrives as null.
            i.putExtra("tag", (activity as BaseActivity).firebaseTag)
            activity.startActivityForResult(i, HomeActivity.PAY_REZ)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogByPremBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Events are logged under the tag of the screen that opened this one.
        val tag = intent.getStringExtra("tag")
        // A null tag is written into the event name, which then becomes "null_open".
        firebaseAnalytics.logEvent("${tag}_open", null)
        binding.payText.setText(R.string.prem_offer)
        binding.byButton.setOnClickListener {
            firebaseAnalytics.logEvent("${tag}_buy", null)
            done(Billing.buy())
        }
        binding.restorePr.setOnClickListener {
            firebaseAnalytics.logEvent("${tag}_restore", null)
            done(Billing.restore())
        }
        binding.close.setOnClickListener { finish() }
    }

    /**
     * Closing without a purchase leaves the default result, RESULT_CANCELED.
     */
    private fun done(bought: Boolean) {
        if (bought) {
            setResult(RESULT_OK)
            finish()
        } else {
            Toast.makeText(this, R.string.prem_none, Toast.LENGTH_SHORT).show()
        }
    }
}
