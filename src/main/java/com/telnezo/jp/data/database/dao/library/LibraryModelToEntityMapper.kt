/*
 * Builds a LibraryEntity from a domain LibraryItem for the account and language given at
 * construction, stamping each row with the account's login and the language's name as key parts.
 */
package com.telnezo.jp.data.database.dao.library

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.domain.models.library.LibraryItem

class LibraryModelToEntityMapper(
    private val account: Account,
    private val language: Language,
): Mapper<LibraryItem, LibraryEntity> {

    override fun map(item: LibraryItem): LibraryEntity {
        with(item) {
            // Completed and mode are not passed, so every entity gets 0 and "Classic"; inserting
            // it through insertLessons, which replaces on conflict, overwrites those stored values
            // for that key.
            return LibraryEntity(
                pathId, title, description, type,
                layoutType, level, lessonNum,
                assignmentsNum, imageUrl,
                completedAssignmentsNum = completedAssignmentsNum,
                login = account.login,
                language = language.name,
            )
        }
    }

}
