/*
 * Rebuilds an AudioFile from a stored audio row, copying type, url, locked, duration and level and
 * leaving out the row's lesson, path, login and language.
 */
package com.telnezo.jp.data.database.dao.lessonDetails.mappers

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.data.database.dao.lessonDetails.AudioFileEntity
import com.telnezo.jp.domain.models.library.path.lesson.content.AudioFile

class EntityToAudioFileMapper : Mapper<AudioFileEntity, AudioFile> {

    override fun map(from: AudioFileEntity): AudioFile {
        return AudioFile(from.type, from.url, from.locked, from.duration, from.level)
    }
}
