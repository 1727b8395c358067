/*
 * Reads the saved history once, decodes it with Gson into SearchData rows and shows them in a
 * RecyclerView built in code. Tapping a row starts TranslatorActivity with the row's input as
 * extra "text1" and its result as "text2". The list does not refresh while this screen stays open.
 */
package com.lanlevio.language.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanlevio.language.databinding.LangItemBinding
import com.lanlevio.language.model.SearchData

// Lists the saved translations; a row reopens one in the translator.
class HistoryActivity : AppCompatActivity() {
    class Holder(val item: LangItemBinding) : RecyclerView.ViewHolder(item.root)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * When no history has been saved this is null, which becomes an empty list, so the screen
         * shows no rows.
         */
        val json = getSharedPreferences("mPref", MODE_PRIVATE).getString("History", null)
        val list: List<SearchData> = if (json == null) emptyList()
        else Gson().fromJson(json, object : TypeToken<ArrayList<SearchData>>() {}.type)
        val view = RecyclerView(this)
        view.layoutManager = LinearLayoutManager(this)
        view.adapter = object : RecyclerView.Adapter<Holder>() {
            override fun getItemCount() = list.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                Holder(LangItemBinding.inflate(layoutInflater, parent, false))

            override fun onBindViewHolder(holder: Holder, position: Int) {
                val data = list[position]
                holder.item.itemInput.text = data.searchText
                holder.item.itemResult.text = data.resultText
                // The listener is set on every bind because a recycled holder must point at the
                // data of its new position.
                holder.item.root.setOnClickListener {
                    startActivity(
                        Intent(this@HistoryActivity, TranslatorActivity::class.java)
                            .putExtra("text1", data.searchText).putExtra("text2", data.resultText)
                    )
                }
            }
        }
        setContentView(view)
    }
}
