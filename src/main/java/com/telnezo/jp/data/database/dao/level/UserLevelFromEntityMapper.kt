/*
 * Builds a domain level from a stored level row and its pathway row. It copies fields one to one
 * and drops the language, login and the pathway's own level column.
 */
package com.telnezo.jp.data.database.dao.level

import com.telnezo.jp.core.data.mappers.DoubleMapper
import com.telnezo.jp.domain.services.level.UserLevel

class UserLevelFromEntityMapper : DoubleMapper<UserLevelEntity, RecommendedPathwayEntity, UserLevel> {
    /**
     * No check is made that the pathway belongs to the level; callers must pair them, as the DAO's
     * combined query does by matching level strings.
     */
    override fun map(level: UserLevelEntity, pathway: RecommendedPathwayEntity): UserLevel {
        return UserLevel(
            num = level.num,
            name = level.name,
            level = level.level,
            youCan = level.youCan,
            wordsYouKnow = level.wordsYouKnow,
            isHidden = level.isHidden,
            recommended = pathway.let { pathway ->
                UserLevel.RecommendedPathway(
                    id = pathway.id,
                    title = pathway.title,
                    lessons_count = pathway.lessonsCount,
                    assignments_count = pathway.assignmentsCount,
                    duration = pathway.duration,
                    audiovideo = pathway.audioVideo,
                    layoutType = pathway.layoutType,
                    complete = pathway.complete,
                    total = pathway.total,
                    percent = pathway.percent,
                    imageUrl = pathway.imageUrl
                )
            }
        )
    }
}
