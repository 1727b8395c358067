/*
 * Builds GET requests to the translation service and reads its JSON reply. Both requests need
 * TranslatorActivity.activityContext to be set, since the server address is read through it;
 * translate catches that failure and returns "".
 */
package com.lanlevio.language.trans

import com.lanlevio.language.R
import com.lanlevio.language.activity.TranslatorActivity
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Client of the translation service at the string setting translate_server. It asks
 * "translate?sl=..&tl=..&q=.." and the service answers {"text": "...", "dict": ["...", ...]}.
 */
object LangJsonParser {
    private fun server() = TranslatorActivity.activityContext!!.getString(R.string.translate_server)

    /**
     * A null argument becomes an empty parameter.
     */
    private fun enc(s: String?) = URLEncoder.encode(s ?: "", "UTF-8")

    /** The translation, then "\n\n###dict" and the dictionary lines when there are any; "" on failure. */
    @JvmStatic
    fun translate(text: String?, sourceLang: String?, targetLang: String?): String {
        return try {
            // The server setting is joined with no separator added, so it must end where the path
            // can begin.
            val url = URL(server() + "translate?sl=" + enc(sourceLang) + "&tl=" + enc(targetLang) + "&q=" + enc(text))
            val conn = url.openConnection() as HttpURLConnection
            // Blocks the calling thread on network I/O; a reply without "text" throws into the
            // catch.
            val json = JSONObject(conn.inputStream.bufferedReader().use { it.readText() })
            val dict = json.optJSONArray("dict")
            var res = json.getString("text")
            if (dict != null && dict.length() > 0) {
                // No newline follows the marker: text "hi" with dict ["a", "b"] gives
                // "hi\n\n###dicta\nb".
                res += "\n\n###dict" + (0 until dict.length()).joinToString("\n") { dict.getString(it) }
            }
            res
        } catch (e: Exception) {
            ""
        }
    }

    /** The service's address of the spoken form of text in lang. */
    @JvmStatic
    fun speechUrl(lang: String?, text: String): String {
        return server() + "speak?tl=" + enc(lang) + "&q=" + enc(text)
    }
}
