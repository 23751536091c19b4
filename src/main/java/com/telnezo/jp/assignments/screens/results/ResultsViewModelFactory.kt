/*
 * Supplies the results screen's view model, built on the given Database.
 */
package com.telnezo.jp.assignments.screens.results

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telnezo.jp.assignments.data.database.Database

class ResultsViewModelFactory(private val database: Database) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked, so callers must request ResultsViewModel; the unchecked
        // cast fails only later, where the result is used.
        return ResultsViewModel(database) as T
    }
}
