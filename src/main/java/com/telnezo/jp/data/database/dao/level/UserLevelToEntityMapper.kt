/*
 * Splits a domain level into a level row and a pathway row. It stamps both with the language name
 * and login given at construction, so one mapper instance serves a single account and language.
 */
package com.telnezo.jp.data.database.dao.level

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.domain.services.level.UserLevel

class UserLevelToEntityMapper(
    private val account: Account,
    private val language: Language
) : Mapper<UserLevel, Pair<UserLevelEntity, RecommendedPathwayEntity>> {

    override fun map(from: UserLevel): Pair<UserLevelEntity, RecommendedPathwayEntity> {
        val level = UserLevelEntity(
            num = from.num,
            name = from.name,
            level = from.level,
            youCan = from.youCan,
            wordsYouKnow = from.wordsYouKnow,
            isHidden = from.isHidden,
            language = language.name,
            login = account.login,
        )
        // The pathway takes its level from the parent level rather than from the pathway itself;
        // that is the value the DAO later matches on to pair the two rows back together.
        val pathway = from.recommended.let { pathway ->
            RecommendedPathwayEntity(
                id  = pathway.id,
                level = from.level,
                title = pathway.title,
                lessonsCount = pathway.lessons_count,
                assignmentsCount = pathway.assignments_count,
                duration = pathway.duration,
                audioVideo = pathway.audiovideo,
                layoutType = pathway.layoutType,
                complete = pathway.complete,
                total = pathway.total,
                percent = pathway.percent,
                imageUrl = pathway.imageUrl,
                language = language.name,
                login = account.login
            )
        }

        // A list of these pairs can be unzipped into the two lists that insertLevelsAndPathways
        // takes.
        return level to pathway
    }
}
