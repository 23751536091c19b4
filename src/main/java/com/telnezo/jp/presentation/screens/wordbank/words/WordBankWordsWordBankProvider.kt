/*
 * Hands out the word bank held by the application-wide component, reading it from the component
 * again on every invocation.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.domain.services.wordbank.WordBank

internal object WordBankWordsWordBankProvider : Function0<WordBank> {
  public override fun invoke(): WordBank = InnovativeApplication.instance.component.wordBank
}
