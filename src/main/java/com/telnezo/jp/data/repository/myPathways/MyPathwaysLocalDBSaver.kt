/*
 * Saves the user's pathway list for the current account login and language. Domain pathways are
 * mapped to entities, entries whose pathId changed at a position get a fresh lastChange, and all
 * entities go to the DAO in one updatePathways call.
 */
package com.telnezo.jp.data.repository.myPathways

import androidx.annotation.VisibleForTesting
import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.myPathways.MyPathwayEntity
import com.telnezo.jp.data.database.dao.myPathways.MyPathwaysDao
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysLocalSaver
import com.telnezo.jp.domain.models.library.pathway.MyPathway

class MyPathwaysLocalDBSaver(
    private val dao: MyPathwaysDao,
    private val pathwaysMapper: Mapper<MyPathway, MyPathwayEntity>,
    private val account: Account,
    private val language: Language
) : MyPathwaysLocalSaver {
    override fun save(pathways: List<MyPathway>) {
        val entities = pathwaysMapper.map(pathways)
        // Must run before the DAO write, because it compares against the rows stored before this
        // save.
        updateTimeForEdited(entities)
        dao.updatePathways(account.login, language.name, *entities.toTypedArray())
    }

    // Marks entries whose path differs from the stored one at the same position;
    // entries past the end of the stored list are left unchanged
    @VisibleForTesting
    fun updateTimeForEdited(edited: List<MyPathwayEntity>) {
        val queried: List<MyPathwayEntity> = dao.queryPathways(account.login, language.name)
        edited.forEachIndexed { index, myPathwayEntity ->
            try {
                // Example: stored [A, B] and edited [A, C]; index 0 matches and keeps its time,
                // while index 1 gets the current time.
                if (queried[index].pathId != myPathwayEntity.pathId) {
                    myPathwayEntity.lastChange = System.currentTimeMillis()
                }
            } catch (ignore: IndexOutOfBoundsException) {
            }
        }
    }

}
