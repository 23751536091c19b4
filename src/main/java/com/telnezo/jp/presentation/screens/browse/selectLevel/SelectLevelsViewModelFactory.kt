/*
 * Builds SelectLevelsViewModel with the given UserLevelManager, whatever class is requested.
 * Because of the unchecked cast, asking for another ViewModel type fails only where the result is
 * used.
 */
package com.telnezo.jp.presentation.screens.browse.selectLevel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telnezo.jp.domain.services.level.UserLevelManager

class SelectLevelsViewModelFactory(private val userLevelManager: UserLevelManager) :
    ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SelectLevelsViewModel(userLevelManager) as T
    }
}
