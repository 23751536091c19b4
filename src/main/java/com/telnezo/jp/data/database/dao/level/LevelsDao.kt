/*
 * Reads, writes and clears the levels and recommended-pathway tables for one language and login
 * pair. The two tables have no foreign key and are linked only by equal level strings. The
 * combined query, insert and clear methods wrap the per-table calls in one transaction, so both
 * tables change or are read together.
 */
package com.telnezo.jp.data.database.dao.level

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface LevelsDao {

    @Query("SELECT * FROM ${UserLevelEntity.TABLE_NAME} WHERE ${UserLevelEntity.LANGUAGE} = :language AND ${UserLevelEntity.LOGIN} = :login")
    fun queryLevels(language: String, login: String): List<UserLevelEntity>

    @Query("SELECT * FROM ${RecommendedPathwayEntity.TABLE_NAME} WHERE ${RecommendedPathwayEntity.LANGUAGE} = :language AND ${RecommendedPathwayEntity.LOGIN} = :login")
    fun queryRecommendedPathways(language: String, login: String): List<RecommendedPathwayEntity>

    /**
     * Queries Levels and Recommended Pathways of provided Language and Login.
     * @param language [Language] String value
     * @param login [Account.login]
     */
    @Transaction
    fun queryLevelsAndRecommendedPathways(
        language: String,
        login: String
    ): List<LevelAndRecommendedPathway> {
        // Both reads run inside the same transaction, so they see one consistent state of the two
        // tables.
        val levels = queryLevels(language, login)
        val pathways = queryRecommendedPathways(language, login)
        // Levels with no matching pathway are dropped, and pathways with no level are ignored. If
        // several pathways share a level string, only the first in query order is kept; for
        // example, levels A and B with a pathway for A only yield one pair.
        return levels.mapNotNull { level ->
            pathways.firstOrNull { pathway -> pathway.level == level.level }?.let {
                LevelAndRecommendedPathway(level, it)
            }
        }
    }

    /**
     * Returns null when no row matches; level, language and login form the full primary key, so at
     * most one row can match.
     */
    @Query("SELECT * FROM ${UserLevelEntity.TABLE_NAME} WHERE ${UserLevelEntity.LEVEL} = :level AND ${UserLevelEntity.LANGUAGE} = :language AND ${UserLevelEntity.LOGIN} = :login")
    fun queryLevel(language: String, login: String, level: String): UserLevelEntity?

    @Insert
    fun insertLevels(vararg levels: UserLevelEntity): List<Long>

    @Insert
    fun insertRecommendedPathways(vararg pathways: RecommendedPathwayEntity): List<Long>

    /**
     *  Inserts levels and recommended pathways of corresponding levels.
     */
    @Transaction
    fun insertLevelsAndPathways(
        levels: List<UserLevelEntity>,
        pathways: List<RecommendedPathwayEntity>
    ) {
        // Room's default insert strategy aborts on a duplicate primary key, so a repeated level or
        // pathway fails the whole transaction.
        insertLevels(*levels.toTypedArray<UserLevelEntity>())
        insertRecommendedPathways(*pathways.toTypedArray<RecommendedPathwayEntity>())
    }

    /**
     * Level is not part of this table's key, so several rows may match; only one is returned.
     */
    @Query("SELECT * FROM ${RecommendedPathwayEntity.TABLE_NAME} WHERE ${RecommendedPathwayEntity.LEVEL} = :level AND ${RecommendedPathwayEntity.LANGUAGE} = :language AND ${RecommendedPathwayEntity.LOGIN} = :login")
    fun queryRecommendedPathway(
        language: String,
        login: String,
        level: String
    ): RecommendedPathwayEntity?

    @Delete
    fun deleteLevels(vararg level: UserLevelEntity)

    @Delete
    fun deleteRecommendedPathways(vararg pathways: RecommendedPathwayEntity)

    @Update
    fun updateLevels(vararg levels: UserLevelEntity)

    @Update
    fun updateRecommendedPathways(vararg pathways: RecommendedPathwayEntity)

    /**
     * Clears levels and corresponding recommended pathways of provided language and login.
     * @param language [Language] String value
     * @param login [Account.login]
     */
    @Transaction
    fun clear(language: String, login: String) {
        // Running both deletes in one transaction keeps a half-cleared state from being committed.
        clearLevels(language, login)
        clearRecommendedPathways(language, login)
    }

    @Query("DELETE FROM ${UserLevelEntity.TABLE_NAME} WHERE ${UserLevelEntity.LANGUAGE} = :language AND ${UserLevelEntity.LOGIN} = :login")
    fun clearLevels(language: String, login: String)

    @Query("DELETE FROM ${RecommendedPathwayEntity.TABLE_NAME} WHERE ${RecommendedPathwayEntity.LANGUAGE} = :language AND ${RecommendedPathwayEntity.LOGIN} = :login")
    fun clearRecommendedPathways(language: String, login: String)
}
