/*
 * Builds a library item from a domain pathway by copying fields by name. description is always
 * empty, and iconUri becomes imageUrl. Unlike MyPathwayToLibraryEntityMapper, the total assignment
 * count is carried over.
 */
package com.telnezo.jp.data.repository.myPathways

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.domain.models.library.LibraryItem
import com.telnezo.jp.domain.models.library.pathway.MyPathway

class MyPathwayToLibraryItemMapper : Mapper<MyPathway, LibraryItem> {

    override fun map(from: MyPathway) = LibraryItem(
        pathId = from.pathId,
        title = from.title,
        description = "",
        type = from.type,
        layoutType = from.layoutType,
        level = from.level,
        lessonNum = from.lessonNum,
        assignmentsNum = from.assignmentsNum,
        completedAssignmentsNum = from.completedAssignmentsNum,
        imageUrl = from.iconUri,
        completed = from.completed
    )
}
