/*
 * Returns the internet connection service, fetched from the application-wide component on every
 * invocation rather than kept in this object.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.data.networking.InternetConnectionService

internal object VocabularyConnectionProvider : () -> InternetConnectionService {
    override fun invoke(): InternetConnectionService = InnovativeApplication.instance.component.internetConnectionService
}
