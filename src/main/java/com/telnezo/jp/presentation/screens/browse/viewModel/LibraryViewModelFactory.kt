/*
 * Builds LibraryViewModel instances for ViewModelProvider from dependencies the factory holds.
 * Every model it creates gets the same request handler, cache, level manager, session controller
 * and preferences objects.
 */
package com.telnezo.jp.presentation.screens.browse.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.RequestsSessionController
import com.telnezo.jp.data.repository.library.GetLibraryRequest
import com.telnezo.jp.domain.models.library.LibraryItem
import com.telnezo.jp.domain.services.level.UserLevelManager

/**
 * The cast to T in create cannot be checked because T is erased at runtime, and this annotation
 * silences that warning.
 */
@Suppress("UNCHECKED_CAST")
class LibraryViewModelFactory(
    private val libraryRH: RequestHandler<GetLibraryRequest, List<LibraryItem>>,
    private val libraryCache: Cache<GetLibraryRequest, List<LibraryItem>>,
    private val userLevelManager: UserLevelManager,
    private val sessionController: RequestsSessionController,
    private val preferences: Preferences
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is never inspected, so this factory returns a LibraryViewModel whatever class is
     * requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The arguments follow LibraryViewModel's constructor order, where preferences comes
        // before sessionController, not the order of this factory's own constructor.
        return LibraryViewModel(
            libraryRH,
            libraryCache,
            userLevelManager,
            preferences,
            sessionController
        ) as T
    }
}
