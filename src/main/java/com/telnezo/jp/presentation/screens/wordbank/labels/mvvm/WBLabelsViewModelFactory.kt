/*
 * Lets a ViewModelProvider build WBLabelsViewModel with the given logger and word bank; the
 * requested modelClass is ignored and the result is cast to T.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telnezo.jp.domain.services.wordbank.WordBank
import com.telnezo.jp.utils.Logger

class WBLabelsViewModelFactory(
    private val logger: Logger,
    private val wordBank: WordBank,
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return WBLabelsViewModel(logger, wordBank) as T
    }
}
