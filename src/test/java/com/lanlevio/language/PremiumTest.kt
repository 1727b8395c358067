/*
 * Robolectric tests of the premium gate: HomeActivity reads a start counter from "AppPrefAd" and,
 * while Billing reports unpaid, starts PremActivity for result once the counter is high enough.
 * The premium screen's buy, restore and close buttons answer through Billing. Billing's paid flag
 * is static, so it is reset after every test.
 */
package com.lanlevio.language

import android.app.Activity
import android.content.Context
import android.view.View
import billing.Billing
import com.lanlevio.language.activity.HomeActivity
import com.lanlevio.language.activity.PremActivity
import com.lanlevio.language.activity.TranslatorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    @After
    fun unpay() = Billing.setPaid(false)

    // Starts home with the start counter preset to count.
    private fun home(count: Int): HomeActivity {
        // commit makes the preset visible before onCreate reads it; a preset of 5 opens no
        // paywall, while 6 opens it.
        RuntimeEnvironment.getApplication().getSharedPreferences("AppPrefAd", Context.MODE_PRIVATE)
            .edit().putInt("startAppKey", count).commit()
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    /**
     * Returns null when home started nothing for result.
     */
    private fun paywall(a: HomeActivity) = shadowOf(a).nextStartedActivityForResult

    /**
     * The premium screen is built from the intent that a home at count 6 actually started.
     */
    private fun prem() = Robolectric.buildActivity(PremActivity::class.java, paywall(home(6)).intent).setup().get()

    @Test
    fun paywallOpensOnSeventhStartWhileUnpaid() {
        val a = home(5)
        assertNull(paywall(a))
        // imageView7 stays visible while unpaid; paying hides it and imageView25.
        assertEquals(View.VISIBLE, a.binding.imageView7.visibility)
        val r = paywall(home(6))
        assertEquals(PremActivity::class.java.name, r.intent.component!!.className)
        assertEquals(HomeActivity.PAY_REZ, r.requestCode)
    }

    @Test
    fun paidHidesAdIconsAndSkipsPaywall() {
        Billing.setPaid(true)
        val a = home(6)
        assertNull(paywall(a))
        assertEquals(View.INVISIBLE, a.binding.imageView7.visibility)
        assertEquals(View.INVISIBLE, a.binding.imageView25.visibility)
    }

    @Test
    fun premiumScreenBuysNothingAndCloses() {
        val p = prem()
        p.findViewById<View>(R.id.byButton).performClick()
        assertEquals("Nothing was bought", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        p.findViewById<View>(R.id.restorePr).performClick()
        assertEquals("Nothing was bought", ShadowToast.getTextOfLatestToast())
        assertFalse(p.isFinishing)
        p.findViewById<View>(R.id.close).performClick()
        assertTrue(p.isFinishing)
        // A restore that finds a bought premium returns RESULT_OK.
        val q = prem()
        // Set after q is built, so the restore click itself finds the purchase.
        Billing.setPaid(true)
        q.findViewById<View>(R.id.restorePr).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(q).resultCode)
        assertTrue(q.isFinishing)
    }

    @Test
    fun conversationPassesRewardFlow() {
        val a = home(0)
        a.binding.conversationButton.performClick()
        // The conversation button still reaches the translator when no ad can be shown.
        TestSupport.waitFor { shadowOf(a).nextStartedActivity?.component?.className == TranslatorActivity::class.java.name }
    }
}
