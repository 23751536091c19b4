/*
 * Submit callback that starts a coroutine, reads the current email and passes it to the activity's
 * availability check. The check's callback result is stored in isValid, which changes the email
 * field's colour.
 */
package com.telnezo.jp.presentation.screens.login

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class JoinNowButtonsEmailSubmit(
    private val scope: CoroutineScope,
    private val activity: JoinNowActivity,
    private val context: Context,
    private val emailField: MutableState<String>,
    private val isValid: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            val email = emailField.value
            activity.checkEmailAvailable(
                context, email, true
            ) { isValid.value = it }
        }
    }
}
