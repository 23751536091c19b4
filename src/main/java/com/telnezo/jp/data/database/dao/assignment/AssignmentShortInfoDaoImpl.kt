/*
 * Adapts the Room DAO to domain AssignmentShortInfo objects. Both reads pass the current account
 * login and language name, so they return only that account's and language's rows. Writes turn
 * each domain item into an entity through toEntityMapper, which attaches the path id. Reads turn
 * entities back through fromEntityMapper.
 */
package com.telnezo.jp.data.database.dao.assignment

import com.telnezo.jp.core.data.mappers.DoubleMapper
import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.domain.models.library.path.AssignmentShortInfo

class AssignmentShortInfoDaoImpl(
    private val entitiesDao: AssignmentShortInfoEntitiesDao,
    private val account: Account,
    private val language: Language,
    private val fromEntityMapper: Mapper<AssignmentShortInfoEntity, AssignmentShortInfo>,
    private val toEntityMapper: DoubleMapper<AssignmentShortInfo, Int, AssignmentShortInfoEntity>
): AssignmentShortInfoDao {

    override fun countOfCompleted(pathId: Int): Int {
        return entitiesDao.countOfCompletedInPath(
            pathId, account.login, language.name
        )
    }

    override fun delete(
        assignments: List<AssignmentShortInfo>, pathId: Int
    ) {
        // Room matches rows to delete by the full composite key, so a row goes only if the mapped
        // login and language equal the stored ones.
        entitiesDao.delete(*toEntityMapper.map(assignments, pathId).toTypedArray())
    }

    override fun insert(
        assignments: List<AssignmentShortInfo>, pathId: Int
    ): List<Long> {
        // Returns one Room row id per inserted entity, in input order.
        return entitiesDao.insert(*toEntityMapper.map(assignments, pathId).toTypedArray())
    }

    override fun getByPathId(pathId: Int): List<AssignmentShortInfo> {
        return fromEntityMapper.map(
            entitiesDao.getByPathId(
                pathId, account.login, language.name
            )
        )
    }
}
