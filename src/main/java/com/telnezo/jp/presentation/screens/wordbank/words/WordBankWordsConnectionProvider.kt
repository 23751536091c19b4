/*
 * Looks up the internet connection service from the application-wide component on each call,
 * giving callers a no-argument function that returns it.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.data.networking.InternetConnectionService

internal object WordBankWordsConnectionProvider : Function0<InternetConnectionService> {
  public override fun invoke(): InternetConnectionService = InnovativeApplication.instance.component.internetConnectionService
}
