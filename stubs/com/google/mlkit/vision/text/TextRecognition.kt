// Stand-in for ML Kit text recognition (not served): the members the app calls, with Debian's
// tesseract (tesseract-ocr) reading the image.
package com.google.mlkit.vision.text

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage

object TextRecognition {
    fun getClient() = TextRecognizer()
}

class TextRecognizer {
    fun process(image: InputImage): Task<Text> {
        val p = ProcessBuilder("tesseract", image.file.path, "stdout")
            .redirectError(ProcessBuilder.Redirect.DISCARD).start()
        return Tasks.forResult(Text(p.inputStream.bufferedReader().readText().trim()))
    }
}

class Text(val text: String)
