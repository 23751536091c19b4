/*
 * Supplies a WBPanelViewModel built from the held logger and word bank whenever the provider asks
 * for a ViewModel.
 */
package com.telnezo.jp.presentation.screens.dashboard.wordbank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.telnezo.jp.domain.services.wordbank.WordBank
import com.telnezo.jp.utils.Logger

class WBPanelViewModelFactory(
    private val logger: Logger,
    private val wordBank: WordBank
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never checked, so the unchecked cast holds only when WBPanelViewModel or a
     * supertype is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return WBPanelViewModel(logger, wordBank) as T
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return super.create(modelClass, extras)
    }
}
