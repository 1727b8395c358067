/*
 * Cuts long text into pieces at whitespace.
 */
package com.lanlevio.language.trans

object Language {
    /**
     * The text in pieces of at most max characters, cut after the last whitespace that fits (a
     * word longer than max is cut hard). The pieces keep every character, so joined they give
     * the text back.
     */
    @JvmStatic
    fun splitText(text: String?, max: Int): List<String> {
        val list = ArrayList<String>()
        // Null or empty text gives an empty list.
        var rest = text ?: ""
        while (rest.length > max) {
            // Example with max 8: "hello world foo" gives "hello ", "world " and "foo", with the
            // whitespace kept at the end of its piece.
            var cut = rest.substring(0, max).indexOfLast { it.isWhitespace() } + 1
            if (cut == 0) cut = max
            list.add(rest.substring(0, cut))
            rest = rest.substring(cut)
        }
        if (rest.isNotEmpty()) list.add(rest)
        return list
    }
}
