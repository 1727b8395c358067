/*
 * Serves as the app's home screen: it wires the drawer menu and the main buttons to navigation
 * helpers, each run in a lifecycleScope coroutine and most logged to Firebase Analytics first.
 * onCreate sets things up in order. It registers the image cropper, may jump straight to the
 * camera, applies the saved locale, inflates the layout, then hooks up ads, the menu, the buttons
 * and the paywall counter. Camera and chat go through a rewarded-ad request rather than opening
 * directly. The language identifier client is created in onCreate and closed in onDestroy.
 */
package com.lanlevio.language.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.lanlevio.language.R
import com.lanlevio.language.databinding.ActivityHomeBinding
import com.lanlevio.language.translator.free.speak.translate.ad_module.AdHelperImpl
import com.lanlevio.language.utils.ImageRecognitionUtil
import com.lanlevio.language.utils.ShowRateUs
import com.lanlevio.language.utils.UpdateUtil
import com.lanlevio.language.utils.other.DarkLightTheme
import com.android.facebook.ads
import com.canhub.cropper.CropImageContractOptions
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.languageid.LanguageIdentifier
import java.util.Locale
import kotlinx.coroutines.launch

class HomeActivity : BaseActivity() {
    /**
     * Created in onCreate and closed in onDestroy; it stays null until onCreate reaches that
     * assignment.
     */
    private var identifier: LanguageIdentifier? = null
    lateinit var binding: ActivityHomeBinding
    var btClick = 1

    companion object {
        @JvmField
        var PAY_REZ = 10080
    }

    lateinit var cropper: ActivityResultLauncher<CropImageContractOptions>
    lateinit var sharedPreferences: SharedPreferences
    /**
     * The string "non" is the default for a missing key, so no locale is applied when nothing was
     * ever saved.
     */
    private fun getLocale() {
        val s = getSharedPreferences("Locale", Context.MODE_PRIVATE).getString("current_locale", "non")
        if (s != "non") {
            setLocale(s!!)
        }
    }

    /**
     * Opening the camera waits on the rewarded-ad request, which receives a GoToCameraReward built
     * for this activity.
     */
    private fun goToCamera() {
        lifecycleScope.launch {
            getAdHelper().requestReward(this@HomeActivity, GoToCameraReward(this@HomeActivity))
        }
    }

    private fun goToChat() {
        lifecycleScope.launch {
            getAdHelper().requestReward(this@HomeActivity, GoToChatReward(this@HomeActivity))
        }
    }

    /**
     * Fills both ad holders in one call; the Boolean in each NativeAdItem differs per holder and
     * is passed through as given.
     */
    private fun loadNativeAds() {
        lifecycleScope.launch {
            getAdHelper().showNativeAds(
                this@HomeActivity,
                null,
                listOf(
                    AdHelperImpl.NativeAdItem(binding.adHolder2, false),
                    AdHelperImpl.NativeAdItem(binding.adHolder4, true)
                )
            )
        }
    }

    private fun setLocale(lang: String) {
        var myLocale = Locale(lang)
        // "zh-cn" is Locale.CHINA, "zh-tw" Locale.TAIWAN. Any other code is used directly as the
        // language of the Locale.
        if (lang == "zh-cn") {
            myLocale = Locale.CHINA
        } else if (lang == "zh-tw") {
            myLocale = Locale.TAIWAN
        }
        // A fresh Configuration carries only the locale, and updateConfiguration applies it to the
        // base context's resources, so strings looked up afterwards use the new language.
        val conf = Configuration()
        conf.locale = myLocale
        baseContext.resources.updateConfiguration(conf, baseContext.resources.displayMetrics)
    }

    // Offer premium on every seventh launch
    private fun showPayWall() {
        isPr {

            // The counter is written with apply(), and the re-read below already sees the new
            // value in memory. For example, a stored 6 becomes 7 and 7 % 7 == 0, so PremActivity
            // opens if the callback flag is true; on the first launch, 0 becomes 1 and nothing
            // opens.
            sharedPreferences = getSharedPreferences("AppPrefAd", AppCompatActivity.MODE_PRIVATE)
            val startAppKey = sharedPreferences.getInt("startAppKey", 0)
            sharedPreferences.edit().putInt("startAppKey", startAppKey + 1).apply()
            if (sharedPreferences.getInt("startAppKey", 0) % 7 == 0) {
                if (it) PremActivity.start(this@HomeActivity)
            }
        }
    }

    override fun onBackPressed() {
        // The "firstL" flag makes only the first back press show the rate dialog instead of
        // leaving; every later press falls through to the default behavior.
        val prefL = getSharedPreferences("SharedPref", AppCompatActivity.MODE_PRIVATE)
        if (!prefL.getBoolean("firstL",false)){
            prefL.edit().putBoolean("firstL", true).apply()
            ShowRateUs.show(this@HomeActivity, true, getFirebaseAnalytics())
        }else{
            super.onBackPressed()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        ads.get(this)
        // The cropper is registered before super.onCreate so the shortcut check below can already
        // launch it. An empty text or language code shows a toast; otherwise the recognized text
        // and its language code go to TranslatorActivity.
        cropper = ImageRecognitionUtil.createCropper(this, lifecycleScope) { result, langCode ->
            if (result == "" || langCode == ""){
                Toast.makeText(this, "Unknown language", Toast.LENGTH_SHORT).show()
            }else{
                val i = Intent(
                    this@HomeActivity,
                    TranslatorActivity::class.java
                )
                i.putExtra("TextRez", result)
                i.putExtra("langCode", langCode)
                startActivity(i)
            }
        }
        try {
            // getStringExtra gives null when the extra is absent, and Kotlin's nullable equals
            // then returns false, so the camera opens only for the "cam" shortcut. Any exception
            // thrown here is swallowed.
            if (intent.getStringExtra("shortcut").equals("cam")) {
                ImageRecognitionUtil.startCameraCrop(this, cropper)
            }
        } catch (ex: Exception) {

        }
        setFirebaseTag("main_prem")

        super.onCreate(savedInstanceState)
        DarkLightTheme.statusBarColor(this)

        // Runs after super.onCreate but before the layout is inflated, so the inflated views pick
        // up the saved language.
        getLocale()

        identifier = LanguageIdentification.getClient()

        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DarkLightTheme.getMode(this, this)

        val update = UpdateUtil(this)
        update.checkAppUpdate()

        initAd()

        // Every emission reloads the native ads, whatever the value. INVISIBLE rather than GONE
        // keeps the two images' layout space when ads are disabled.
        getAdHelper().getAdEventLiveData().observe(this) { enabled ->
            loadNativeAds()
            if (enabled) {
                binding.imageView7.visibility = View.VISIBLE
                binding.imageView25.visibility = View.VISIBLE

            } else {
                binding.imageView7.visibility = View.INVISIBLE
                binding.imageView25.visibility = View.INVISIBLE

            }
        }

        val menuView: View = binding.navView.getHeaderView(0)

        // Each drawer entry logs its own event name, then runs its helper in a coroutine tied to
        // this activity's lifecycle.
        menuView.findViewById<View>(R.id.item1).setOnClickListener { _ ->
            getFirebaseAnalytics().logEvent("menu_lang", null)
            lifecycleScope.launch { openLanguageMenu(this@HomeActivity) }
        }
        menuView.findViewById<View>(R.id.item2).setOnClickListener { _ ->
            getFirebaseAnalytics().logEvent("menu_contact", null)
            lifecycleScope.launch { openContact(this@HomeActivity) }
        }
        menuView.findViewById<View>(R.id.item3).setOnClickListener { _ ->
            getFirebaseAnalytics().logEvent("menu_rate", null)
            lifecycleScope.launch { openRate(this@HomeActivity) }
        }
        menuView.findViewById<View>(R.id.item4).setOnClickListener {
            getFirebaseAnalytics().logEvent("menu_share", null)
            lifecycleScope.launch { shareApp(this@HomeActivity) }
        }
        menuView.findViewById<View>(R.id.item5).setOnClickListener {
            getFirebaseAnalytics().logEvent("menu_policy", null)
            lifecycleScope.launch { openPolicy(this@HomeActivity) }
        }
        menuView.findViewById<View>(R.id.item6).setOnClickListener {
            getFirebaseAnalytics().logEvent("menu_more", null)
            lifecycleScope.launch { openMore(this@HomeActivity) }
        }
        menuView.findViewById<View>(R.id.item7).setOnClickListener {
            getFirebaseAnalytics().logEvent("menu_prem", null)
            lifecycleScope.launch { openPremium(this@HomeActivity) }
        }
        menuView.findViewById<View>(R.id.item8).setOnClickListener {
            // This entry only logs its event and closes the left drawer.
            getFirebaseAnalytics().logEvent("menu_restore", null)
            binding.drawL.closeDrawer(Gravity.LEFT)
        }
        menuView.findViewById<View>(R.id.item9).setOnClickListener {
            getFirebaseAnalytics().logEvent("menu_mode", null)
            lifecycleScope.launch { toggleMode(this@HomeActivity) }
        }

        val modeIcon: ImageView = binding.navView.getHeaderView(0).findViewById(R.id.imageView36)
        val modeLabel: TextView = binding.navView.getHeaderView(0).findViewById(R.id.textView57)

        // Masking leaves only the night bits. Night mode and undefined both show the sun icon with
        // the light-mode label, while day mode shows the item9 icon with the dark-mode label, so
        // the entry names the mode it switches to.
        val uiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (uiMode) {
            Configuration.UI_MODE_NIGHT_YES -> {
                modeIcon.setImageResource(R.drawable.ic_bi_sun)
                modeLabel.text = getString(R.string.light_mode)
            }

            Configuration.UI_MODE_NIGHT_NO -> {
                modeIcon.setImageResource(R.drawable.item9)
                modeLabel.text = getString(R.string.dark_mode_1)
            }

            Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                modeIcon.setImageResource(R.drawable.ic_bi_sun)
                modeLabel.text = getString(R.string.light_mode)
            }
        }

        binding.goToSettingsButton.setOnClickListener {
            getFirebaseAnalytics().logEvent("main_menu", null)
            lifecycleScope.launch { openSettings(this@HomeActivity) } }
        binding.translateButton.setOnClickListener {
            getFirebaseAnalytics().logEvent("main_voice", null)
            lifecycleScope.launch { openTranslate(this@HomeActivity) }
        }
        binding.conversationButton.setOnClickListener {
            getFirebaseAnalytics().logEvent("main_conv", null)
            goToChat()
        }
        binding.cameraButton.setOnClickListener {
            getFirebaseAnalytics().logEvent("main_camera", null)
            goToCamera()
        }
        // Unlike the other main buttons, the document button logs no analytics event.
        binding.documentButton.setOnClickListener { lifecycleScope.launch { openDocument(this@HomeActivity) } }
        binding.phraseButton.setOnClickListener {
            getFirebaseAnalytics().logEvent("main_book", null)
            lifecycleScope.launch { openPhrases(this@HomeActivity) }
        }
        binding.historyButton.setOnClickListener {
            getFirebaseAnalytics().logEvent("main_history", null)
            lifecycleScope.launch { openHistory(this@HomeActivity) }
        }

        // Runs last, after the views and listeners are set up, so PremActivity is started on top
        // of a fully built home screen.
        showPayWall()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The !! assertion depends on onCreate having assigned the identifier.
        identifier!!.close()
    }

    /**
     * Opens the given URL through ACTION_VIEW, so whichever app handles that URI scheme receives
     * it.
     */
    fun showLinck(url: String) {
        val emailIntent = Intent(Intent.ACTION_VIEW)
        emailIntent.data = Uri.parse(url)
        startActivity(emailIntent)
    }
}
