/*
 * Builds a MyAssignmentsViewModel from the request handler and cache given at construction, for
 * use with ViewModelProvider.
 */
package com.telnezo.jp.presentation.screens.my_assignments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.data.request.GetMyAssignmentsCache
import com.telnezo.jp.data.request.GetMyAssignmentsRequest
import com.telnezo.jp.data.response.MyAssignmentsUpdate

class MyAssignmentsViewModelFactory(
    private val requestHandler: RequestHandler<GetMyAssignmentsRequest, MyAssignmentsUpdate>,
    private val cache: GetMyAssignmentsCache
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never read, so every call returns a new MyAssignmentsViewModel that shares
        // the same handler and cache, whatever class was asked for.
        return MyAssignmentsViewModel(requestHandler, cache) as T
    }
}
