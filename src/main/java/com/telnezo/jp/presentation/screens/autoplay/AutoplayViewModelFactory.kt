package com.telnezo.jp.presentation.screens.autoplay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the autoplay settings' view model; it reads its preferences and player itself.
 */
@Suppress("UNCHECKED_CAST")
class AutoplayViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AutoplayViewModel() as T
}
