package com.telnezo.jp.data.database.dao.lessonDetails.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telnezo.jp.domain.models.library.path.lesson.content.ExpansionSample

/** Expansion samples are stored as their JSON list; a missing value reads back as no samples. */
class ListExpansionSamplesConverter {

    @TypeConverter
    fun from(samples: List<ExpansionSample>): String = Gson().toJson(samples)

    @TypeConverter
    fun to(json: String?): List<ExpansionSample> =
        json?.let { Gson().fromJson<List<ExpansionSample>>(it, object : TypeToken<List<ExpansionSample>>() {}.type) } ?: emptyList()
}
