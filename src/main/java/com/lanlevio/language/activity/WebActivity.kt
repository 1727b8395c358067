/*
 * Builds a WebView in code with default settings and loads the document_url string resource into
 * it.
 */
package com.lanlevio.language.activity

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.lanlevio.language.R

// Shows the document page.
class WebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = WebView(this)
        setContentView(view)
        view.loadUrl(getString(R.string.document_url))
    }
}
