/*
 * Converts a domain pathway into a library database row. Arguments are passed by position, so
 * their order must match the LibraryEntity constructor.
 */
package com.telnezo.jp.data.repository.myPathways

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.data.database.dao.library.LibraryEntity
import com.telnezo.jp.domain.models.library.pathway.MyPathway

class MyPathwayToLibraryEntityMapper(
    private val login: String,
    private val language: String
) : Mapper<MyPathway, LibraryEntity> {

    override fun map(from: MyPathway) = LibraryEntity(
        from.pathId,
        from.title,
        "",
        from.type,
        from.layoutType,
        from.level,
        from.lessonNum,
        0,
        from.iconUri,
        from.completed,
        from.completedAssignmentsNum,
        from.mode,
        login,
        language
    )
}
