/*
 * Base dialog whose list rows are tab-joined language strings; subclasses set onPick to receive
 * each choice.
 */
package com.lanlevio.language.activity

import android.app.Dialog
import android.content.Context
import android.widget.ListView

/** Lists the adapter's languages; a pick passes its name and code to onPick, then dismisses. */
open class LanguageDialog(context: Context, themeResId: Int, adapter: LanguageAdapter) :
    Dialog(context, themeResId) {
    protected var onPick: ((String?, String?) -> Unit)? = null

    init {
        val listView = ListView(context)
        listView.adapter = adapter
        listView.setOnItemClickListener { _, _, position, _ ->
            val lang = splitLang(adapter.getItem(position)!!)
            onPick?.invoke(lang[0], lang[1])
            dismiss()
        }
        setContentView(listView)
    }
}
