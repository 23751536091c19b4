/*
 * Stores a user's levels and their recommended pathways in a local database, scoped by the
 * account's login and the language's name. get reads the stored level and pathway pairs, refreshes
 * each pathway's completion count from the lesson and assignment DAOs, then maps each pair to a
 * UserLevel. save turns UserLevel objects into entity pairs and inserts both lists in one DAO
 * call. clear deletes rows for the same language and login.
 */
package com.telnezo.jp.domain.services.level.requestHandlers

import com.telnezo.jp.core.data.mappers.DoubleMapper
import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.assignment.AssignmentShortInfoDao
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao
import com.telnezo.jp.data.database.dao.level.LevelAndRecommendedPathway
import com.telnezo.jp.data.database.dao.level.LevelsDao
import com.telnezo.jp.data.database.dao.level.RecommendedPathwayEntity
import com.telnezo.jp.data.database.dao.level.UserLevelEntity
import com.telnezo.jp.domain.services.level.UserLevel
import com.telnezo.jp.utils.Log

class UserLevelsCache(
    private val dao: LevelsDao,
    private val completedLessonsDao: CompletedLessonsDao,
    private val assignmentShortInfoDao: AssignmentShortInfoDao,
    private val account: Account,
    private val language: Language,
    private val toEntityMapper: Mapper<UserLevel, Pair<UserLevelEntity, RecommendedPathwayEntity>>,
    private val fromEntityMapper: DoubleMapper<UserLevelEntity, RecommendedPathwayEntity, UserLevel>,
) : Cache<GetLevelsRequest, List<UserLevel>> {

    // Completion counts completed lessons plus completed assignments of the pathway
    private fun RecommendedPathwayEntity.updateCompletion() {
        // The language is taken explicitly from the cache, not from the pathway entity, while the
        // assignment count is keyed by the pathway id alone.
        val countOfCompletedFromPathway = completedLessonsDao.countOfCompleted(
            id,
            account.login,
            this@UserLevelsCache.language.name,
        ) + assignmentShortInfoDao.countOfCompleted(id)
        // This changes the entity in memory only, for example 3 lessons plus 2 assignments gives
        // 5.
        complete = countOfCompletedFromPathway
    }

    private fun List<LevelAndRecommendedPathway>.updateCompletion() {
        forEach { it.pathway.updateCompletion() }
    }

    override fun clear() {
        dao.clear(language.name, account.login)
    }

    override suspend fun get(request: GetLevelsRequest): List<UserLevel>? {
        return try {
            val levelsEntities = dao.queryLevelsAndRecommendedPathways(language.name, account.login)
            // This must run before mapping so the UserLevel objects carry fresh counts, and the
            // new counts are never written back to the database.
            levelsEntities.updateCompletion()
            return levelsEntities.map { fromEntityMapper.map(it.level, it.pathway) }
        } catch (ex: Exception) {
            Log.error("${UserLevelsCache::class.java.name}.get() error: ${ex.message}")
            // Any exception from the DAOs or mappers is logged and turned into null rather than
            // rethrown.
            null
        }
    }

    override suspend fun save(data: List<UserLevel>) {
        // This splits the mapped pairs into two parallel lists with matching indices, so three
        // levels give three level entities and three pathway entities.
        val (levelEntities, recommendedPathwaysEntities) = toEntityMapper.map(data).run {
            map { it.first } to map { it.second }
        }
        dao.insertLevelsAndPathways(levelEntities, recommendedPathwaysEntities)
    }
}
