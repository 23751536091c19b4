/*
 * Suspending contract to read, list, refresh and change the user's level.
 */
package com.telnezo.jp.domain.services.level

interface UserLevelManager {
    suspend fun currentLevel(): UserLevel
    suspend fun allLevels(): List<UserLevel>
    suspend fun refresh(): UserLevel
    suspend fun changeLevel(level: UserLevel)
}
