/*
 * Reads the email field from a Facebook Graph response and, when one is present, launches an
 * availability check for it on the activity's coroutine scope with an empty completion callback.
 */
package com.telnezo.jp.presentation.screens.login

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import kotlinx.coroutines.launch
import org.json.JSONObject

class FacebookEmailAvailabilityCallback(private val activity: JoinNowActivity, private val context: JoinNowActivity) : GraphRequest.GraphJSONObjectCallback {
    override fun onCompleted(jsonObject: JSONObject?, response: GraphResponse?) {
        val emailField = jsonObject?.getString("email")
        emailField?.let {
            activity.coroutineScope.launch {
                activity.checkEmailAvailable(context, it, false) { }
            }
        }
    }
}
