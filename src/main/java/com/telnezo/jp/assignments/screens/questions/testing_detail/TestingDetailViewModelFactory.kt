/*
 * Returns a TestingDetailViewModel built with the given Database for any requested ViewModel
 * class, cast unchecked to T.
 */
package com.telnezo.jp.assignments.screens.questions.testing_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telnezo.jp.assignments.data.database.Database

class TestingDetailViewModelFactory(val database: Database) : ViewModelProvider.NewInstanceFactory() {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>) = TestingDetailViewModel(database) as T
}
