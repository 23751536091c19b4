/*
 * Supplies ViewModelProvider with a MyPathwaysViewModel built from the held repository and logger.
 */
package com.telnezo.jp.presentation.screens.dashboard.pathways.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysRepository
import com.telnezo.jp.utils.Logger

class MyPathwaysViewModelFactory(
    private val pathwaysRepository: MyPathwaysRepository,
    private val logger: Logger
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns that view model whatever class is requested, using its default dispatchers.
        return MyPathwaysViewModel(pathwaysRepository, logger) as T
    }
}
