/*
 * Carries no parameters, because the handler reads what it needs from the account.
 */
package com.telnezo.jp.data.request

import com.telnezo.jp.core.data.request_handler.Request

class GetNotificationSettingsRequest : Request()
