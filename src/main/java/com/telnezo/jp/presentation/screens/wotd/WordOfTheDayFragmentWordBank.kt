/*
 * Returns the application component's WordBank whenever this function object is invoked.
 */
package com.telnezo.jp.presentation.screens.wotd

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.domain.services.wordbank.WordBank

object WordOfTheDayFragmentWordBank : () -> WordBank {
    override fun invoke() =
        InnovativeApplication.instance.component.wordBank
}
