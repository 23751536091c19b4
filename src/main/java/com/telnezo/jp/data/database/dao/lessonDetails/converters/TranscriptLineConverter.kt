package com.telnezo.jp.data.database.dao.lessonDetails.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetailsTranscriptLine

/** Transcript lines are stored as their JSON list; a missing value reads back as no lines. */
class TranscriptLineConverter {

    @TypeConverter
    fun to(lines: List<LessonDetailsTranscriptLine>): String = Gson().toJson(lines)

    @TypeConverter
    fun from(json: String?): List<LessonDetailsTranscriptLine> =
        json?.let { Gson().fromJson<List<LessonDetailsTranscriptLine>>(it, object : TypeToken<List<LessonDetailsTranscriptLine>>() {}.type) } ?: emptyList()
}
