package com.telnezo.jp.presentation.screens.wordbank

import com.telnezo.jp.domain.models.wordbank.WBState
import com.telnezo.jp.domain.services.wordbank.WordBank

/** The screens read the word bank state as a property; WordBank declares it as getState(). */
val WordBank.state: WBState?
    get() = getState()
