/*
 * Builds a database pathway row from a library row plus a position supplied by the caller, and
 * stamps it with the account login and language name held by the mapper. Fields this call does not
 * set, such as lastChange and the assignment counts, take the MyPathwayEntity defaults.
 */
package com.telnezo.jp.data.repository.myPathways

import com.telnezo.jp.core.data.mappers.DoubleMapper
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.library.LibraryEntity
import com.telnezo.jp.data.database.dao.myPathways.MyPathwayEntity

class LibraryEntityToMyPathwayEntityMapper(
    private val account: Account,
    private val language: Language,
) : DoubleMapper<LibraryEntity, Int, MyPathwayEntity> {

    /**
     * The ordinal comes from the second argument, not from the library row, so the caller decides
     * the position.
     */
    override fun map(from: LibraryEntity, ordinal: Int) = MyPathwayEntity(
        pathId = from.pathId,
        ordinal = ordinal,
        name = from.title,
        type = from.type,
        layoutType = from.LayoutType,
        level = from.level,
        lessonNum = from.lessonNum,
        mode = from.mode,
        iconUri = from.imageUrl,
        completed = from.completed,
        login = account.login,
        language = language.name
    )
}
