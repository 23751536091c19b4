/*
 * Converts a stored library row into the domain LibraryItem, carrying over the display fields and
 * progress counts; completed, mode, login and language are not passed on.
 */
package com.telnezo.jp.data.database.dao.library

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.domain.models.library.LibraryItem

class LibraryEntityToModelMapper: Mapper<LibraryEntity, LibraryItem> {

    override fun map(item: LibraryEntity): LibraryItem {
        with(item) {
            return LibraryItem(
                pathId, title, description, type, LayoutType,
                level, lessonNum, assignmentsNum, completedAssignmentsNum, imageUrl,
            )
        }
    }

}
