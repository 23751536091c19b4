/*
 * Rebuilds a VideoFile from its stored row, copying type, image url, url, subtitles, locked flag,
 * duration and level by position into the constructor.
 */
package com.telnezo.jp.data.database.dao.lessonDetails.mappers

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.data.database.dao.lessonDetails.VideoFileEntity
import com.telnezo.jp.domain.models.library.path.lesson.content.VideoFile

class EntityToVideoFileMapper : Mapper<VideoFileEntity, VideoFile> {

    override fun map(from: VideoFileEntity): VideoFile {
        return VideoFile(from.type, from.imageUrl, from.url, from.subtitles, from.locked, from.duration, from.level)
    }
}
