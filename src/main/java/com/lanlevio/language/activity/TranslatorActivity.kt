/*
 * Runs a two-language text translator screen. Text arrives from typing, the clipboard, share and
 * process-text intents, speech recognition or a cropped image. convert() or startTranslation()
 * then sends it through TranslatorExecution, which translates it piece by piece on a background
 * thread and hands each piece to showResult. showResult appends pieces to the output view, or
 * offers a word list dialog when a dictionary part is present; onItemClick shows the text, records
 * it in a Gson-encoded history in the mPref preferences and may speak it. The chosen language
 * codes live in FastSave under MyApplication keys, while langIndex picks the direction and is
 * persisted through PreferenceTranslator; most button actions run inside ad helper callbacks.
 */
package com.lanlevio.language.activity

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlevio.language.AdJavHelper
import com.lanlevio.language.JavAction
import com.lanlevio.language.JavReward
import com.lanlevio.language.R
import com.lanlevio.language.databinding.ActivityTranslatorBinding
import com.lanlevio.language.model.SearchData
import com.lanlevio.language.share.MyApplication
import com.lanlevio.language.speak.CustomClass
import com.lanlevio.language.trans.LangJsonParser
import com.lanlevio.language.trans.Language
import com.lanlevio.language.trans.ListData
import com.lanlevio.language.trans.PreferenceTranslator
import com.lanlevio.language.trans.SpeechTranslatorUtil
import com.lanlevio.language.trans.TransUtils
import com.lanlevio.language.translator.free.speak.translate.ad_module.AdClickUtil
import com.lanlevio.language.translator.free.speak.translate.ad_module.AdHelperImpl
import com.lanlevio.language.utils.ImageRecognitionUtil
import com.lanlevio.language.utils.other.DarkLightTheme
import com.appizona.yehiahd.fastsave.FastSave
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Implements ItemListDialogFragment.ItemClickListener, so onItemClick below is both the dialog's
 * pick callback and the common path that showResult uses to display every result.
 */
class TranslatorActivity : BaseActivity(), ItemListDialogFragment.ItemClickListener {
    /**
     * The task currently translating; startTranslation cancels it before starting a new one, so an
     * older run stops publishing pieces into the output.
     */
    private var translatorExecution: TranslatorExecution? = null
    private var TTS: TextToSpeech? = null
    var binding: ActivityTranslatorBinding? = null
    /**
     * Gate for auto speak in onItemClick; it starts true and onActivityResult sets it true again
     * after speech input.
     */
    var spBool = true
    /**
     * Request code for the recognizer activity launched in VoiceInput and matched in
     * onActivityResult.
     */
    var REQUEST_OK: Int = 1
    lateinit var mSpeechRecognizer: SpeechRecognizer
    var mRecognitionListener: RecognitionListener? = null
    var mRecognizerIntent: Intent? = null
    /**
     * Language code that VoiceInput asks the recognizer to listen in.
     */
    var selected_lang: String? = null
    /**
     * speech_lag1 holds the first language code and speech_lag2 the second; the refresh loops set
     * speech_lag2 to the first code before the lookup, so it keeps that value when the saved
     * second code has no entry in language_code.
     */
    var speech_lag1: String? = null
    var speech_lag2: String? = null
    var linearAdsBanner: LinearLayout? = null
    var res: String? = null
    var thingsYouSaid: ArrayList<String>? = null
    /**
     * Parallel arrays from resources: the name at index i belongs to the code at index i, which
     * every label loop depends on.
     */
    lateinit var langList: Array<String>
    lateinit var langCodeList: Array<String>
    /**
     * Wraps speech output; its picLang() result decides whether the speak icon is shown.
     */
    var translator: SpeechTranslatorUtil? = null
    private var ttsEnabled: Boolean? = null
    var input_manager: InputMethodManager? = null
    var value = 0

    /**
     * True when the active network is connected or connecting; no active network, or any exception
     * from the lookup, yields false, and convert then does nothing.
     */
    private val isOnline: Boolean
        get() {
            return try {
                val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                val netInfo = cm.activeNetworkInfo

                netInfo != null && netInfo.isConnectedOrConnecting
            } catch (e: Exception) {
                false
            }
        }

    /**
     * Reads the keys written by onSaveInstanceState; the output view is emptied first because
     * showResult appends to whatever it holds. Without the etInput key, as on a fresh start,
     * nothing happens.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null && savedInstanceState.containsKey("etInput")) {
            binding!!.etInput.setText(savedInstanceState.getCharSequence("etInput"))
            val output = savedInstanceState.getString("etOutput")
            et_output!!.text = ""
            showResult(output)
        }
    }

    /**
     * getIdentifier returns 0 for a name with no string resource, and getString(0) then throws
     * Resources.NotFoundException.
     */
    private fun getStringByName(name: String): String {
        val resId = resources.getIdentifier(name, "string", packageName)
        return getString(resId)
    }

    /**
     * EXTRA_PROCESS_TEXT comes from the text selection menu, available from API 23 (M); the
     * selected text replaces the input and is translated right away.
     */
    private fun handleProcessText() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val selectedText = intent.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT)
            if (selectedText != null) {
                binding!!.etInput.setText(selectedText.toString())
                convert()
            }
        }
    }

    /**
     * Rebuilds the recognizer on each call: the old instance is destroyed so only one listens,
     * which is why onCreate must create mSpeechRecognizer before any call here. The same intent
     * starts in-process listening with mRecognitionListener and launches the recognizer activity,
     * whose results come back in onActivityResult under REQUEST_OK; a failure to launch it is
     * swallowed.
     */
    @SuppressLint("RestrictedApi")
    fun VoiceInput() {

        // Falls back to the device locale's language when no first language is saved.
        selected_lang = FastSave.getInstance().getString(MyApplication.FIRST_LANG_CODE, Locale.getDefault().language)

        // Release the previous SpeechRecognizer, then create a new instance
        mSpeechRecognizer.destroy()
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(applicationContext)

        // Set the RecognitionListener for the SpeechRecognizer
        mSpeechRecognizer.setRecognitionListener(mRecognitionListener)

        // Create an intent that can start the Speech Recognizer activity
        mRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)

        // Recognize in the saved first language
        mRecognizerIntent!!.putExtra(RecognizerIntent.EXTRA_LANGUAGE, selected_lang)

        // Identify the calling package
        mRecognizerIntent!!.putExtra(
                RecognizerIntent.EXTRA_CALLING_PACKAGE,
                javaClass.getPackage().name
        )

        // This message is shown to the user in the dialog box
        mRecognizerIntent!!.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak Now...")

        // Start listening for speech
        mSpeechRecognizer.startListening(mRecognizerIntent)

        // Voice to text
        try {
            startActivityForResult(mRecognizerIntent, REQUEST_OK)
        } catch (e: Exception) {
        }
    }

    /**
     * Refreshes both language labels from the saved codes, then selectFirstLang sets the
     * first-to-second direction and starts a translation if the input is not empty. Offline it
     * returns without any feedback. Example: saved codes fr and en give speech_lag1 = fr and
     * speech_lag2 = en, and the labels show the names found at those codes' indices.
     */
    fun convert() {

        if (isOnline) {
            val First_lang_code = FastSave.getInstance().getString(MyApplication.FIRST_LANG_CODE, Locale.getDefault().language)
            // A missing second code defaults to en.
            val secon_lang_code = FastSave.getInstance().getString(MyApplication.SEC_LANG_CODE, "en")
            speech_lag2 = First_lang_code

            langList = resources.getStringArray(R.array.language_name)
            langCodeList = resources.getStringArray(R.array.language_code)

            // A code that is not in language_code leaves its labels and speech_lag field as they
            // were.
            for (i in langCodeList.indices) {
                if (langCodeList[i] == First_lang_code) {
                    speech_lag1 = First_lang_code
                    binding!!.txtFirstLang.text = langList[i]
                    binding!!.txtflang.text = langList[i]
                }
                if (langCodeList[i] == secon_lang_code) {
                    speech_lag2 = secon_lang_code
                    binding!!.txtSecondLang.text = langList[i]
                    // The speak icon is visible only while picLang() reports true.
                    if (translator!!.picLang()) {
                        binding!!.speachIcon.visibility = View.VISIBLE
                    } else {
                        binding!!.speachIcon.visibility = View.INVISIBLE
                    }
                    binding!!.slang.text = langList[i]
                }
            }

            selectFirstLang()
        }
    }

    var count = 0

    /**
     * Speaks text through TranslatorThread: num 0 reads the input in the source language, any
     * other value reads the output in the target language. With langIndex 1 the source is
     * speech_lag2, otherwise speech_lag1.
     */
    fun runCustom(num: Int) {
        if (num == 0) {
            try {
                val text = binding!!.etInput.text.toString()

                val lang = if (langIndex == 1)
                    speech_lag2
                else
                    speech_lag1

                val transThread = TranslatorThread(this@TranslatorActivity, lang, text)
                transThread.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            // Only the first ten lines of the output are read, each prefixed by a newline, so
            // output "a", newline, "b" becomes newline, "a", newline, "b". split always yields at
            // least one element, so even an empty output produces one newline.
            val text = et_output!!.text.toString()

            val textArr = text.split("\n").toTypedArray()
            var arrLen = textArr.size
            if (arrLen > 10) {
                arrLen = 10
            }
            val sb = StringBuilder()
            if (arrLen > 0) {
                for (i in 0 until arrLen) {
                    sb.append("\n")
                    sb.append(textArr[i])
                }
            }

            // The target language is the opposite of the one chosen for num 0.
            val lang = if (langIndex == 1)
                speech_lag1
            else
                speech_lag2


            val transThread = TranslatorThread(this@TranslatorActivity, lang, sb.toString())
            transThread.start()
        }
    }

    /**
     * Word list built in showResult for the dialog, exposed as a plain Java field.
     */
    @JvmField
    var wordArray: List<String>? = null
    /**
     * Advanced by onPreExecute and wrapped back to 0 once it reaches 10.
     */
    var cycleCount = 2
    /**
     * Receives one translated piece at a time from TranslatorExecution, and whole stored results
     * from restoreState and the text2 extra. tl is the target language for the current direction
     * and is passed to ListData for each displayed line.
     */
    fun showResult(res: String?) {


        val tl = if (langIndex == 1)
            speech_lag1
        else
            speech_lag2

        if (res != null && res.isNotEmpty()
        ) {

            // The marker separates a main translation from dictionary lines; more than one part
            // means a dictionary section is present.
            val arrRes = res.split("\n\n###dict").toTypedArray()


            if (arrRes.size > 1) {


                // With auto speak on, only the main translation is shown and the dictionary lines
                // are dropped.
                if (mSharedPreferences.getBoolean("autoSpeak", true)) {
                    // onItemClick shows and speaks the main translation.
                    onItemClick(arrRes[0])

                }
                else
                {
                    // With auto speak off, the main translation and each dictionary line become
                    // display strings stored in wordArray, and the choice is left to
                    // ItemListDialogFragment; a pick comes back through onItemClick.
                    val wl = ArrayList<String>()
                    val first = ListData(arrRes[0], tl).displayText()

                    wl.add(first)

                    val arrWords = arrRes[1].split("\n").toTypedArray()

                    for (arrWord in arrWords) {
                        val x = ListData(arrWord, tl).displayText()
                        wl.add(x)
                    }

                    wordArray = wl


                    val dialog = ItemListDialogFragment.newInstance(10)
                    dialog.show(supportFragmentManager, "Dialog")
                }

            } else {
                // Without a dictionary part the piece is appended to what the output already
                // shows, so successive pieces from one run accumulate into one text.
                var res = et_output!!.text.toString() + res.replace("\n\n###dict", "\n\n")
                val input = binding!!.etInput.text.toString()
                // An empty input stops here, so nothing is shown, stored or spoken.
                if (input.isEmpty()) {
                    return
                }
                // Capitalize the result when the input starts with a capital letter
                val startsWithCapital = input.substring(0, 1).uppercase(Locale.getDefault()) == input.substring(0, 1)
                if (startsWithCapital) {
                    res = res[0].toString().uppercase(Locale.getDefault()) + res.substring(1)
                }
                // lastResult keeps the whole accumulated output, not just the newest piece.
                lastResult = res
                // onItemClick shows the result and speaks it when auto-speak is on.
                onItemClick(lastResult)


            }

        }

    }

    /**
     * Last full output built by showResult.
     */
    var lastResult = ""

    fun updateOutputTag() {
        val input = binding!!.etInput.text
        val output = if (et_output!!.getTag() != null)
            et_output!!.getTag()
        else
            et_output!!.text
    }

    /**
     * Cancelling sets the old task's flag, which runTranslations checks between pieces. A new
     * TranslatorExecution is needed each time because an AsyncTask can be executed only once.
     */
    fun startTranslation() {
        translatorExecution?.cancel(true)
        translatorExecution = TranslatorExecution(this)
        translatorExecution!!.execute()
    }

    /**
     * Used for ACTION_SEND text/plain intents from onCreate; a missing EXTRA_TEXT leaves the
     * screen unchanged.
     */
    fun handleSendIntent(intent: Intent) {
        val intentText = intent.getStringExtra(Intent.EXTRA_TEXT)
        if (intentText != null) {
            binding!!.etInput.setText(intentText)
            convert()
        }
    }

    /**
     * langIndex 0 means translate from the first language into the second; it is saved so a later
     * start restores the direction.
     */
    fun selectFirstLang() {
        langIndex = 0
        PreferenceTranslator.getInstance(this).setLangIndex(langIndex)

        if (binding!!.etInput.text.toString().length != 0) {
            startTranslation()
        }
    }

    /**
     * langIndex 1 reverses the direction, translating the second language into the first.
     */
    fun selectSecondLang() {
        langIndex = 1
        PreferenceTranslator.getInstance(this).setLangIndex(langIndex)

        if (binding!!.etInput.text.toString().length != 0) {
            startTranslation()
        }
    }

    /**
     * Handles three cases by request code: 203 returns at once, HomeActivity.PAY_REZ restarts
     * HomeActivity in a fresh task, and any other code refreshes the language labels and stops the
     * recognizer before checking for speech results.
     */
    @SuppressLint("RestrictedApi")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 203) {
            return
        }

        if (requestCode == HomeActivity.PAY_REZ) {
            val intent = Intent(this, HomeActivity::class.java)
            // NEW_TASK with CLEAR_TASK removes every activity in the task, so HomeActivity becomes
            // the only one.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else {

            val First_lang_code = FastSave.getInstance().getString(MyApplication.FIRST_LANG_CODE, Locale.getDefault().language)
            val secon_lang_code = FastSave.getInstance().getString(MyApplication.SEC_LANG_CODE, "en")
            speech_lag2 = First_lang_code

            langList = resources.getStringArray(R.array.language_name)
            langCodeList = resources.getStringArray(R.array.language_code)

            for (i in langCodeList.indices) {
                if (langCodeList[i] == First_lang_code) {
                    speech_lag1 = First_lang_code
                    binding!!.txtFirstLang.text = langList[i]
                    binding!!.txtflang.text = langList[i]
                }
                if (langCodeList[i] == secon_lang_code) {
                    speech_lag2 = secon_lang_code
                    binding!!.txtSecondLang.text = langList[i]
                    if (translator!!.picLang()) {
                        binding!!.speachIcon.visibility = View.VISIBLE
                    } else {
                        binding!!.speachIcon.visibility = View.INVISIBLE
                    }
                    binding!!.slang.text = langList[i]
                }
            }

            // Ends the in-process listening started by VoiceInput, whatever the outcome of the
            // request.
            mSpeechRecognizer.stopListening()
            mSpeechRecognizer.cancel()

            if (requestCode == REQUEST_OK && resultCode == RESULT_OK) {

                // data must be non-null here; only the first entry of EXTRA_RESULTS is used.
                thingsYouSaid = data!!.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)

                val stt = thingsYouSaid!![0]
                // If text is already there, append the recognized text
                if (binding!!.etInput.text.toString().length > 0) {
                    // Joined with a space: "hi" plus "there" gives "hi there".
                    binding!!.etInput.setText(binding!!.etInput.text.toString() + " " + stt)
                } else {
                    binding!!.etInput.setText(stt)
                }
                // Moves the cursor to the end of the combined text.
                binding!!.etInput.setSelection(binding!!.etInput.length())
                // Allows the coming result to be spoken by onItemClick.
                spBool =true
                convert()

            }

        }
    }

    override fun onBackPressed() {

        finish()
        super.onBackPressed()

    }

    /**
     * Launcher for the crop flow made by ImageRecognitionUtil; its callback receives recognized
     * text and a language code.
     */
    private lateinit var cropImage: ActivityResultLauncher<CropImageContractOptions>

    /**
     * Creates the recognizer and crop launcher before the layout. The rest of the setup runs
     * inside one try block that catches Throwable, so an exception part way through skips every
     * later step without closing the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created here because VoiceInput and onDestroy call destroy on it, which needs the
        // lateinit value set.
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(applicationContext)

        // The callback treats an empty result as failure and shows a toast; otherwise it fills the
        // input, saves the detected langCode as the first language and calls convert. binding is
        // read with safe calls because this callback is defined before the binding is inflated.
        cropImage = ImageRecognitionUtil.createCropper(
            this,
            lifecycleScope
        ) { result, langCode ->
            if (result == "") {
                Toast.makeText(this@TranslatorActivity, "Error", Toast.LENGTH_SHORT).show()
            } else {

                binding?.etInput?.setText(result)
                FastSave.getInstance()
                    .saveString(MyApplication.FIRST_LANG_CODE, langCode)
                convert()
            }
        }

        binding = ActivityTranslatorBinding.inflate(layoutInflater)

        setContentView(binding!!.root)

        initAd()
        DarkLightTheme.statusBarColor(this)

        setFirebaseTag("trans_prem")

        try {


            etInput = binding!!.etInput
            translator = SpeechTranslatorUtil(this)
            // Assigned before any listener or showResult call reads it; onResume assigns it again.
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)


            // A langCode extra overrides the saved first language before convert or onResume
            // refresh the labels.
            val langCode = intent.getStringExtra("langCode")
            if (langCode != null) {
                Log.d("SLDKJSLJKD", "str   ->>>> $langCode")
                FastSave.getInstance().saveString(MyApplication.FIRST_LANG_CODE, langCode)
            }



            // Nothing is shared when the output is empty; the chooser is given an empty title.
            binding!!.shareIcon.setOnClickListener { v: View? ->
                firebaseAnalytics.logEvent("trans_share", null)

                val sharedText = et_output!!.text.toString()

                if (sharedText.isNotEmpty()) {
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "text/plain"
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, sharedText)
                    startActivity(Intent.createChooser(sharingIntent, ""))
                }
            }


            // autoSpeak defaults to true everywhere it is read, so results are spoken until the
            // user turns it off.
            if (mSharedPreferences.getBoolean("autoSpeak", true)) {
                binding!!.autoSpeak.setImageResource(R.drawable.on)
            } else {
                binding!!.autoSpeak.setImageResource(R.drawable.off)
            }

            // Flips the stored autoSpeak flag and its icon inside the ad helper callback.
            binding!!.autoSpeak.setOnClickListener {
                firebaseAnalytics.logEvent("trans_auto", null)
                AdJavHelper.showInter(30, this@TranslatorActivity, object : JavAction {
                    @SuppressLint("RestrictedApi")
                    override fun showInter() {
                        if (mSharedPreferences.getBoolean("autoSpeak", true)) {
                            mSharedPreferences.edit().putBoolean("autoSpeak", false).apply()
                            binding!!.autoSpeak.setImageResource(R.drawable.off)
                        } else {
                            mSharedPreferences.edit().putBoolean("autoSpeak", true).apply()
                            binding!!.autoSpeak.setImageResource(R.drawable.on)
                        }
                    }
                })
            }


            // Copies the output to the clipboard, or shows a toast when the output is empty.
            binding!!.bufferButton.setOnClickListener {
                firebaseAnalytics.logEvent("trans_copy", null)
                AdJavHelper.showInter(30, this@TranslatorActivity, object : JavAction {
                    override fun showInter() {

                        val clipboardManager = applicationContext.getSystemService(
                            CLIPBOARD_SERVICE
                        ) as ClipboardManager
                        if (et_output!!.text.toString() == "") {
                            Toast.makeText(
                                applicationContext,
                                "Nothing to copy",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            val output = et_output!!.text.toString()
                            // Only the text before the first blank line is copied: output Hola,
                            // blank line, extra copies just Hola.
                            val end = output.indexOf("\n\n")
                            val copy = if (end >= 0) output.substring(0, end) else output
                            clipboardManager.text = copy
                            Toast.makeText(
                                applicationContext,
                                "Copied to Clipboard.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                })
            }


            activityContext = this@TranslatorActivity
            // Speaks the current output through SpeechTranslatorUtil, or shows a toast when it is
            // empty.
            binding!!.speachIcon.setOnClickListener {
                firebaseAnalytics.logEvent("trans_speak", null)

                AdJavHelper.showInter(30, this@TranslatorActivity, object : JavAction {
                    override fun showInter() {
                        val outputTextInSpeaker = et_output!!.text.toString()
                        if (outputTextInSpeaker != "") {
                            translator!!.picLang()
                            translator!!.speak(outputTextInSpeaker)
                        } else {
                            Toast.makeText(
                                applicationContext,
                                "Nothing to Say",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                })
            }
            // The convert call is handed to AdClickUtil.translateClick as a callback, so whether
            // and when it runs is decided there.
            binding!!.ivConvert.setOnClickListener {
                firebaseAnalytics.logEvent("trans_send", null)
                AdClickUtil.translateClick(
                    this,
                    lifecycleScope,
                    getAdHelper()
                ) { convert() }
            }
            // Swaps the saved first and second codes and the texts of the input and output fields,
            // then refreshes the labels from the new codes and turns the icon half a turn.
            binding!!.imgChangeLang.setOnClickListener {
                AdJavHelper.showInter(30, this@TranslatorActivity, object : JavAction {
                    override fun showInter() {
                        val First_lang_code = FastSave.getInstance().getString(MyApplication.FIRST_LANG_CODE, Locale.getDefault().language)
                        val secon_lang_code = FastSave.getInstance().getString(MyApplication.SEC_LANG_CODE, "en")
                        speech_lag2 = First_lang_code
                        langList = resources.getStringArray(R.array.language_name)
                        langCodeList = resources.getStringArray(R.array.language_code)
                        // Swap the first and second languages
                        FastSave.getInstance().saveString(MyApplication.FIRST_LANG_CODE, secon_lang_code)
                        FastSave.getInstance().saveString(MyApplication.SEC_LANG_CODE, First_lang_code)

                        val First_lang_code2 = FastSave.getInstance().getString(MyApplication.FIRST_LANG_CODE, Locale.getDefault().language)
                        val secon_lang_code2 = FastSave.getInstance().getString(MyApplication.SEC_LANG_CODE, "en")
                        val et_output = binding!!.etOutput.text.toString()
                        val etInput = binding!!.etInput.text.toString()

                        binding!!.etInput.setText(et_output)
                        binding!!.etOutput.text = etInput

                        // Second labels are blanked first so they stay empty when the new second
                        // code has no entry in language_code.
                        binding!!.txtSecondLang.text = ""
                        binding!!.slang.text = ""


                        for (i in langCodeList.indices) {
                            if (langCodeList[i] == First_lang_code2) {
                                speech_lag1 = First_lang_code2
                                binding!!.txtFirstLang.text = langList[i]
                                binding!!.txtflang.text = langList[i]
                            }
                            if (langCodeList[i] == secon_lang_code2) {
                                speech_lag2 = secon_lang_code2
                                binding!!.txtSecondLang.text = langList[i]
                                if (translator!!.picLang()) {
                                    binding!!.speachIcon.visibility = View.VISIBLE
                                } else {
                                    binding!!.speachIcon.visibility = View.INVISIBLE
                                }
                                binding!!.slang.text = langList[i]
                            }
                        }
                        // The rotation is normalised to 0..359 and each swap turns a further half
                        // turn from where the icon stands; fillAfter keeps the last frame in place.
                        mCurrRotation %= 360
                        // Example: from 180 the icon turns to 360 and mCurrRotation becomes 360;
                        // the next swap normalises it to 0 and turns from 0 to 180.
                        val fromDegrees = mCurrRotation.toFloat()
                        val previousRotation = mCurrRotation
                        mCurrRotation += 180
                        val rotateAnim = RotateAnimation(
                            fromDegrees,
                            (previousRotation + 180).toFloat(),
                            (binding!!.imgChangeLang.width / 2).toFloat(),
                            (binding!!.imgChangeLang.height / 2).toFloat()
                        )
                        rotateAnim.duration = 200
                        rotateAnim.fillAfter = true
                        binding!!.imgChangeLang.startAnimation(rotateAnim)

                    }

                })
            }

            // Offers the names in language_name_support, each merged by mergeLang with the code at
            // the same index in language_code_support.
            binding!!.relFirstLang.setOnClickListener { v: View? ->
                firebaseAnalytics.logEvent("trans_lang1", null)

                AdJavHelper.showInter(30, this@TranslatorActivity, object : JavAction {
                    override fun showInter() {
                        try {
                            val listLang =
                                resources.getStringArray(R.array.language_name_support)
                            val listCode =
                                resources.getStringArray(R.array.language_code_support)
                            val list: MutableList<String> = ArrayList<String>()
                            for (i in listLang.indices) {
                                list.add(mergeLang(listLang[i], listCode[i]))
                            }
                            val languageAdapter = LanguageAdapter(
                                this@TranslatorActivity,
                                0,
                                list
                            )
                            val languageFirstDialog = LanguageFirstDialog(
                                this@TranslatorActivity,
                                R.style.AppTheme,
                                languageAdapter
                            )
                            languageFirstDialog.setLanguageCallback(object : LanguageFirstDialog.LanguageCallback {
                                override fun onChanged(lang: String?, code: String?) {
                                    // The codes are saved on a plain thread and the views are
                                    // changed only inside runOnUiThread.
                                    val backgroundThread: Thread = object : Thread() {
                                        override fun run() {
                                            FastSave.getInstance().saveString(MyApplication.FIRST_LANG_CODE, code)
                                            FastSave.getInstance().saveString(MyApplication.FIRST_LANG, lang)
                                            runOnUiThread(Runnable {
                                                // Picking the language already chosen as second
                                                // clears the second language in the labels and in
                                                // FastSave, so both sides never hold the same name.
                                                if (lang == binding!!.txtSecondLang.text.toString()) {
                                                    binding!!.txtSecondLang.text = null
                                                    binding!!.slang.text = null
                                                    if (translator!!.picLang()) {
                                                        binding!!.speachIcon.visibility = View.VISIBLE
                                                    } else {
                                                        binding!!.speachIcon.visibility = View.INVISIBLE
                                                    }
                                                    FastSave.getInstance()
                                                        .saveString(MyApplication.SEC_LANG_CODE, "")
                                                    FastSave.getInstance()
                                                        .saveString(MyApplication.SEC_LANG, "")
                                                }
                                                // Input and output are cleared before
                                                // selectFirstLang, so it only saves the direction
                                                // and starts no translation.
                                                binding!!.etInput.setText("")
                                                et_output!!.text = ""
                                                binding!!.txtFirstLang.text = lang
                                                binding!!.txtflang.text = lang
                                                selectFirstLang()
                                            })
                                        }
                                    }
                                    backgroundThread.start()
                                }
                            })
                            languageFirstDialog.show()
                        } catch (ignored: Exception) {
                        }
                    }
                })

            }
            // Same picker as the first language, but the result is stored as the second language.
            binding!!.relSecondLang.setOnClickListener {
                firebaseAnalytics.logEvent("trans_lang2", null)
                AdJavHelper.showInter(30, this@TranslatorActivity, object : JavAction {
                    override fun showInter() {

                        try {
                            val listLang =
                                resources.getStringArray(R.array.language_name_support)
                            val listCode =
                                resources.getStringArray(R.array.language_code_support)
                            val list: MutableList<String> = ArrayList<String>()
                            for (i in listLang.indices) {
                                list.add(mergeLang(listLang[i], listCode[i]))
                            }
                            val languageAdapter = LanguageAdapter(
                                this@TranslatorActivity,
                                0,
                                list
                            )
                            val languageSecondDialog = LanguageSecondDialog(
                                this@TranslatorActivity,
                                R.style.AppTheme,
                                languageAdapter
                            )
                            languageSecondDialog.setLanguageCallback(object :
                                LanguageSecondDialog.LanguageCallback {
                                @SuppressLint("RestrictedApi")
                                override fun onChanged(lang: String?, code: String?) {
                                    val backgroundThread: Thread = object : Thread() {
                                        override fun run() {
                                            // Choosing the language already shown as first ends
                                            // here with nothing saved or changed.
                                            if (lang == binding!!.txtFirstLang.text.toString()) {
                                                return
                                            }
                                            // This runnable is posted before the codes below are
                                            // saved; since it clears the input first,
                                            // selectSecondLang only saves the direction.
                                            runOnUiThread(Runnable {
                                                binding!!.etInput.setText("")
                                                et_output!!.text = ""
                                                if (!translator!!.picLang()) {
                                                    binding!!.speachIcon.visibility = View.GONE
                                                }
                                                selectSecondLang()
                                            })
                                            // The labels are set in a second runnable posted after
                                            // the codes are saved.
                                            FastSave.getInstance().saveString(MyApplication.SEC_LANG_CODE, code)
                                            FastSave.getInstance().saveString(MyApplication.SEC_LANG, lang)
                                            runOnUiThread(Runnable {
                                                binding!!.etInput.setText("")
                                                et_output!!.text = ""
                                                binding!!.txtSecondLang.text = lang
                                                if (!translator!!.picLang()) {
                                                    binding!!.speachIcon.visibility = View.GONE
                                                }
                                                binding!!.slang.text = lang

                                            })
                                        }
                                    }
                                    backgroundThread.start()
                                }
                            })
                            languageSecondDialog.show()
                        } catch (ignored: Exception) {
                        }
                    }
                })
            }

            // Closes the screen from inside the ad helper callback.
            binding!!.imgBack.setOnClickListener {
                firebaseAnalytics.logEvent("trans_back", null)
                AdJavHelper.showInter(30, this@TranslatorActivity, object : JavAction {
                    override fun showInter() {
                        finish()
                    }
                })
            }

            // The history is stored as a JSON array of SearchData under History in mPref; Gson
            // returns null for the empty default, hence the null check.
            val gson = Gson()
            val json = getSharedPreferences("mPref", MODE_PRIVATE).getString("History", "")
            val historyType: TypeToken<ArrayList<SearchData>> = object : TypeToken<ArrayList<SearchData>>() {}
            val itemsList = gson.fromJson<ArrayList<SearchData>>(json, historyType.type)

            if (itemsList != null) {
                // onResume later replaces history_list with a fresh parse whenever the stored JSON
                // is not empty.
                history_list.addAll(itemsList)
            }
            val linearLayoutManager = LinearLayoutManager(applicationContext)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            // et_output must be assigned before the intent handling below, which writes to it
            // directly and through showResult.
            et_output = binding!!.etOutput
            binding!!.progressBar.visibility = View.GONE

            // One button with two roles: with empty input it pastes the clipboard text and moves
            // the cursor to its end, otherwise it clears input and output and reopens the
            // keyboard.
            binding!!.btnRemovePaste.setOnClickListener {
                AdJavHelper.showInter(30, this@TranslatorActivity, object : JavAction {
                    @SuppressLint("RestrictedApi")
                    override fun showInter() {
                        if (binding!!.etInput.text.length == 0) {
                            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                            if (clipboardManager.text != "") {
                                binding!!.etInput.setText(clipboardManager.text)
                                binding!!.etInput.setSelection(binding!!.etInput.length())
                            } else {
                                Toast.makeText(applicationContext, "Clipboard is Empty.", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            binding!!.etInput.setText("")
                            et_output!!.text = ""
                            binding!!.etInput.requestFocus()
                            if (input_manager != null) {
                                input_manager!!.showSoftInput(
                                    binding!!.etInput,
                                    0
                                )
                            }
                        }
                    }
                })

            }
            // Clears both fields before recognition so the recognized text starts a fresh input.
            binding!!.btnVoice.setOnClickListener {
                firebaseAnalytics.logEvent("trans_voice", null)
                AdJavHelper.showInter(30, this@TranslatorActivity, object : JavAction {
                    @SuppressLint("RestrictedApi")
                    override fun showInter() {
                        binding!!.etInput.setText("")
                        et_output!!.text = ""
                        VoiceInput()
                    }
                })
            }


            // Restored before any incoming text is translated, so the saved direction applies to
            // it.
            langIndex = PreferenceTranslator.getInstance(this).getLangIndex()

            input_manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager


            // Keeps the remove/paste button visible only while the input holds text.
            binding!!.etInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                    if (binding!!.etInput.text.toString().length == 0) {
                        binding!!.btnRemovePaste.visibility = View.INVISIBLE
                    } else {
                        binding!!.btnRemovePaste.visibility = View.VISIBLE
                    }
                }

                override fun afterTextChanged(p0: Editable) {}

            })


            binding!!.etInput.setOnKeyListener(object : View.OnKeyListener {
                @SuppressLint("RestrictedApi")
                override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                    // Enter acts as translate only when the PreferenceTranslator flag
                    // enterTranslates is on. It is consumed on ACTION_DOWN even for empty input, so
                    // no newline is inserted.
                    if (PreferenceTranslator.getInstance(this@TranslatorActivity).enterTranslates() && (event.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        if (binding!!.etInput.text.toString().length != 0) {
                            startTranslation()
                        }
                        return true
                    }
                    return false
                }
            })

            // Shared plain text from another app is translated at once.
            val action = intent.action
            val type = intent.type

            if (Intent.ACTION_SEND == action && "text/plain" == type) { // Handle text being sent
                handleSendIntent(intent)
            }

            // The same saved size applies to both input and output.
            val textSize = PreferenceTranslator.getInstance(this).getTextSize()
            binding!!.etInput.setTextSize(textSize)
            et_output!!.setTextSize(textSize)

            // text1 and text2 reload a stored input and result pair. showResult runs with the
            // langIndex read above, and the taal value, 0 when absent, takes effect for later
            // translations.
            val extras = getIntent().extras
            if (extras != null) {
                if (extras.containsKey("text1")) {
                    binding!!.etInput.setText(extras.getString("text1"))
                    val output = extras.getString("text2")
                    et_output!!.text = ""
                    showResult(output)
                    val taal = extras.getString("taal")
                    langIndex = if (taal != null) taal.toInt() else 0
                    PreferenceTranslator.getInstance(this).setLangIndex(langIndex)
                }
            }
            // Runs after the extras, so a saved instance state takes precedence over them.
            restoreState(savedInstanceState)

            handleProcessText()

            // Every callback is empty; recognized text arrives only through onActivityResult.
            // VoiceInput passes this field to the recognizer.
            mRecognitionListener = object : RecognitionListener {
                override fun onReadyForSpeech(params: Bundle) {
                }

                override fun onBeginningOfSpeech() {}
                override fun onRmsChanged(rmsdB: Float) {}
                override fun onBufferReceived(buffer: ByteArray) {}
                override fun onEndOfSpeech() {}
                override fun onError(errorCode: Int) {}
                override fun onResults(results: Bundle) {}
                override fun onPartialResults(partialResults: Bundle) {}
                override fun onEvent(eventType: Int, params: Bundle) {}
            }

            // Text recognized from a scan
            val scannedText = intent.getStringExtra("TextRez")
            if (scannedText != null) {

                // fromScan keeps the showAd callback below from filling the big native ad slot
                // over the scanned result.
                fromScan = true

                etInput!!.setText(scannedText)
                convert()
            }

            // When is_full is true and the text did not come from a scan, native ads are shown in
            // the big and bottom slots; otherwise the big slot is hidden.
            AdJavHelper.showAd(this) { is_full ->
                if (is_full) {
                    if (!fromScan) {
                        setTranslateVisibility(false)
                    }

                } else {
                    setTranslateVisibility(true)
                }
            }

            // The crop launcher opens only from the reward callback, with no source URI and
            // default crop options.
            binding!!.photoButton.setOnClickListener {
                firebaseAnalytics.logEvent("trans_camera", null)

                AdJavHelper.showReward(this, object : JavReward {
                    override fun showReward() {
                        cropImage.launch(CropImageContractOptions(null, CropImageOptions()))
                    }
                })
            }
        } catch (e: Throwable) {

        }

    }

    /**
     * Set when the screen was opened with scanned text.
     */
    private var fromScan = false


    override fun onDestroy() {
        // Releases the recognizer created in onCreate or VoiceInput.
        mSpeechRecognizer.destroy()
        // The static references are dropped unless a newer activity has replaced them.
        if (activityContext === this) {
            activityContext = null
            etInput = null
            et_output = null
        }
        super.onDestroy()

    }


    /**
     * In-memory copy of the stored history; onItemClick appends to it and writes all of it back.
     */
    var history_list = ArrayList<SearchData>()

    /**
     * Shows text as the output, hides the big ad, appends a SearchData entry pairing the current
     * input with text and rewrites the whole history JSON. Because showResult routes every piece
     * through here, a translation split into pieces adds one entry per piece, each holding the
     * output so far.
     */
    override fun onItemClick(text: String) {

        setTranslateVisibility(true)
        et_output!!.text = text

        val searchData = SearchData()
        searchData.searchText = binding!!.etInput.text.toString()
        searchData.resultText = text
        history_list.add(searchData)

        val gson = Gson()
        val json = gson.toJson(history_list)

        val pref = getSharedPreferences("mPref", MODE_PRIVATE)
        val editor = pref.edit()
        editor.putString("History", json)
        editor.apply()


        // Speaks the output only when auto speak is on and spBool allows it.
        if (mSharedPreferences.getBoolean("autoSpeak", true) && spBool) {
            translator!!.picLang()
            translator!!.speak(et_output!!.text.toString())
        }

    }

    /**
     * These are static and point at the most recently created activity's views; onDestroy clears
     * them when they are its own.
     */
    companion object {
        var activityContext: Context? = null
        var etInput: EditText? = null
        @JvmField
        var et_output: TextView? = null
        private val instance: FastSave? = null
        /**
         * Default shared preferences, assigned in onCreate and again in onResume; reading it
         * before the first assignment throws because it is lateinit.
         */
        lateinit var mSharedPreferences: SharedPreferences
    }

    /**
     * 0 translates speech_lag1 into speech_lag2 and 1 the reverse, as onPreExecute, runCustom and
     * showResult all decide from it.
     */
    var langIndex = 0

    /**
     * Angle in degrees the swap icon was last turned to.
     */
    var mCurrRotation = 0

    /**
     * Reloads preferences and history and refreshes the language labels each time the screen
     * returns, so language changes saved elsewhere appear.
     */
    public override fun onResume() {
        super.onResume()

        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)

        val First_lang_code = FastSave.getInstance().getString(MyApplication.FIRST_LANG_CODE, Locale.getDefault().language)
        val secon_lang_code = FastSave.getInstance().getString(MyApplication.SEC_LANG_CODE, "en")

        val gson = Gson()
        val json = getSharedPreferences("mPref", MODE_PRIVATE).getString("History", "")
        // An empty stored string keeps the current list.
        if (json != "") {
            val historyType: TypeToken<ArrayList<SearchData>> = object : TypeToken<ArrayList<SearchData>>() {}
            val itemsList = gson.fromJson<ArrayList<SearchData>>(json, historyType.type)
            history_list = itemsList
        }

        speech_lag2 = First_lang_code

        langList = resources.getStringArray(R.array.language_name)
        langCodeList = resources.getStringArray(R.array.language_code)

        for (i in langCodeList.indices) {
            if (langCodeList[i] == First_lang_code) {
                speech_lag1 = First_lang_code
                binding!!.txtFirstLang.text = langList[i]
                binding!!.txtflang.text = langList[i]
            }
            if (langCodeList[i] == secon_lang_code) {
                speech_lag2 = secon_lang_code
                binding!!.txtSecondLang.text = langList[i]
                if (translator!!.picLang()) {
                    binding!!.speachIcon.visibility = View.VISIBLE
                } else {
                    binding!!.speachIcon.visibility = View.INVISIBLE
                }
                binding!!.slang.text = langList[i]
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putCharSequence("etInput", binding!!.etInput.text)
        // The output tag, when set, is saved in place of the visible text; restoreState passes the
        // saved value back through showResult.
        val output =  if (et_output!!.getTag() != null) {
                et_output!!.getTag()
            } else {
                et_output!!.text
            }

        outState.putString("etOutput", output.toString())
    }

    public override fun onStop() {
        super.onStop()
    }

    /**
     * AsyncTask whose onPreExecute captures input and direction on the main thread, doInBackground
     * translates, onProgressUpdate hands each piece to showResult and onPostExecute hides the
     * progress bar. The WeakReference checks let the callbacks skip their work once the activity
     * has been collected.
     */
    inner class TranslatorExecution(activity: TranslatorActivity) : AsyncTask<Void?, String?, Boolean>() {
        private val activityRef: WeakReference<TranslatorActivity?>
        private var inputText: String? = null
        private var targetLang: String? = null
        private var sourceLang: String? = null

        init {
            this.activityRef = WeakReference<TranslatorActivity?>(activity)
        }

        /**
         * Splits the input with Language.splitText using 300 as the limit and translates each part
         * with LangJsonParser. Empty translations are skipped and a cancellation stops the loop.
         * The result is true only if at least one part was published and the task was not
         * cancelled: three parts with the second empty publish two and return true.
         */
        private fun runTranslations(): Boolean {


                var success = false

                val tasks = Language.splitText(inputText, 300)
                for (inputText in tasks) {
                    val output = LangJsonParser.translate(inputText, sourceLang, targetLang)

                    if (output.length == 0) continue

                    if (isCancelled == false) {
                        success = true

                        // Each non-empty element publishes its own translation.
                        publishProgress(output)
                        Log.d("SLDFHSOI", "!!! $inputText")
                    } else {
                        break
                    }
                }


            return (success && isCancelled == false)

        }

        override fun doInBackground(vararg params: Void?): Boolean {

            return runTranslations()
        }


        override fun onPostExecute(result: Boolean) {
            finishTranslation(result)
        }

        /**
         * Hides the progress bar whatever the result; updateOutputTag runs only on success, and
         * any exception from it is printed.
         */
        private fun finishTranslation(result: Boolean) {
            val activity = activityRef.get()
            if (activity != null) {
                binding!!.progressBar.visibility = View.GONE
                if (result) {
                    try {
                        updateOutputTag()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        /**
         * Runs on the main thread, so showResult may change the views.
         */
        override fun onProgressUpdate(vararg values: String?) {
            publishResult(*values)
        }

        private fun publishResult(vararg values: String?) {
            val activity = activityRef.get()
            if (activity != null) {
                showResult(values[0])
            }
        }

        override fun onPreExecute() {


            val activity = activityRef.get()
            if (activity != null) {
                // The input is read here on the main thread, before doInBackground uses it.
                inputText = binding!!.etInput.text.toString()
                TransUtils.hideKeyboard(activity, binding!!.etInput)
                binding!!.progressBar.visibility = View.VISIBLE

                // Output and tag are cleared so the pieces published by this run accumulate from
                // an empty view.
                et_output!!.text = ""
                et_output!!.tag = null
                // Example: 9 becomes 10 and is reset to 0, so the value stays within 0 to 9.
                cycleCount++
                if (cycleCount >= 10) cycleCount = 0


                // langIndex 1 translates from the second language into the first; any other value
                // goes from first to second.
                if (langIndex == 1) {
                    targetLang = speech_lag1
                    sourceLang = speech_lag2
                } else {
                    targetLang = speech_lag2

                    sourceLang = speech_lag1
                }
            }
        }
    }

    /**
     * Calls LangJsonParser.speechUrl off the main thread and passes its result to CustomClass.
     */
    inner class TranslatorThread(

        val trans_activity: TranslatorActivity,
        val lang: String?,
        val text: String
    ) : Thread() {

        override fun run() {
            // lang may be null when the matching speech_lag field was never set by a label
            // refresh.
            val result = LangJsonParser.speechUrl(this.lang, this.text)

            CustomClass.from(trans_activity).play(result)
        }
    }

    /**
     * true hides the big native ad slot; false asks AdJavHelper to fill the big and bottom slots
     * and shows the big one. onItemClick passes true, so a shown result always hides the big slot.
     */
    private fun setTranslateVisibility(visible: Boolean) {
        if (visible) {
            binding!!.bigAd.visibility = (View.INVISIBLE)
        } else {
            val list = ArrayList<AdHelperImpl.NativeAdItem>()
            list.add(AdHelperImpl.NativeAdItem(binding!!.bigAd, null))
            list.add(AdHelperImpl.NativeAdItem(binding!!.bottomAd, true))

            AdJavHelper.showNativeAds(this, null, list)
            binding!!.bigAd.visibility = (View.VISIBLE)
        }
    }
}
