/*
 * Lets ViewModelProvider build WOTDPanelFragmentViewModel with the repository it needs, which a
 * no-argument constructor could not supply.
 */
package com.telnezo.jp.presentation.screens.dashboard.wotd

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telnezo.jp.domain.data.repository.WordOfTheDayRepository

class WOTDPanelFragmentViewModelFactory(
    private val wordOfTheDayRepository: WordOfTheDayRepository,
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return WOTDPanelFragmentViewModel(wordOfTheDayRepository) as T
    }
}
