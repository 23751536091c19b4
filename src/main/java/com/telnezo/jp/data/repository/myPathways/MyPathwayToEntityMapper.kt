/*
 * Turns a domain pathway into a database row owned by the login and language given at
 * construction. It copies the ordinal, assignment counts and completion state.
 */
package com.telnezo.jp.data.repository.myPathways

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.myPathways.MyPathwayEntity
import com.telnezo.jp.domain.models.library.pathway.MyPathway

class MyPathwayToEntityMapper(
    private val login: String,
    private val language: Language
) : Mapper<MyPathway, MyPathwayEntity> {

    override fun map(from: MyPathway) = MyPathwayEntity(
        pathId = from.pathId,
        ordinal = from.ordinal,
        lastChange = from.updatedAt(),
        name = from.title,
        type = from.type,
        layoutType = from.layoutType,
        level = from.level,
        lessonNum = from.lessonNum,
        mode = from.mode,
        iconUri = from.iconUri,
        assignmentsNum = from.assignmentsNum,
        completedAssignmentsNum = from.completedAssignmentsNum,
        completed = from.completed,
        login = login,
        language = language.name
    )
}
