package com.telnezo.jp.data.database.dao.lessonDetails.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.telnezo.jp.domain.models.library.path.lesson.content.ExpansionTerm

/** The expansion term is stored as its JSON object. */
class ExpansionTermConverter {

    @TypeConverter
    fun to(term: ExpansionTerm): String = Gson().toJson(term)

    @TypeConverter
    fun from(json: String?): ExpansionTerm = Gson().fromJson(json, ExpansionTerm::class.java)
}
