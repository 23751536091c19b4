/*
 * Helpers that show, hide and probe the soft keyboard for an EditText. Showing waits 100 ms before
 * asking for focus and the keyboard. closeKeyboardAndDo asks isKeyboardOpened whether to wait out
 * the hide animation before running its action.
 */
@file:JvmName("KeyboardKt")

package com.telnezo.jp.utils.expansions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun EditText.openKeyboard() {
    val edit = this
    // The delay lets the focus request and showSoftInput run after the current message has been
    // handled, not while it is still running.
    edit.postDelayed({
        edit.requestFocus()
        val imm = edit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT)
    }, 100L)
}

fun EditText.closeKeyboard() {
    val edit = this
    val imm = edit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(edit.windowToken, 0)
}

fun EditText.closeKeyboardAndDo(action: () -> Unit) {
    val edit = this
    if (edit.isKeyboardOpened()) {
        edit.closeKeyboard()
        // The action waits config_longAnimTime milliseconds for the hide animation; a closed
        // keyboard runs it at once.
        edit.postDelayed({ action() }, edit.resources.getInteger(android.R.integer.config_longAnimTime).toLong())
    } else {
        action()
    }
}

fun EditText.isKeyboardOpened(): Boolean {
    val edit = this
    try {
        val imm by lazy {
            edit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }

        // Hidden API, looked up by reflection; any failure counts as a closed keyboard.
        val method = InputMethodManager::class.java
                .getMethod("getInputMethodWindowVisibleHeight")

        val height = method.invoke(imm) as Int
        // A visible height of 0 counts as closed.
        return height > 0
    } catch (e: Exception) {
        return false
    }
}
