/*
 * Returns the application component's WordOfTheDayRepository on each invocation, read from
 * InnovativeApplication.instance at call time.
 */
package com.telnezo.jp.presentation.screens.wotd

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.domain.data.repository.WordOfTheDayRepository

object WordOfTheDayFragmentWordOfTheDayRepository : () -> WordOfTheDayRepository {
    override fun invoke() =
        InnovativeApplication.instance.component.wordOfTheDayRepository
}
