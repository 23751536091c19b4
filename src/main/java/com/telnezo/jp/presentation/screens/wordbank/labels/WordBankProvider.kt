/*
 * Supplies the WordBank from the application's component, reading InnovativeApplication.instance
 * on every invoke with no caching here.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.domain.services.wordbank.WordBank
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object WordBankProvider : Lambda<WordBank>(0), Function0<WordBank> {
    override fun invoke(): WordBank {
        return InnovativeApplication.instance.component.wordBank
    }
}
