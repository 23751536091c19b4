/*
 * Creates NewestViewModel for ViewModelProvider, passing on the request handler, cache and session
 * controller it was given.
 */
package com.telnezo.jp.presentation.screens.newest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.RequestsSessionController
import com.telnezo.jp.data.repository.newest.GetNewestRequest
import com.telnezo.jp.domain.models.library.newest.NewestLesson

class NewestViewModelFactory(
    private val newestRH: RequestHandler<GetNewestRequest, List<NewestLesson>>,
    private val newestCache: Cache<GetNewestRequest, List<NewestLesson>>,
    private val sessionController: RequestsSessionController
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked: any requested class gets a NewestViewModel with default
        // dispatchers, cast unchecked to T.
        return NewestViewModel(newestRH, newestCache, sessionController) as T
    }
}
