/*
 * Pairs one stored level row with the pathway row matched to it.
 */
package com.telnezo.jp.data.database.dao.level

class LevelAndRecommendedPathway(val level: UserLevelEntity, val pathway: RecommendedPathwayEntity)
