/*
 * Supplies the InternetConnectionService from the application component, read from
 * InnovativeApplication.instance again on every invoke.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.data.networking.InternetConnectionService

internal object ConnectionServiceProvider : Function0<InternetConnectionService> {
    override fun invoke(): InternetConnectionService {
        return InnovativeApplication.instance.component.internetConnectionService
    }
}
