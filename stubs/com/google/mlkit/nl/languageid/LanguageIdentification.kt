// Stand-in for ML Kit language identification (not served): the members the app calls, with the
// served optimaize language-detector doing the work; "und" when it can't tell.
package com.google.mlkit.nl.languageid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.optimaize.langdetect.LanguageDetectorBuilder
import com.optimaize.langdetect.ngram.NgramExtractors
import com.optimaize.langdetect.profiles.LanguageProfileReader
import com.optimaize.langdetect.text.CommonTextObjectFactories

object LanguageIdentification {
    fun getClient() = LanguageIdentifier()
}

class LanguageIdentifier {
    fun identifyLanguage(text: String): Task<String> {
        // Lower case: optimaize's profiles are lower case, and it says zh-CN / zh-TW, the app zh-cn / zh-tw
        val found = detector.detect(CommonTextObjectFactories.forDetectingShortCleanText().forText(text.lowercase()))
        return Tasks.forResult(if (found.isPresent) found.get().toString().lowercase() else "und")
    }

    fun close() {}

    private companion object {
        val detector by lazy {
            LanguageDetectorBuilder.create(NgramExtractors.standard())
                .withProfiles(LanguageProfileReader().readAllBuiltIn())
                .minimalConfidence(0.5).build() // ML Kit's default threshold
        }
    }
}
