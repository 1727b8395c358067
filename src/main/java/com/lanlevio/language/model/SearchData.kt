/*
 * Plain holder that Gson fills by field name; both texts may be null.
 */
package com.lanlevio.language.model

/** One history entry (a list of them is saved as JSON in prefs "mPref", key "History"). */
class SearchData {
    var searchText: String? = null
    var resultText: String? = null
}
