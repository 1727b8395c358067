/*
 * Wraps one TextToSpeech engine per activity; picLang sets its language from the activity's
 * langIndex, and speak then reads text aloud.
 */
package com.lanlevio.language.trans

import android.speech.tts.TextToSpeech
import com.lanlevio.language.activity.TranslatorActivity
import java.util.Locale

/** The device's TextToSpeech, set to the activity's current target language. */
class SpeechTranslatorUtil(private val activity: TranslatorActivity) {
    private val tts = TextToSpeech(activity) {}

    // True when the target language is available; codes like "zh-cn" become Locale zh_CN.
    fun picLang(): Boolean {
        val code = if (activity.langIndex == 1) activity.speech_lag1 else activity.speech_lag2
        // A null code becomes "", an undetermined locale; LANG_AVAILABLE and the higher country
        // results all count as supported.
        return tts.setLanguage(Locale.forLanguageTag(code.orEmpty())) >= TextToSpeech.LANG_AVAILABLE
    }

    fun speak(text: String) {
        // QUEUE_FLUSH drops any speech still queued.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
    }
}
