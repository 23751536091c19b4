/*
 * Builds the stored row for one audio file by putting the lesson id, path id, login and language
 * first, then copying the file's type, url, locked flag, duration and level.
 */
package com.telnezo.jp.data.database.dao.lessonDetails.mappers

import com.telnezo.jp.core.data.mappers.FiveToOneMapper
import com.telnezo.jp.data.database.dao.lessonDetails.AudioFileEntity
import com.telnezo.jp.domain.models.library.path.lesson.content.AudioFile

class AudioFileToEntityMapper : FiveToOneMapper<AudioFile, Int, Int, String, String, AudioFileEntity> {

    override fun map(from: AudioFile, lessonId: Int, pathId: Int, login: String, language: String): AudioFileEntity {
        return AudioFileEntity(lessonId, pathId, login, language, from.type, from.url, from.locked, from.duration, from.level)
    }
}
