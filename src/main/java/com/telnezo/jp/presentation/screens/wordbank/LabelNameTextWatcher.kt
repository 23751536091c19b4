package com.telnezo.jp.presentation.screens.wordbank

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class LabelNameTextWatcher(
    private val editText: EditText
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Each setText call re-enters this watcher, so every branch must leave text that needs no
     * further change.
     */
    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        if (text.contains(" ")) {
            // trimStart only drops leading whitespace. Inner and trailing spaces keep the length, so
            // the text is left alone.
            val newString = text.trimStart()
            // Only replace the text when trimming changed it, otherwise setText would re-enter forever
            if (newString.length != text.length) {
                val cursor = start + count - (text.length - newString.length)
                editText.setText(newString)
                editText.setSelection(cursor.coerceIn(0, editText.length()))
                return
            }
        }
        // Label names are limited to 191 characters
        if (text.length > 191) {
            // For example, 200 pasted characters become the first 191, with the cursor at the end.
            val newString = text.subSequence(0, 191).toString()
            editText.setText(newString)
            editText.setSelection(newString.length)
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
