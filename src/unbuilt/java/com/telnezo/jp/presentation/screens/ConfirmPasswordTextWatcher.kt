/*
 * Re-runs validatePassword with the new-password field, the confirm field, the fragment and the
 * positive button each time the watched text has changed.
 */
package com.telnezo.jp.presentation.screens

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import com.telnezo.jp.presentation.views.AutoResizeEditText

class ConfirmPasswordTextWatcher(private val newPasswordView: AutoResizeEditText, private val passwordConfirmView: AutoResizeEditText, private val fragment: SettingsFragment, private val positiveButton: Button) : TextWatcher {
    /**
     * Only the change after editing is used, so the two earlier callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        validatePassword(newPasswordView, passwordConfirmView, fragment, positiveButton)
    }
}
