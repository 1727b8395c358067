/*
 * newInstance stores itemCount in the arguments; requireArguments throws if the fragment was
 * created without them.
 */
package com.lanlevio.language.activity

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Lists the first itemCount entries of TranslatorActivity.wordArray; a pick goes to the activity. */
class ItemListDialogFragment : DialogFragment() {
    interface ItemClickListener {
        fun onItemClick(text: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only TranslatorActivity can host this dialog; any other host fails this cast.
        val activity = requireActivity() as TranslatorActivity
        // A null wordArray gives an empty list, and take stops at the list's end: with 5 words and
        // an itemCount of 8, all 5 are shown.
        val items = activity.wordArray.orEmpty().take(requireArguments().getInt("itemCount")).toTypedArray()
        // A picked item closes the dialog.
        return AlertDialog.Builder(activity)
            .setItems(items) { _, which -> activity.onItemClick(items[which]) }
            .create()
    }

    companion object {
        fun newInstance(itemCount: Int): ItemListDialogFragment {
            val fragment = ItemListDialogFragment()
            fragment.arguments = Bundle().apply { putInt("itemCount", itemCount) }
            return fragment
        }
    }
}
