/*
 * Writes completed-lesson counts for the current account login and language onto library items in
 * place. The list form reads counts grouped by pathId in one query and matches each group to an
 * item, while the single form queries one item's count.
 */
package com.telnezo.jp.data.repository.library

import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao
import com.telnezo.jp.domain.models.library.LibraryItem

class LibraryCompletionUpdater(
    private val language: Language,
    private val account: Account,
    private val completedLessonsDao: CompletedLessonsDao
) {
    suspend fun update(library: List<LibraryItem>) {
        completedLessonsDao
            .allGroupByPathId(account.login, language.name)
            .forEach { completedLessons ->
                library
                    .find {
                        // Only the first item with a given pathId is updated, and items with no
                        // group keep their old completed value.
                        it.pathId == completedLessons.pathId
                    }
                    ?.let { libraryItem ->
                        libraryItem.completed = completedLessons.count
                    }
            }
    }

    suspend fun update(libraryItem: LibraryItem) {
        libraryItem.completed = completedLessonsDao.countOfCompleted(
            libraryItem.pathId, account.login, language.name
        )
    }
}
