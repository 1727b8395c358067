/*
 * Streams audio with MediaPlayer. create prepares synchronously and returns null on failure, in
 * which case nothing plays, and each player releases itself on completion.
 */
package com.lanlevio.language.speak

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri

/** Plays audio from an address (the service's spoken form of a text). */
class CustomClass(private val context: Context) {
    fun play(result: String) {
        MediaPlayer.create(context, Uri.parse(result))?.run {
            setOnCompletionListener { it.release() }
            start()
        }
    }

    companion object {
        fun from(context: Context) = CustomClass(context)
    }
}
