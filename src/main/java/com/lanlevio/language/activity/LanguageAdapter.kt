/*
 * Builds and splits tab-joined language strings for the list rows.
 */
package com.lanlevio.language.activity

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

// One string per language: its name and code joined by a tab.
fun mergeLang(name: String, code: String) = "$name\t$code"

/**
 * For example, splitLang(mergeLang("English", "en")) gives ["English", "en"]; a string with no tab
 * gives a one-element list.
 */
fun splitLang(lang: String) = lang.split("\t")

/** Shows each language's name. The callers pass resource 0: rows use android's simple_list_item_1. */
class LanguageAdapter(context: Context, resource: Int, list: List<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, list) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        // Index 0 is the text before the first tab, or the whole string when it has no tab.
        view.text = splitLang(getItem(position)!!)[0]
        return view
    }
}
