/*
 * Room stores the whole list of sample groups in one text column: Gson writes it out and parses it
 * back.
 */
package com.telnezo.jp.data.database.dao.lessonDetails.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetailsVocabularySample

/** Vocabulary samples (groups of sample parts) are stored as JSON; null stays NULL. */
class ListVocabularySamplesConverter {

    @TypeConverter
    fun from(samples: ArrayList<ArrayList<LessonDetailsVocabularySample>>?): String? = samples?.let { Gson().toJson(it) }

    /**
     * The anonymous TypeToken carries the nested ArrayList type, so Gson rebuilds real sample
     * objects inside ArrayLists instead of generic maps.
     */
    @TypeConverter
    fun to(json: String?): ArrayList<ArrayList<LessonDetailsVocabularySample>>? =
        json?.let { Gson().fromJson(it, object : TypeToken<ArrayList<ArrayList<LessonDetailsVocabularySample>>>() {}.type) }
}
