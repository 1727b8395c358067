/*
 * Shows the phrases array in a ListView built in code. A tap opens TranslatorActivity directly
 * with an ACTION_SEND text/plain intent that carries the tapped phrase as EXTRA_TEXT.
 */
package com.lanlevio.language.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.lanlevio.language.R

// A list of phrases; a pick is sent to the translator, which translates shared text.
class ActivityPhraseBook : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val phrases = resources.getStringArray(R.array.phrases)
        val view = ListView(this)
        view.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, phrases)
        // position indexes the same array the adapter shows, so phrases[position] is the tapped
        // row's text.
        view.setOnItemClickListener { _, _, position, _ ->
            startActivity(
                Intent(this, TranslatorActivity::class.java).setAction(Intent.ACTION_SEND)
                    .setType("text/plain").putExtra(Intent.EXTRA_TEXT, phrases[position])
            )
        }
        setContentView(view)
    }
}
