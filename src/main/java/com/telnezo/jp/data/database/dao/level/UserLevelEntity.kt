/*
 * Describes the Room table of user levels, with one row per level string for each language and
 * login.
 */
package com.telnezo.jp.data.database.dao.level

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The level string, not the level number, forms the key together with language and login, so two
 * rows may share a number but never a level string for the same login and language.
 */
@Entity(
    tableName = UserLevelEntity.TABLE_NAME,
    primaryKeys = [UserLevelEntity.LEVEL, UserLevelEntity.LANGUAGE, UserLevelEntity.LOGIN]
)
class UserLevelEntity(
    @ColumnInfo(name = LEVEL_NUMBER) val num: Int,
    @ColumnInfo(name = NAME) val name: String,
    @ColumnInfo(name = LEVEL) val level: String,
    @ColumnInfo(name = YOU_CAN) val youCan: String,
    @ColumnInfo(name = WORDS_YOU_KNOW) val wordsYouKnow: String,
    @ColumnInfo(name = IS_HIDDEN) val isHidden: Int,
    @ColumnInfo(name = LANGUAGE) var language: String,
    @ColumnInfo(name = LOGIN) var login: String,
) {
    companion object {

        const val TABLE_NAME = "levels"

        const val LEVEL_NUMBER = "level_number"
        const val NAME = "name"
        const val LEVEL = "level"
        const val YOU_CAN = "you_can"
        const val WORDS_YOU_KNOW = "words_you_know"
        const val IS_HIDDEN = "is_hidden"
        const val LANGUAGE = "language"
        const val LOGIN = "login"
    }
}
