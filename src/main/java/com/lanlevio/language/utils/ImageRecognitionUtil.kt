/*
 * Turns a cropped camera image into text and a language code. createCropper registers the result
 * handler, which must happen before the activity is started. startCameraCrop launches that
 * launcher, and each successful crop runs recognition in the given scope.
 */
package com.lanlevio.language.utils

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ImageRecognitionUtil {
    // Registers the cropper. A successful crop has its text recognised and its language identified
    // off the main thread; the callback gets "" for no text and "" for an undetermined language.
    fun createCropper(
        activity: ComponentActivity,
        scope: CoroutineScope,
        callback: (text: String, langCode: String) -> Unit
    ): ActivityResultLauncher<CropImageContractOptions> =
        activity.registerForActivityResult(CropImageContract()) { result ->
            val uri = result.uriContent
            // A cancelled or failed crop, or one without a content URI, produces no callback at
            // all.
            if (result.isSuccessful && uri != null) {
                scope.launch {
                    // Tasks.await blocks and must not run on the main thread, so both ML Kit calls
                    // wait on the IO dispatcher.
                    val (text, code) = withContext(Dispatchers.IO) {
                        val image = InputImage.fromFilePath(activity, uri)
                        val text = Tasks.await(TextRecognition.getClient().process(image)).text
                        val identifier = LanguageIdentification.getClient()
                        val code = Tasks.await(identifier.identifyLanguage(text))
                        // A new identifier is created and closed for each crop, releasing its
                        // resources each time.
                        identifier.close()
                        Pair(text, code)
                    }
                    // The callback runs back on the scope's own dispatcher after withContext
                    // returns.
                    callback(text, if (code == "und") "" else code)
                }
            }
        }

    fun startCameraCrop(activity: Activity, launcher: ActivityResultLauncher<CropImageContractOptions>) {
        launcher.launch(
            CropImageContractOptions(
                null,
                CropImageOptions(imageSourceIncludeGallery = false, imageSourceIncludeCamera = true)
            )
        )
    }
}
