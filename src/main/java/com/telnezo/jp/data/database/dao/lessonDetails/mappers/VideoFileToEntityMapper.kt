/*
 * Turns one VideoFile into a VideoFileEntity for storage, attaching the lessonId, pathId, login
 * and language the caller supplies.
 */
package com.telnezo.jp.data.database.dao.lessonDetails.mappers

import com.telnezo.jp.core.data.mappers.FiveToOneMapper
import com.telnezo.jp.data.database.dao.lessonDetails.VideoFileEntity
import com.telnezo.jp.domain.models.library.path.lesson.content.VideoFile

class VideoFileToEntityMapper : FiveToOneMapper<VideoFile, Int, Int, String, String, VideoFileEntity> {

    /**
     * subtitles, locked and duration pass through untouched, so the unit and format of duration
     * are whatever the domain model already holds.
     */
    override fun map(
        from: VideoFile,
        lessonId: Int,
        pathId: Int,
        login: String,
        language: String
    ): VideoFileEntity {
        // The video fields keep their names. The owning keys come from the caller.
        return VideoFileEntity(
            lessonId = lessonId,
            pathId = pathId,
            login = login,
            language = language,
            type = from.type,
            imageUrl = from.imageUrl,
            url = from.url,
            subtitles = from.subtitles,
            locked = from.locked,
            duration = from.duration
        )
    }
}
