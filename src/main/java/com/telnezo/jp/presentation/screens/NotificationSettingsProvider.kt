/*
 * A function object that returns the notification settings held by the application instance's
 * component, looked up again on every call.
 */
package com.telnezo.jp.presentation.screens

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.domain.services.settings.NotificationSettings

internal object NotificationSettingsProvider : () -> NotificationSettings {
    override fun invoke(): NotificationSettings {
        return InnovativeApplication.instance.component.notificationSettings
    }
}
