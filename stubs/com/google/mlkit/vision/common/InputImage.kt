// Stand-in for ML Kit's InputImage (not served): the image file the text recognition stand-in
// reads. A file: Uri is read straight, a content: Uri is copied to a temp file first.
package com.google.mlkit.vision.common

import android.content.Context
import android.net.Uri
import java.io.File

class InputImage private constructor(val file: File) {
    companion object {
        fun fromFilePath(context: Context, uri: Uri): InputImage {
            if (uri.scheme == "file") return InputImage(File(uri.path!!))
            val f = File.createTempFile("crop", ".png", context.cacheDir)
            context.contentResolver.openInputStream(uri)!!.use { i -> f.outputStream().use { i.copyTo(it) } }
            return InputImage(f)
        }
    }
}
