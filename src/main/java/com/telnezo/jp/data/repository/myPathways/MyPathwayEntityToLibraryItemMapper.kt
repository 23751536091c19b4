/*
 * Converts a database pathway row into a library item by chaining two injected mappers: row to
 * MyPathway, then MyPathway to LibraryItem. Any field the intermediate MyPathway lacks cannot
 * reach the result.
 */
package com.telnezo.jp.data.repository.myPathways

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.data.database.dao.myPathways.MyPathwayEntity
import com.telnezo.jp.domain.models.library.LibraryItem
import com.telnezo.jp.domain.models.library.pathway.MyPathway

class MyPathwayEntityToLibraryItemMapper(
    private val entityToMyPathwayMapper: Mapper<MyPathwayEntity, MyPathway>,
    private val myPathwayToLibraryItemMapper: Mapper<MyPathway, LibraryItem>,
) : Mapper<MyPathwayEntity, LibraryItem> {

    override fun map(from: MyPathwayEntity): LibraryItem {
        val myPathway = entityToMyPathwayMapper.map(from)
        return myPathwayToLibraryItemMapper.map(myPathway)
    }
}
