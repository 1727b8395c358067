/*
 * Base of the app's screens: it owns one AdHelperImpl per activity instance, keeps the analytics
 * tag that PremActivity.start forwards, and reports the paid state from Billing.
 */
package com.lanlevio.language.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Consumer;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanlevio.language.translator.free.speak.translate.ad_module.AdHelperImpl;

import billing.Billing;

public class BaseActivity extends AppCompatActivity {
    private final AdHelperImpl adHelper = new AdHelperImpl();
    // Where the premium screen is opened from; PremActivity logs its events under it.
    private String firebaseTag;

    public AdHelperImpl getAdHelper() {
        return adHelper;
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        // Looked up on every call instead of stored; the library returns its shared instance.
        return FirebaseAnalytics.getInstance(this);
    }

    public String getFirebaseTag() {
        return firebaseTag;
    }

    public void setFirebaseTag(String tag) {
        firebaseTag = tag;
    }

    public void initAd() {
        adHelper.init();
    }

    // Calls back true while the user has not paid.
    public void isPr(Consumer<Boolean> callback) {
        // The callback runs at once, on the calling thread.
        callback.accept(!Billing.isPaid());
    }
}
