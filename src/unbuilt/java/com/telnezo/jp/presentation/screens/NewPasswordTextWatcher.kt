/*
 * Runs validatePassword on the new and confirm password fields, the fragment and the positive
 * button after every edit to the watched text.
 */
package com.telnezo.jp.presentation.screens

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import com.telnezo.jp.presentation.views.AutoResizeEditText

class NewPasswordTextWatcher(private val newPasswordView: AutoResizeEditText, private val passwordConfirmView: AutoResizeEditText, private val fragment: SettingsFragment, private val positiveButton: Button) : TextWatcher {
    /**
     * Both pre-edit and mid-edit callbacks are left empty, because validation needs only the
     * finished text.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        validatePassword(newPasswordView, passwordConfirmView, fragment, positiveButton)
    }
}
