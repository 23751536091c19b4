/*
 * Returns the word bank taken from the application component at each call, with no caching here.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.domain.services.wordbank.WordBank

internal object VocabularyWordBankProvider : () -> WordBank {
    override fun invoke(): WordBank = InnovativeApplication.instance.component.wordBank
}
